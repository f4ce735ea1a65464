package com.rudderstack.sdk.java.analytics.messages;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * A message that a screen was viewed, with the screen's name and optional properties.
 */
public abstract class ScreenMessage implements Message {

  public abstract String name();

  @Nullable
  public abstract Map<String, ?> properties();
}
