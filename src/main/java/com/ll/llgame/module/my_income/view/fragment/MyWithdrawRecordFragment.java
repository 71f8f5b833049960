package com.ll.llgame.module.my_income.view.fragment;

import app.income.presenter.BaseIncomePresenter;
import app.income.presenter.IncomeHistoryPresenter;

/**
 * The "提现记录" tab of the my-income page: the user's withdrawals.
 */
public class MyWithdrawRecordFragment extends MyIncomeBaseFragment {

    @Override
    public BaseIncomePresenter createPresenter() {
        return new IncomeHistoryPresenter();
    }

    @Override
    public String getEmptyText() {
        return "暂无提现记录";
    }
}
