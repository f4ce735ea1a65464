/*
 * Holds one immutable page message with twelve values. Type, message id, channel, timestamp and
 * page name must be present. Send time, context, anonymous id, user id, integration settings,
 * properties and category may be null. The constructor checks and stores every value once, and the
 * accessors hand those stored references back unchanged. equals, hashCode and toString go through
 * the fields in the same declaration order, and null optional fields are handled the same way in
 * equals and hashCode, so two equal messages of this class get equal hashes.
 */
package com.rudderstack.sdk.java.analytics.messages;

import java.util.Date;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

final class AutoValue_PageMessage extends PageMessage {

  private final Type type;

  private final String messageId;

  private final Date sentAt;

  private final String channel;

  private final Date timestamp;

  private final Map<String, ?> context;

  private final String anonymousId;

  private final String userId;

  private final Map<String, Object> integrations;

  private final String name;

  private final Map<String, ?> properties;

  private final String category;

  /**
   * Takes the values in field order. The five required ones are rejected when null, and the
   * optional ones are stored exactly as passed, with no defaults filled in.
   */
  AutoValue_PageMessage(
      Type type,
      String messageId,
      @Nullable Date sentAt,
      String channel,
      Date timestamp,
      @Nullable Map<String, ?> context,
      @Nullable String anonymousId,
      @Nullable String userId,
      @Nullable Map<String, Object> integrations,
      String name,
      @Nullable Map<String, ?> properties,
      @Nullable String category) {
    // Each required value is checked just before it is assigned, in parameter order, so the
    // exception names the first null one. For example, if both messageId and name are null, the
    // message is "Null messageId".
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
    // Maps are kept by reference rather than copied, so later changes the caller makes to them
    // show through the accessors, equals and hashCode.
    this.context = context;
    this.anonymousId = anonymousId;
    this.userId = userId;
    this.integrations = integrations;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.properties = properties;
    this.category = category;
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
  public String name() {
    return name;
  }

  @Override
  @Nullable
  public Map<String, ?> properties() {
    return properties;
  }

  @Override
  @Nullable
  public String category() {
    return category;
  }

  @Override
  public String toString() {
    // Prints all twelve fields in declaration order, and a null optional field appears as the text
    // null.
    return "PageMessage{"
        + "type=" + type + ", "
        + "messageId=" + messageId + ", "
        + "sentAt=" + sentAt + ", "
        + "channel=" + channel + ", "
        + "timestamp=" + timestamp + ", "
        + "context=" + context + ", "
        + "anonymousId=" + anonymousId + ", "
        + "userId=" + userId + ", "
        + "integrations=" + integrations + ", "
        + "name=" + name + ", "
        + "properties=" + properties + ", "
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PageMessage, not only this class, and reads the other object through its
    // accessors, so another implementation holding the same values compares equal.
    if (o instanceof PageMessage) {
      PageMessage that = (PageMessage) o;
      return this.type.equals(that.type())
          && this.messageId.equals(that.messageId())
          && (this.sentAt == null ? that.sentAt() == null : this.sentAt.equals(that.sentAt()))
          && this.channel.equals(that.channel())
          && this.timestamp.equals(that.timestamp())
          && (this.context == null ? that.context() == null : this.context.equals(that.context()))
          && (this.anonymousId == null ? that.anonymousId() == null : this.anonymousId.equals(that.anonymousId()))
          && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
          && (this.integrations == null ? that.integrations() == null : this.integrations.equals(that.integrations()))
          && this.name.equals(that.name())
          && (this.properties == null ? that.properties() == null : this.properties.equals(that.properties()))
          && (this.category == null ? that.category() == null : this.category.equals(that.category()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in the fields in the same order as equals: multiply by 1000003, then XOR in the
    // field's hash, with int overflow simply wrapping. For example, 1 * 1000003 = 1000003, and
    // then 1000003 ^ type.hashCode() is the value carried into the messageId step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.messageId.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, which agrees with equals treating two nulls as equal.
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
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (this.properties == null) ? 0 : this.properties.hashCode();
    h$ *= 1000003;
    h$ ^= (this.category == null) ? 0 : this.category.hashCode();
    return h$;
  }

}
