/*
 * Declares the accessors that page, screen and track messages share. Nonnull marks the values that
 * a built message always has, whether from build() defaults or from the message kind, and Nullable
 * marks those the caller may leave unset.
 */
package com.rudderstack.sdk.java.analytics.messages;

import java.util.Date;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * What every message shares, whatever its kind.
 */
public interface Message {

  /**
   * The kind of a message, named as each kind is called on the wire.
   */
  enum Type {
    /**
     * The lower-case names print as they are, giving "type=page" in a message's string form.
     */
    page,
    screen,
    track
  }

  @Nonnull
  Type type();

  @Nonnull
  String messageId();

  @Nullable
  Date sentAt();

  @Nonnull
  String channel();

  @Nonnull
  Date timestamp();

  @Nullable
  Map<String, ?> context();

  @Nullable
  String anonymousId();

  @Nullable
  String userId();

  @Nullable
  Map<String, Object> integrations();
}
