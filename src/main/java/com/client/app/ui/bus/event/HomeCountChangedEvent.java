package com.client.app.ui.bus.event;

/**
 * EventBus event: TabState's home count changed.
 */
public final class HomeCountChangedEvent {
}
