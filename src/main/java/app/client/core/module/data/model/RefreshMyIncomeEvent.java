package app.client.core.module.data.model;

/**
 * Posted on the EventBus when the user's income changed (after a withdrawal, say); the my-income
 * page reloads its summary and records.
 */
public final class RefreshMyIncomeEvent {
}
