package com.ll.llgame.module.my_income.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.databinding.FragmentCommonListBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.my_income.adapter.IncomeRecordAdapter;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import com.chad.library.adapter.base.state.EmptyViewConfig;

import app.income.presenter.BaseIncomePresenter;
import app.model.net.PageView;

/**
 * A tab of the my-income page: one paged list of income records loaded through the subclass's
 * presenter. refresh() loads it again from the first page.
 */
public abstract class MyIncomeBaseFragment extends BasePageFragment implements BaseIncomePresenter.RecordView {

    private FragmentCommonListBinding binding;
    private IncomeRecordAdapter adapter;
    private BaseIncomePresenter presenter;

    /** The presenter that loads this tab's records. */
    public abstract BaseIncomePresenter createPresenter();

    /** What the list says when there are no records. */
    public abstract String getEmptyText();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommonListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        presenter.attach(this);
        adapter = new IncomeRecordAdapter();
        EmptyViewConfig stateView = new EmptyViewConfig();
        stateView.setContext(getContext());
        stateView.setEmptyText(getEmptyText());
        adapter.setEmptyViewConfig(stateView);
        adapter.setOnLoadDataListener((start, count, callback) -> presenter.loadRecords(start, count, callback));
        binding.fragmentCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fragmentCommonList.addItemDecoration(new CommonRecyclerViewDecoration(getContext()));
        binding.fragmentCommonList.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }

    /** Loads the records again; nothing happens before the tab's view exists. */
    public void refresh() {
        if (adapter != null) {
            adapter.reload();
        }
    }

    @Override
    public PageView getRequestHolder() {
        return this;
    }
}
