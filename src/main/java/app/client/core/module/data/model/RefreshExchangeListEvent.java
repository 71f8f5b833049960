package app.client.core.module.data.model;

/**
 * Posted on the EventBus when the account market's goods changed (one was bought or put on sale);
 * the market list reloads from the top.
 */
public final class RefreshExchangeListEvent {
}
