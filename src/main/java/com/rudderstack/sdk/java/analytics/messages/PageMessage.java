package com.rudderstack.sdk.java.analytics.messages;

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
}
