/*
 * Defines the track message value type and its builder. The builder takes the required event name
 * up front, adds optional properties to the shared fields, and passes everything to
 * AutoValue_TrackMessage with the type fixed to track.
 */
package com.rudderstack.sdk.java.analytics.messages;

import java.util.Date;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A message that an event happened, with the event's name and optional properties.
 */
public abstract class TrackMessage implements Message {

  public abstract String event();

  @Nullable
  public abstract Map<String, ?> properties();

  /**
   * Starts a track message with its event, which the message requires.
   */
  public static Builder builder(String event) {
    return new Builder(event);
  }

  /**
   * Builds a TrackMessage; its type is always {@link Type#track}.
   */
  public static final class Builder extends MessageBuilder<TrackMessage, Builder> {

    /**
     * A null event is accepted here and is refused only at build.
     */
    private final String event;

    private Map<String, ?> properties;

    private Builder(String event) {
      this.event = event;
    }

    public Builder properties(Map<String, ?> properties) {
      this.properties = properties;
      return this;
    }

    @Override
    TrackMessage build(String messageId, Date timestamp, String channel) {
      // The argument order must match the value class's fields, Message fields first and then
      // event and properties, because same-typed arguments would compile in either order.
      return new AutoValue_TrackMessage(Type.track, messageId, sentAt, channel, timestamp,
          context, anonymousId, userId, integrations, event, properties);
    }
  }
}
