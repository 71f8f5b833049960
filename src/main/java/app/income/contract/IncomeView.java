/*
 * Implemented by the page and passed to IncomePresenterApi.attachView; showIncome receives an
 * IncomeSummary whose amounts are in fen.
 */
package app.income.contract;

import app.income.model.IncomeSummary;
import app.model.net.PageView;

/**
 * The my-income page as its presenter sees it: the page the requests belong to and where the
 * summary goes (null when it could not be loaded).
 */
public interface IncomeView {

    PageView getRequestHolder();

    void showIncome(IncomeSummary summary);
}
