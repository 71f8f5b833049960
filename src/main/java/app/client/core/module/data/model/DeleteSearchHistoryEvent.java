package app.client.core.module.data.model;

/**
 * Posted on the EventBus when the user asks to clear the search history (the delete button of the
 * history title row); the search presenter asks for confirmation and clears it.
 */
public final class DeleteSearchHistoryEvent {
}
