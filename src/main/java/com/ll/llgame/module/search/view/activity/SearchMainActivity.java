/*
 * Runs the game search screen on one RecyclerView that switches among three adapters: keyAdapter
 * for the keyword list, fuzzyAdapter for suggestions and a new resultAdapter for each search.
 * Typed text goes out as a TextHolder on EventBus and the suggestions come back through
 * appendItems. Keyword taps arrive as LabelHolder events. Result pages are requested through
 * presenter.showTaskError and come back through insertItems, which hands them to the pending
 * DataCallback. The typing flag and the staleResponses counter keep late answers from replacing
 * what is on screen.
 */
package com.ll.llgame.module.search.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.ll.llgame.module.search.view.adapter.SearchAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.data.model.LabelHolder;
import app.data.model.TextHolder;
import app.model.net.PageView;
import app.search.presenter.SearchPresenter;
import app.search.presenter.TaskListAdapterView;
import app.util.ToastUtils;

/**
 * Game search (ViewJumpManager.openSearch). Before typing, the list shows the recommended games,
 * the hot keywords and the search history (SearchPresenter); while typing, the games and keywords
 * that match the text; after a search, the matching games, page by page. Tapping a keyword
 * searches it.
 */
public class SearchMainActivity extends BaseActivity implements TaskListAdapterView {

    /** Games per result page; the presenter asks the server for this many. */
    private static final int PAGE_SIZE = 15;

    private final SearchPresenter presenter = new SearchPresenter();
    private final SearchAdapter keyAdapter = new SearchAdapter();
    private final SearchAdapter fuzzyAdapter = new SearchAdapter();
    /**
     * Replaced on every search, so paging starts again from the first page with a new empty-view
     * setup.
     */
    private SearchAdapter resultAdapter;
    /**
     * Callback of the page request in flight, or null when none is waiting; insertItems takes it
     * and clears it.
     */
    private DataCallback<ItemData> pageCallback;
    /** Page requests of earlier searches whose responses are still to come and are dropped. */
    private int staleResponses;

    private EditText input;
    private RecyclerView list;
    /** True while the text in the box comes from the user typing, not from a search. */
    private boolean typing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_main_activity);
        input = findViewById(R.id.search_input);
        list = findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Only the result adapter gets an EmptyViewConfig; the keyword and suggestion lists have
        // their empty state switched off.
        keyAdapter.setUseEmpty(false);
        fuzzyAdapter.setUseEmpty(false);
        list.setAdapter(keyAdapter);

        findViewById(R.id.search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(input.getText().toString().trim());
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(input.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by code, such as a tapped keyword, arrives here while typing is false
                // and sends no suggestion request.
                if (!typing) {
                    return;
                }
                // The presenter answers with the suggestions through appendItems.
                TextHolder holder = new TextHolder();
                holder.setText(s.toString().trim());
                EventBus.getDefault().post(holder);
            }
        });
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any key, click or focus gain marks the box as user-edited again; returning false
                // lets the key reach the EditText as usual.
                typing = true;
                return false;
            }
        });
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typing = true;
            }
        });
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    typing = true;
                }
            }
        });

        // Registers for the LabelHolder events that keyword and suggestion rows post; onDestroy
        // unregisters, so the bus keeps no reference to a finished activity.
        EventBus.getDefault().register(this);
        presenter.setPresenter(this);
        // Loads the recommendation, the hot keywords and the history into the keyword list.
        presenter.hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregisters the presenter from the EventBus.
        presenter.showLoading();
    }

    /**
     * Searches the keyword: stores it in the history and shows the first page of matching games.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(R.string.search_hint_null);
            return;
        }
        // Cleared first, so appendItems drops any suggestions for the old text that arrive after
        // this point.
        typing = false;
        hideSoftInput(input);
        presenter.showToast(keyword);

        final String query = keyword;
        // A non-null callback means a page for the previous search is still owed, and its answer
        // must be skipped. Example: a search for "a" asks for page 0, and before the answer comes
        // the user searches for "b". staleResponses becomes 1 and the new adapter asks for its own
        // page 0. The answer for "a" then only brings the counter back to 0 in insertItems, and
        // the answer for "b" reaches the new callback.
        if (pageCallback != null) {
            staleResponses++;
        }
        pageCallback = null;
        resultAdapter = new SearchAdapter();
        resultAdapter.setPageSize(PAGE_SIZE);
        EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(this);
        emptyView.setEmptyText(R.string.search_result_no_data);
        resultAdapter.setEmptyViewConfig(emptyView);
        resultAdapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
            @Override
            public void onLoadData(int start, int count, DataCallback<ItemData> callback) {
                pageCallback = callback;
                // The presenter gets a page index rather than an offset: with PAGE_SIZE 15, start
                // 30 asks for page 2. query is captured, so later pages keep the keyword this
                // adapter was made for.
                presenter.showTaskError(start / PAGE_SIZE, query);
            }
        });
        list.setAdapter(resultAdapter);
    }

    /**
     * A keyword tapped in the keyword groups or the suggestions: shown in the box and searched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchKeyOnClickEvent(LabelHolder holder) {
        if (holder == null || TextUtils.isEmpty(holder.getLabel())) {
            return;
        }
        // Cleared before setText, so the text change does not post a suggestion request for the
        // tapped keyword.
        typing = false;
        input.setText(holder.getLabel());
        // Places the cursor after the keyword.
        input.setSelection(input.getText().length());
        search(holder.getLabel());
    }

    @Override
    public PageView getPresenter() {
        return this;
    }

    @Override
    public BaseQuickAdapter<?, ?> getSearchKeyAdapter() {
        return keyAdapter;
    }

    /** The keyword list became empty (history cleared): loads it again. */
    @Override
    public void refresh() {
        presenter.hideLoading();
    }

    /** The keyword list (recommendation, hot keywords, history); null when it failed to load. */
    @Override
    public void setItems(List<? extends ItemData> dataList) {
        keyAdapter.setNewData(dataList);
    }

    /** The suggestions for the typed text; null for no text or a failed request. */
    @Override
    public void appendItems(List<? extends ItemData> dataList) {
        // Suggestions that arrive after a search or a keyword tap are ignored, so the result list
        // stays on screen.
        if (!typing) {
            return;
        }
        // A failed request, or a box emptied since the request, sends the list back to keyAdapter.
        if (dataList == null || TextUtils.isEmpty(input.getText().toString().trim())) {
            list.setAdapter(keyAdapter);
            return;
        }
        fuzzyAdapter.setNewData(dataList);
        list.setAdapter(fuzzyAdapter);
    }

    /** One page of search results; null when the page failed to load. */
    @Override
    public void insertItems(List<? extends ItemData> dataList) {
        // Answers are matched to requests by their order, not by keyword, so each skipped answer
        // uses up one count.
        if (staleResponses > 0) {
            staleResponses--;
            return;
        }
        DataCallback<ItemData> callback = pageCallback;
        // Cleared before use, so a second answer to the same request finds no callback and is
        // ignored.
        pageCallback = null;
        if (callback == null) {
            return;
        }
        if (dataList == null) {
            callback.onLoadFailed();
        } else {
            // Copied into a new ArrayList because the callback takes a List of ItemData while the
            // presenter's list is typed with a wildcard.
            callback.onDataLoaded(new ArrayList<ItemData>(dataList));
        }
    }
}
