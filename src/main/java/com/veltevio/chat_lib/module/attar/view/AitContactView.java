/*
 * Builds an @-mention member picker for one team and keeps it in step with the presenter and the
 * search box. addInnerContent wires the list, the search watcher, the presenter's listener and its
 * data callback. Each load replaces the member rows and reruns the current search. A pick arrives
 * through onSessionUpdate, which reports it and dismisses the picker. onDismiss then clears the
 * presenter and tells the callback, so a pick yields onContactSelected followed by onDismiss.
 */
package com.veltevio.chat_lib.module.attar.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.lxj.xpopup.core.BottomPopupView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.attar.view.holder.AitAccountHolder;
import com.veltevio.chat_lib.module.attar.view.holder.AitIndexHolder;
import com.veltevio.chat_lib.module.attar.view.holder.AitSearchNoDataHolder;

import java.util.ArrayList;
import java.util.List;

import app.im.chat.session.service.api.SessionListener;
import app.im.chat.session.service.util.PinyinMatcher;
import app.team.member.model.MemberItem;
import app.team.member.model.PinnedSectionHeaderItem;
import app.team.member.ui.TeamMemberPresenter;

/**
 * The member picker of an @-mention in a team chat, from the bottom of the screen: the team's
 * member list as TeamMemberPresenter lays it out ("所有人" for the owner or a manager, the managers,
 * then A to Z and #), narrowed by the search to the members whose name matches the letters,
 * keypad digits or pinyin typed. A pick goes to the callback and closes the picker.
 */
public final class AitContactView extends BottomPopupView implements SessionListener {

    /** Told the member picked (silent: "所有人", the whole team) and that the picker closed. */
    public interface Callback {
        void onContactSelected(String account, String name, boolean silent);

        void onDismiss();
    }

    /**
     * Loads the team's rows and reports picks; it is cleared when the picker is dismissed.
     */
    private final TeamMemberPresenter presenter;
    /**
     * One adapter for the popup's whole life; filter swaps its data.
     */
    private final Adapter adapter = new Adapter();
    /**
     * The last unfiltered rows the presenter delivered. The list is empty until the first load, so
     * a search typed before then shows only the no-data row.
     */
    private List<ItemData> members = new ArrayList<>();
    /**
     * May stay null; every use checks it first.
     */
    private Callback callback;

    public AitContactView(String teamId, Context context) {
        super(context);
        presenter = new TeamMemberPresenter(teamId);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void addInnerContent() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_ait_contact, bottomPopupContainer, true);
        ((TextView) root.findViewById(R.id.ait_contact_title)).setText("选择提醒的人");
        RecyclerView list = root.findViewById(R.id.ait_contact_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        final EditText search = root.findViewById(R.id.ait_search_input_edit);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every change, so clearing the box restores the full list.
                filter(s.toString());
            }
        });
        // Registered here so that picks made in the rows reach onSessionUpdate.
        presenter.addListener(this);
        presenter.setCallback(new DataCallback<ItemData>() {
            @Override
            public void onDataLoaded(List<ItemData> rows) {
                // Replaces the rows rather than merging them.
                members = rows;
                // Reruns the search with the text now in the box, so rows that arrive after the
                // user typed are narrowed at once.
                filter(search.getText().toString());
            }

            // A failed load changes nothing; the last rows stay on screen.
            @Override
            public void onLoadFailed(int code, String message) {
            }
        });
    }

    /**
     * All rows for an empty search; else the members whose name matches it by letters and pinyin
     * or by keypad digits, or the no-data row when none does.
     */
    private void filter(String key) {
        // An empty key brings back the unfiltered rows, headers included.
        if (key.isEmpty()) {
            adapter.setNewData(members);
            return;
        }
        List<ItemData> found = new ArrayList<>();
        for (ItemData row : members) {
            // Only MemberItem rows can match, so section headers and other rows drop out of the
            // results. Each name is tried in both matcher modes.
            if (row instanceof MemberItem && (PinyinMatcher.matches(false, ((MemberItem) row).getName(), key)
                    || PinyinMatcher.matches(true, ((MemberItem) row).getName(), key))) {
                found.add(row);
            }
        }
        // Example: a key "zz" that matches nobody yields one PinnedSectionHeaderItem titled "zz",
        // which the adapter shows as the no-data row.
        if (found.isEmpty()) {
            PinnedSectionHeaderItem none = new PinnedSectionHeaderItem();
            none.setTitle(key);
            found.add(none);
        }
        adapter.setNewData(found);
    }

    /** A member row was picked (the presenter's rows tell it): account, name and whether it is "所有人". */
    @Override
    public void onSessionUpdate(String account, String name, boolean all) {
        if (callback != null) {
            callback.onContactSelected(account, name, all);
        }
        // Dismisses even when there is no callback; the callback's onDismiss then follows from
        // onDismiss.
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The presenter is cleared before the callback is told, every time the popup closes.
        presenter.clear();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /** Member rows, section headers and the no-data row. */
    private static final class Adapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {
        /** Item type of the section headers; the no-data row's item has it too, so that row gets NO_DATA. */
        private static final int HEADER = 2001;
        /**
         * Negative, so it never equals HEADER and the two branches below stay apart.
         */
        private static final int NO_DATA = -HEADER;

        @Override
        public int getItemViewType(int position) {
            return getData().get(position) instanceof PinnedSectionHeaderItem ? NO_DATA : super.getItemViewType(position);
        }

        @Override
        protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == NO_DATA) {
                return new AitSearchNoDataHolder(getItemView(R.layout.holder_ait_search_no_data, parent));
            }
            if (viewType == HEADER) {
                return new AitIndexHolder(getItemView(R.layout.holder_ait_index, parent));
            }
            // Any type that is neither NO_DATA nor HEADER gets a member row.
            return new AitAccountHolder(getItemView(R.layout.holder_ait_account, parent));
        }
    }
}
