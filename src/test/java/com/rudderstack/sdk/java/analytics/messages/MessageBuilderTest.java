/*
 * Checks the three builders end to end. Every setter reaches the matching accessor, and maps and
 * dates come back as the same instances that were passed in. Equality and hash codes follow the
 * field values, and the string form names the class and lists the fields in order. The tests also
 * cover the defaults that build() fills and the null checks the value classes apply to name and
 * event.
 */
package com.rudderstack.sdk.java.analytics.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MessageBuilderTest {

  /**
   * The fixtures are shared instances, so assertSame can show that the builders pass them on by
   * reference instead of copying them.
   */
  private final Map<String, ?> properties = Collections.singletonMap("plan", "pro");

  private final Map<String, ?> context = Collections.singletonMap("ip", "::1");

  private final Map<String, Object> integrations = Collections.singletonMap("All", true);

  /**
   * Fixed dates keep separate builds equal; a default timestamp would differ from one build to the
   * next.
   */
  private final Date sentAt = new Date(1000);

  private final Date timestamp = new Date(2000);

  /**
   * Sets every field, so two calls with the same category differ in nothing, and only category
   * varies between the messages built here.
   */
  private PageMessage page(String category) {
    return PageMessage.builder("Home").category(category).properties(properties)
        .messageId("m1").sentAt(sentAt).channel("web").timestamp(timestamp).context(context)
        .anonymousId("a1").userId("u1").integrations(integrations).build();
  }

  /** Asserts that a and b are equal with equal hashes, and that neither equals c. */
  private static void assertEquality(Message a, Message b, Message c) {
    // Equal objects must also share a hash code, so both are checked together.
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    // Inequality is checked in both directions, so equals must reject c whichever object it is
    // called on.
    assertNotEquals(a, c);
    assertNotEquals(c, a);
  }

  @Test
  void pageMessageIsBuiltReadPrintedAndCompared() {
    PageMessage page = page("Docs");
    assertEquals(Message.Type.page, page.type());
    assertEquals("Home", page.name());
    assertEquals("Docs", page.category());
    assertSame(properties, page.properties());
    assertEquals("m1", page.messageId());
    assertSame(sentAt, page.sentAt());
    assertEquals("web", page.channel());
    assertSame(timestamp, page.timestamp());
    assertSame(context, page.context());
    assertEquals("a1", page.anonymousId());
    assertEquals("u1", page.userId());
    assertSame(integrations, page.integrations());
    // A null category on one side only is a difference, whichever side it is on.
    assertEquality(page, page("Docs"), page(null));
    // Only the two ends of the string are checked, because the middle holds the dates, whose
    // printed form depends on the default time zone.
    assertTrue(page.toString().startsWith("PageMessage{type=page, messageId=m1, "));
    assertTrue(page.toString().endsWith("name=Home, properties={plan=pro}, category=Docs}"));
  }

  @Test
  void screenMessageIsBuiltReadPrintedAndCompared() {
    // The remaining fields are left unset, and channel defaults to "server" in every build, so the
    // equal copy below still matches.
    ScreenMessage screen = ScreenMessage.builder("Settings").properties(properties)
        .messageId("m2").timestamp(timestamp).userId("u1").build();
    assertEquals(Message.Type.screen, screen.type());
    assertEquals("Settings", screen.name());
    assertSame(properties, screen.properties());
    assertEquals("u1", screen.userId());
    assertNull(screen.anonymousId());
    // The third message differs only in name, "Login" against "Settings".
    assertEquality(screen,
        ScreenMessage.builder("Settings").properties(properties)
            .messageId("m2").timestamp(timestamp).userId("u1").build(),
        ScreenMessage.builder("Login").properties(properties)
            .messageId("m2").timestamp(timestamp).userId("u1").build());
    assertTrue(screen.toString().startsWith("ScreenMessage{type=screen, messageId=m2, "));
    assertTrue(screen.toString().endsWith("name=Settings, properties={plan=pro}}"));
  }

  @Test
  void trackMessageIsBuiltReadPrintedAndCompared() {
    TrackMessage track = TrackMessage.builder("Signed Up").properties(properties)
        .messageId("m3").timestamp(timestamp).anonymousId("a1").build();
    assertEquals(Message.Type.track, track.type());
    assertEquals("Signed Up", track.event());
    assertSame(properties, track.properties());
    assertEquals("a1", track.anonymousId());
    // Here the third message differs only in messageId, m4 against m3, which shows that the id
    // takes part in equality.
    assertEquality(track,
        TrackMessage.builder("Signed Up").properties(properties)
            .messageId("m3").timestamp(timestamp).anonymousId("a1").build(),
        TrackMessage.builder("Signed Up").properties(properties)
            .messageId("m4").timestamp(timestamp).anonymousId("a1").build());
    assertTrue(track.toString().startsWith("TrackMessage{type=track, messageId=m3, "));
    assertTrue(track.toString().endsWith("event=Signed Up, properties={plan=pro}}"));
  }

  @Test
  void unsetMessageIdTimestampAndChannelAreFilled() {
    // Taken before build so the default timestamp can be bounded on both sides: not before this
    // Date and not after one taken afterwards.
    Date before = new Date();
    TrackMessage first = TrackMessage.builder("Opened").build();
    TrackMessage second = TrackMessage.builder("Opened").build();
    assertNotNull(first.messageId());
    // Two builds with nothing set get distinct random UUIDs.
    assertNotEquals(first.messageId(), second.messageId());
    assertTrue(!first.timestamp().before(before) && !first.timestamp().after(new Date()));
    assertEquals("server", first.channel());
    // sentAt has no default, so it stays null.
    assertNull(first.sentAt());
  }

  @Test
  void missingNameOrEventIsRefusedByTheValueClass() {
    // The builder accepts a null name or event, and only build() fails; the value class's message
    // names the missing property.
    assertEquals("Null name",
        assertThrows(NullPointerException.class, () -> PageMessage.builder(null).build())
            .getMessage());
    assertEquals("Null name",
        assertThrows(NullPointerException.class, () -> ScreenMessage.builder(null).build())
            .getMessage());
    assertEquals("Null event",
        assertThrows(NullPointerException.class, () -> TrackMessage.builder(null).build())
            .getMessage());
  }
}
