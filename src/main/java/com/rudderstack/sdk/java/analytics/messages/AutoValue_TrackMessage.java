/*
 * Holds one immutable track message with eleven values. Type, message id, channel, timestamp and
 * event name must be given. Send time, context, anonymous id, user id, integration settings and
 * properties are optional. The constructor checks and stores the values once, and the accessors
 * return those references unchanged. equals, hashCode and toString all go through the fields in
 * declaration order, so equal messages of this class hash alike.
 */
package com.rudderstack.sdk.java.analytics.messages;

import java.util.Date;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

final class AutoValue_TrackMessage extends TrackMessage {

  private final Type type;

  private final String messageId;

  private final Date sentAt;

  private final String channel;

  private final Date timestamp;

  private final Map<String, ?> context;

  private final String anonymousId;

  private final String userId;

  private final Map<String, Object> integrations;

  private final String event;

  private final Map<String, ?> properties;

  /**
   * Arguments arrive in field order. Only the five required values are null-checked, and the
   * optional ones are kept exactly as passed.
   */
  AutoValue_TrackMessage(
      Type type,
      String messageId,
      @Nullable Date sentAt,
      String channel,
      Date timestamp,
      @Nullable Map<String, ?> context,
      @Nullable String anonymousId,
      @Nullable String userId,
      @Nullable Map<String, Object> integrations,
      String event,
      @Nullable Map<String, ?> properties) {
    // Each required value is checked right before it is assigned, so the thrown message names the
    // first null one in parameter order. For example, if both timestamp and event are null, it
    // says "Null timestamp".
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (messageId == null) {
      throw new NullPointerException("Null messageId");
    }
    this.messageId = messageId;
    this.sentAt = sentAt;
    if (channel == null) {
      throw new NullPointerException("Null channel");
    }
    this.channel = channel;
    if (timestamp == null) {
      throw new NullPointerException("Null timestamp");
    }
    this.timestamp = timestamp;
    // Maps are held by reference rather than copied, so changes the caller makes to them later are
    // visible here.
    this.context = context;
    this.anonymousId = anonymousId;
    this.userId = userId;
    this.integrations = integrations;
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
    this.properties = properties;
  }

  @Override
  @Nonnull
  public Type type() {
    return type;
  }

  @Override
  @Nonnull
  public String messageId() {
    return messageId;
  }

  @Override
  @Nullable
  public Date sentAt() {
    return sentAt;
  }

  @Override
  @Nonnull
  public String channel() {
    return channel;
  }

  @Override
  @Nonnull
  public Date timestamp() {
    return timestamp;
  }

  @Override
  @Nullable
  public Map<String, ?> context() {
    return context;
  }

  @Override
  @Nullable
  public String anonymousId() {
    return anonymousId;
  }

  @Override
  @Nullable
  public String userId() {
    return userId;
  }

  @Override
  @Nullable
  public Map<String, Object> integrations() {
    return integrations;
  }

  @Override
  public String event() {
    return event;
  }

  @Override
  @Nullable
  public Map<String, ?> properties() {
    return properties;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, and null optional values show as null.
    return "TrackMessage{"
        + "type=" + type + ", "
        + "messageId=" + messageId + ", "
        + "sentAt=" + sentAt + ", "
        + "channel=" + channel + ", "
        + "timestamp=" + timestamp + ", "
        + "context=" + context + ", "
        + "anonymousId=" + anonymousId + ", "
        + "userId=" + userId + ", "
        + "integrations=" + integrations + ", "
        + "event=" + event + ", "
        + "properties=" + properties
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TrackMessage through its accessors, so an implementation of a different
    // class with identical values is equal.
    if (o instanceof TrackMessage) {
      TrackMessage that = (TrackMessage) o;
      return this.type.equals(that.type())
          && this.messageId.equals(that.messageId())
          && (this.sentAt == null ? that.sentAt() == null : this.sentAt.equals(that.sentAt()))
          && this.channel.equals(that.channel())
          && this.timestamp.equals(that.timestamp())
          && (this.context == null ? that.context() == null : this.context.equals(that.context()))
          && (this.anonymousId == null ? that.anonymousId() == null : this.anonymousId.equals(that.anonymousId()))
          && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
          && (this.integrations == null ? that.integrations() == null : this.integrations.equals(that.integrations()))
          && this.event.equals(that.event())
          && (this.properties == null ? that.properties() == null : this.properties.equals(that.properties()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mirrors the equals order: for each field, multiply by 1000003 and XOR in its hash, with int
    // overflow wrapping. For example, 1 becomes 1000003, then 1000003 ^ type.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.messageId.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, matching the way equals treats two nulls as equal.
    h$ ^= (this.sentAt == null) ? 0 : this.sentAt.hashCode();
    h$ *= 1000003;
    h$ ^= this.channel.hashCode();
    h$ *= 1000003;
    h$ ^= this.timestamp.hashCode();
    h$ *= 1000003;
    h$ ^= (this.context == null) ? 0 : this.context.hashCode();
    h$ *= 1000003;
    h$ ^= (this.anonymousId == null) ? 0 : this.anonymousId.hashCode();
    h$ *= 1000003;
    h$ ^= (this.userId == null) ? 0 : this.userId.hashCode();
    h$ *= 1000003;
    h$ ^= (this.integrations == null) ? 0 : this.integrations.hashCode();
    h$ *= 1000003;
    h$ ^= this.event.hashCode();
    h$ *= 1000003;
    h$ ^= (this.properties == null) ? 0 : this.properties.hashCode();
    return h$;
  }

}
