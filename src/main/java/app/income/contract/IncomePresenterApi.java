/*
 * Contract whose loadData results go to the IncomeView given to attachView.
 */
package app.income.contract;

/**
 * The my-income page's presenter: loads the income summary for the attached view.
 */
public interface IncomePresenterApi {

    void attachView(IncomeView view);

    void loadData();

    void detachView();
}
