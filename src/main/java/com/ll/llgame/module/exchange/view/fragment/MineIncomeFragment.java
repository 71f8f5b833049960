/*
 * onCreateView keeps the balance, total, chart and state views. onViewCreated attaches the
 * fragment to IncomeOverviewPresenter as its OverviewView and calls load, which hides the state
 * text and asks for the balance (by the user's uin) and for the overview. The presenter answers
 * through showBalance, showRecords, showEmpty and showRetry. Only showRetry makes the state text
 * clickable, so a tap runs load again. onDestroyView detaches the presenter, pairing with the
 * attach in onViewCreated. showRecords draws the chart itself: one evenly weighted column per
 * item, holding a value text, a bar and a label.
 */
package com.ll.llgame.module.exchange.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.quanquanyouxi.apk.R;

import app.core.main.util.PriceFormatter;
import app.income.contract.IncomeOverviewPresenterApi;
import app.income.contract.OverviewView;
import app.income.model.IncomeChart;
import app.income.model.IncomeChartItem;
import app.income.presenter.IncomeOverviewPresenter;
import app.init.UserInfoManager;
import app.model.net.PageView;

/**
 * The exchange centre's "my income" tab: the user's balance and a bar chart of the income of the
 * last months, loaded through IncomeOverviewPresenter. An empty or failed load shows a state text;
 * tapping the retry text loads again.
 */
public class MineIncomeFragment extends BasePageFragment implements OverviewView {

    /**
     * One presenter per fragment, made together with it; attach and detach follow the view's life.
     */
    private final IncomeOverviewPresenterApi presenter = new IncomeOverviewPresenter();
    private TextView balanceView;
    private TextView totalView;
    private LinearLayout chartView;
    private TextView stateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_exchange_mine_income, container, false);
        balanceView = root.findViewById(R.id.exchange_mine_income_balance);
        totalView = root.findViewById(R.id.exchange_mine_income_total);
        chartView = root.findViewById(R.id.exchange_mine_income_chart);
        stateView = root.findViewById(R.id.exchange_mine_income_state);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    private void load() {
        stateView.setVisibility(View.GONE);
        // Clears any retry listener, so a tap does nothing until showRetry sets a new one.
        stateView.setOnClickListener(null);
        presenter.loadBalance(UserInfoManager.getUserInfo().getUin());
        presenter.loadOverview();
    }

    @Override
    public PageView getRequestHolder() {
        // The fragment is the PageView the presenter's requests are tied to.
        return this;
    }

    @Override
    public void showBalance(String balance) {
        balanceView.setText(balance);
    }

    @Override
    public void showRetry() {
        stateView.setVisibility(View.VISIBLE);
        stateView.setText(R.string.exchange_mine_income_retry);
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    @Override
    public void showEmpty() {
        stateView.setVisibility(View.VISIBLE);
        stateView.setText(R.string.exchange_mine_income_empty);
        // An empty result is not retryable, so a listener left by an earlier showRetry is removed.
        stateView.setOnClickListener(null);
    }

    /** One bar per chart item, as high as its share of the largest; null clears the chart. */
    @Override
    public void showRecords(IncomeChart chart) {
        // Old columns are removed first, so a second call replaces the chart instead of appending
        // to it.
        chartView.removeAllViews();
        if (chart == null) {
            totalView.setText("");
            return;
        }
        // The total is formatted with 2 decimals; each bar's value below uses 0.
        totalView.setText(getString(R.string.exchange_mine_income_total, PriceFormatter.format(chart.getTotal(), 2)));
        // Bar room is the chart's layout-param height minus 40 dp kept for the value and label
        // texts. For example, a 200 dp chart leaves 160 dp for bars.
        int barSpace = chartView.getLayoutParams().height - dp(40);
        for (IncomeChartItem item : chart.getItems()) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

            TextView value = new TextView(getContext());
            value.setText(PriceFormatter.format(item.getValue(), 0));
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            value.setTextColor(Color.parseColor("#FF5F6672"));
            column.addView(value);

            View bar = new View(getContext());
            bar.setBackgroundColor(Color.parseColor("#FF2D7CF6"));
            // Scales each bar to the largest value: with 160 px of room, a max of 500 and a value
            // of 250, the bar is 80 px. A max of 0 gives every bar height 0.
            int height = chart.getMax() > 0 ? (int) (barSpace * item.getValue() / chart.getMax()) : 0;
            // 16 dp wide, and at least 1 px high, so a zero value still shows a line.
            column.addView(bar, new LinearLayout.LayoutParams(dp(16), Math.max(height, 1)));

            TextView label = new TextView(getContext());
            label.setText(item.getLabel());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            label.setTextColor(Color.parseColor("#FF979CA5"));
            column.addView(label);

            // Width 0 with weight 1 spreads the columns evenly across the chart's width.
            chartView.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private int dp(float value) {
        // Converts dp to pixels at the current density, truncating; at density 2.0, 40 dp becomes
        // 80 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
