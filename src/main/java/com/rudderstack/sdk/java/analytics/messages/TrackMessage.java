package com.rudderstack.sdk.java.analytics.messages;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * A message that an event happened, with the event's name and optional properties.
 */
public abstract class TrackMessage implements Message {

  public abstract String event();

  @Nullable
  public abstract Map<String, ?> properties();
}
