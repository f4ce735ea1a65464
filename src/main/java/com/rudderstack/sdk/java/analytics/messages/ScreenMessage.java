/*
 * Defines the screen message value type and its builder. The builder takes the required name up
 * front, adds optional properties to the shared fields, and passes everything to
 * AutoValue_ScreenMessage with the type fixed to screen.
 */
package com.rudderstack.sdk.java.analytics.messages;

import java.util.Date;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A message that a screen was viewed, with the screen's name and optional properties.
 */
public abstract class ScreenMessage implements Message {

  public abstract String name();

  @Nullable
  public abstract Map<String, ?> properties();

  /**
   * Starts a screen message with its name, which the message requires.
   */
  public static Builder builder(String name) {
    return new Builder(name);
  }

  /**
   * Builds a ScreenMessage; its type is always {@link Type#screen}.
   */
  public static final class Builder extends MessageBuilder<ScreenMessage, Builder> {

    /**
     * A null name is accepted here and is refused only at build.
     */
    private final String name;

    private Map<String, ?> properties;

    private Builder(String name) {
      this.name = name;
    }

    public Builder properties(Map<String, ?> properties) {
      this.properties = properties;
      return this;
    }

    @Override
    ScreenMessage build(String messageId, Date timestamp, String channel) {
      // The argument order must match the value class's fields, Message fields first and then name
      // and properties, because same-typed arguments would compile in either order.
      return new AutoValue_ScreenMessage(Type.screen, messageId, sentAt, channel, timestamp,
          context, anonymousId, userId, integrations, name, properties);
    }
  }
}
