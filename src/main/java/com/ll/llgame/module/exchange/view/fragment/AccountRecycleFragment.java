/*
 * Inflates a RecyclerView holding a RecycleGameAdapter whose load listener is loadGames, so the
 * adapter drives paging by calling loadGames with an offset and a count. When the user is logged
 * out, loadGames answers at once with a one-row tip list. Otherwise it sends fetchRecycleGames and
 * turns each MyRecycleGame into a RecycleGameItem. The fragment is registered on EventBus from
 * onViewCreated until onDestroyView, and a RemarkHolder event delivered on the main thread reloads
 * the adapter. tip builds the single RecycleNotLoginItem row used for both the login prompt and
 * the nothing-to-recycle notice.
 */
package com.ll.llgame.module.exchange.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.ll.llgame.core.login.LoginManager;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.adapter.RecycleGameAdapter;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.account.api.AccountApi;
import app.core.main.module.exchange.item.RecycleGameItem;
import app.core.main.module.exchange.item.RecycleNotLoginItem;
import app.data.model.RemarkHolder;
import app.init.UserInfoManager;
import app.model.AccountExchangeProto;
import app.model.MyRecycleGame;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;

/**
 * The account-recycle page: the user's games with the accounts that can be recycled, page by
 * page. Logged out, it shows a login tip instead (and reloads after login); with nothing to
 * recycle, a tip. A recycle result (RemarkHolder) reloads the list.
 */
public class AccountRecycleFragment extends BasePageFragment {
    /**
     * Null until onViewCreated, which is why the event handler and the login callback check it
     * before reloading.
     */
    private RecycleGameAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_recycle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.account_recycle_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecycleGameAdapter();
        EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(getContext());
        // No empty text is set on this config; an empty first page is shown as a tip row by
        // loadGames instead.
        adapter.setEmptyViewConfig(emptyView);
        adapter.setOnLoadDataListener(this::loadGames);
        recyclerView.setAdapter(adapter);
        // Pairs with the unregister in onDestroyView, so reload events arrive only while this view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleResultHandle(RemarkHolder event) {
        if (adapter != null) {
            adapter.reload();
        }
    }

    private void loadGames(final int start, int count, final DataCallback<ItemData> callback) {
        // When logged out, no request is sent and the page gets one tip row whose button starts
        // login. A result code of 0 reloads the adapter, which calls loadGames again with the user
        // now logged in.
        if (!UserInfoManager.getUserInfo().isLogined()) {
            callback.onDataLoaded(tip("登录后查看可回收的小号", "登录", v ->
                    LoginManager.getInstance().login(getContext(), code -> {
                        if (code == 0 && adapter != null) {
                            adapter.reload();
                        }
                    })));
            return;
        }
        boolean sent = AccountApi.fetchRecycleGames(start, count, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                AccountExchangeProto proto = (AccountExchangeProto) result.data;
                // A reply with no body or a nonzero code is treated as a failure and ends in
                // onLoadFailed.
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ItemData> items = new ArrayList<>();
                for (MyRecycleGame game : proto.getRecycleGameListRes().getGamesList()) {
                    items.add(new RecycleGameItem(game));
                }
                // Only an empty first page (start 0) becomes the tip. An empty later page, for
                // example at start 20, is passed on as an empty list.
                if (items.isEmpty() && start == 0) {
                    callback.onDataLoaded(tip("暂时没有可回收的小号", "", null));
                } else {
                    callback.onDataLoaded(items);
                }
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                callback.onLoadFailed();
            }
        }, this));
        // False means the request was not sent, so the adapter is told of the failure directly.
        if (!sent) {
            callback.onLoadFailed();
        }
    }

    /**
     * Builds a one-item list. The button text may be empty and the listener null, as in the
     * no-accounts tip.
     */
    private static List<ItemData> tip(String text, String button, View.OnClickListener listener) {
        RecycleNotLoginItem item = new RecycleNotLoginItem();
        item.tipText = text;
        item.buttonText = button;
        item.onClickListener = listener;
        List<ItemData> items = new ArrayList<>();
        items.add(item);
        return items;
    }
}
