package com.client.app.ui.bus.event;

/**
 * EventBus event: TabState's activity (exchange page) count changed.
 */
public final class ActivityCountChangedEvent {
}
