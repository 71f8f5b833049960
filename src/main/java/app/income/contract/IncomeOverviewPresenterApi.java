/*
 * Contract an implementation fulfils between attach and detach, reporting its results to the
 * attached OverviewView.
 */
package app.income.contract;

/**
 * The income overview's presenter: loads the user's balance and the income chart.
 */
public interface IncomeOverviewPresenterApi {

    void attach(OverviewView view);

    void detach();

    void loadBalance(long uid);

    void loadOverview();
}
