/*
 * Implemented by the overview page and passed to IncomeOverviewPresenterApi.attach. The balance
 * arrives as a ready String, while the chart comes as an IncomeChart model.
 */
package app.income.contract;

import app.income.model.IncomeChart;
import app.model.net.PageView;

/**
 * The income overview as its presenter sees it: the page the requests belong to, the balance, the
 * chart (null when it could not be loaded), and the empty and retry states.
 */
public interface OverviewView {

    PageView getRequestHolder();

    void showBalance(String balance);

    void showRetry();

    void showRecords(IncomeChart chart);

    void showEmpty();
}
