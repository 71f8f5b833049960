package app.client.core.module.data.model;

/**
 * Sticky EventBus event about the download manager screen, delivered to the discover top bar
 * (which shows the download entry) also when the bar registers after the post.
 */
public final class DownloadMainActivityEvent {
}
