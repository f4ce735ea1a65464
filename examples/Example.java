/*
 * Builds a page, a screen and a track message through their builders, each with a different mix of
 * optional fields, and prints each one's string form.
 */
import com.rudderstack.sdk.java.analytics.messages.PageMessage;
import com.rudderstack.sdk.java.analytics.messages.ScreenMessage;
import com.rudderstack.sdk.java.analytics.messages.TrackMessage;
import java.util.Collections;

/**
 * Builds one page, one screen and one track message and prints each.
 */
public class Example {

  public static void main(String[] args) {
    System.out.println(PageMessage.builder("Home").category("Docs").userId("user-1").build());
    System.out.println(ScreenMessage.builder("Settings").anonymousId("anon-1").build());
    // The properties map is a one-entry map, so it prints as {plan=pro}.
    System.out.println(TrackMessage.builder("Signed Up")
        .properties(Collections.singletonMap("plan", "pro")).userId("user-1").build());
  }
}
