package app.client.core.module.data.model;

/**
 * EventBus event: the main screen's floating point icon should be loaded again.
 */
public final class ShowFloatPointEvent {
}
