package app.client.core.module.data.model;

/**
 * EventBus event: the state of a reservation changed, so the buttons that show one redraw.
 */
public final class ReservationChangeEvent {
}
