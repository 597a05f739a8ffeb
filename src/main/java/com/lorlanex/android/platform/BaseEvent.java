package com.lorlanex.android.platform;

/**
 * Base of the app's typed events.
 */
public class BaseEvent extends PlatformEvent {
}
