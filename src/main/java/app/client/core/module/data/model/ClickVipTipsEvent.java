package app.client.core.module.data.model;

/**
 * Posted on the EventBus when the user taps the VIP tips on an account's detail page; the detail
 * screen loads the VIP buying tips.
 */
public final class ClickVipTipsEvent {
}
