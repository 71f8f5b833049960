package com.ll.llgame.module.my_income.view.fragment;

import app.income.presenter.BaseIncomePresenter;
import app.income.presenter.IncomeSummaryPresenter;

/**
 * The "收入记录" tab of the my-income page: what the user earned, one row per income; a row opens
 * its detail.
 */
public class MyIncomeRecordFragment extends MyIncomeBaseFragment {

    @Override
    public BaseIncomePresenter createPresenter() {
        return new IncomeSummaryPresenter();
    }

    @Override
    public String getEmptyText() {
        return "暂无收入记录";
    }
}
