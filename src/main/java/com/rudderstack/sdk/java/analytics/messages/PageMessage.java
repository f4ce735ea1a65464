/*
 * Defines the page message value type and its builder. The builder takes the required name up
 * front, collects an optional category and properties alongside the shared fields, and passes
 * everything to AutoValue_PageMessage with the type fixed to page.
 */
package com.rudderstack.sdk.java.analytics.messages;

import java.util.Date;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A message that a page was viewed, with the page's name and optional category and properties.
 */
public abstract class PageMessage implements Message {

  public abstract String name();

  @Nullable
  public abstract Map<String, ?> properties();

  @Nullable
  public abstract String category();

  /**
   * Starts a page message with its name, which the message requires.
   */
  public static Builder builder(String name) {
    return new Builder(name);
  }

  /**
   * Builds a PageMessage; its type is always {@link Type#page}.
   */
  public static final class Builder extends MessageBuilder<PageMessage, Builder> {

    /**
     * A null name is accepted here and is refused only at build, by the value class.
     */
    private final String name;

    private String category;

    private Map<String, ?> properties;

    private Builder(String name) {
      this.name = name;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    public Builder properties(Map<String, ?> properties) {
      this.properties = properties;
      return this;
    }

    @Override
    PageMessage build(String messageId, Date timestamp, String channel) {
      // The argument order must match the value class's fields: the Message fields first, then
      // name, properties and category. Swapping two same-typed arguments would compile and
      // silently mix them up.
      return new AutoValue_PageMessage(Type.page, messageId, sentAt, channel, timestamp,
          context, anonymousId, userId, integrations, name, properties, category);
    }
  }
}
