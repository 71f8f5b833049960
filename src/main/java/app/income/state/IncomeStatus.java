/*
 * Process-wide singleton created eagerly with the class. state starts at 0 and holds whatever int
 * setState last stored, with no check on the value.
 */
package app.income.state;

/**
 * Whether the income balance has been loaded: state 1 loaded, 0 not loaded.
 */
public final class IncomeStatus {

    private static final IncomeStatus INSTANCE = new IncomeStatus();

    private int state;

    private IncomeStatus() {
    }

    public static IncomeStatus getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
