package app.client.core.module.data.model;

/**
 * EventBus event: a recharge succeeded, so pages showing the user's balance load it again.
 */
public final class RechargeSuccessEvent {
}
