/*
 * Holds the settable fields that the page, screen and track builders share, and turns them into a
 * message. Each setter stores its argument and returns the concrete builder through self(), so
 * calls chain in any order and a later call overwrites an earlier one. build() fills messageId,
 * timestamp and channel when they are unset, then hands them to the subclass's build(String, Date,
 * String), which reads the remaining fields directly.
 */
package com.rudderstack.sdk.java.analytics.messages;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * The fields that every kind of message shares, and their defaults. Maps and dates are handed on
 * by reference, as the value classes keep them.
 *
 * @param <M> the message that {@link #build()} returns
 * @param <B> the builder itself, returned by each setter
 */
abstract class MessageBuilder<M extends Message, B extends MessageBuilder<M, B>> {

  /**
   * These fields are package-private so that the subclass builders can read them when they create
   * the value class; null means unset.
   */
  String messageId;

  Date sentAt;

  String channel;

  Date timestamp;

  Map<String, ?> context;

  String anonymousId;

  String userId;

  Map<String, Object> integrations;

  public B messageId(String messageId) {
    this.messageId = messageId;
    return self();
  }

  public B sentAt(Date sentAt) {
    this.sentAt = sentAt;
    return self();
  }

  public B channel(String channel) {
    this.channel = channel;
    return self();
  }

  public B timestamp(Date timestamp) {
    this.timestamp = timestamp;
    return self();
  }

  public B context(Map<String, ?> context) {
    this.context = context;
    return self();
  }

  public B anonymousId(String anonymousId) {
    this.anonymousId = anonymousId;
    return self();
  }

  public B userId(String userId) {
    this.userId = userId;
    return self();
  }

  public B integrations(Map<String, Object> integrations) {
    this.integrations = integrations;
    return self();
  }

  /**
   * Creates the message. Where the caller set nothing, messageId is a new random UUID, timestamp
   * the time of this call and channel "server"; the value class's constructor checks the rest.
   */
  public M build() {
    // Each call with messageId unset draws a fresh UUID, so building the same builder twice gives
    // two different ids and possibly two different timestamps.
    return build(
        messageId != null ? messageId : UUID.randomUUID().toString(),
        timestamp != null ? timestamp : new Date(),
        channel != null ? channel : "server");
  }

  /**
   * Creates the message of this kind from the fields set here, with the defaults already filled.
   */
  abstract M build(String messageId, Date timestamp, String channel);

  /**
   * The cast is unchecked, but it holds because each builder here declares itself as B.
   */
  @SuppressWarnings("unchecked")
  private B self() {
    return (B) this;
  }
}
