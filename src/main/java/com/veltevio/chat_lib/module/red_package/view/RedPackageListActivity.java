/*
 * Lists the user's unsent red packets through a BaseQuickAdapter whose only data source is
 * RedPackageListPresenter: the adapter's load request goes straight to the presenter, which fills
 * it through the DataCallback. The adapter's view type picks the holder for each row. The activity
 * is also the presenter's ItemRenderer: it supplies kind labels, shows a toast for the send button
 * and reloads the whole list when a red packet is moved or removed.
 */
package com.veltevio.chat_lib.module.red_package.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.ActivityRedPackageListBinding;
import com.veltevio.chat_lib.module.red_package.view.holder.GameRedPackageNoDataHolder;
import com.veltevio.chat_lib.module.red_package.view.holder.RedPackageGroupHolder;
import com.veltevio.chat_lib.module.red_package.view.holder.RedPackageItemHolder;

import app.chat.action.ItemRenderer;
import app.chat.item.TitleItem;
import app.util.ToastUtils;
import chat.redpacket.presenter.RedPackageListPresenter;

/**
 * The user's red packets not sent yet, by kind (神秘 / 豪华 / 至臻): a card per kind, opened to
 * show each red packet's time range; without any, a button to the games that give them. Red
 * packets are sent from a game's group chat, so a card's send button says so.
 */
public final class RedPackageListActivity extends AppCompatActivity implements ItemRenderer {

    /**
     * Single static instance, so callers write RedPackageListActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion();

    private ActivityRedPackageListBinding binding;
    private final RedPackageListPresenter presenter = new RedPackageListPresenter();
    private Adapter adapter;

    /** Opens the screen. */
    public static final class Companion {

        private Companion() {
        }

        public void start(Context context) {
            Intent intent = new Intent(context, RedPackageListActivity.class);
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK or Android refuses the start; from an
            // Activity the new screen stays in the caller's task.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedPackageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.gameRedPackageListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter gets this activity as its renderer before the adapter exists; moveItem and
        // removeItem rely on adapter, which is assigned on the next line.
        presenter.onRendererAttached(this);
        adapter = new Adapter();
        // Load-more is off, so the list is filled by a single load and only reload() fetches
        // again.
        adapter.setLoadMoreEnable(false);
        adapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
            @Override
            public void onLoadData(int offset, int count, DataCallback<ItemData> callback) {
                // The adapter's offset and count are not passed on: every load, reload() included,
                // asks the presenter from 0, so the list is rebuilt whole each time.
                presenter.onLoadRequested(0, false, callback);
            }
        });
        binding.gameRedPackageList.setLayoutManager(new LinearLayoutManager(this));
        binding.gameRedPackageList.setAdapter(adapter);
    }

    @Override
    public String getItemText(int type) {
        // Kinds 1 to 3 get their own label; any other number, 0 included, gets the plain red
        // packet label.
        switch (type) {
            case 1:
                return "神秘红包";
            case 2:
                return "豪华红包";
            case 3:
                return "至臻红包";
            default:
                return "红包";
        }
    }

    /** A card's send button: red packets go out from a game's group chat. */
    @Override
    public void notifyRangeChanged(int type, int count) {
        // The label comes from getItemText, so type 3 shows the fixed prefix followed by "至臻红包";
        // count does not change the text.
        ToastUtils.show("进入游戏群聊即可发送" + getItemText(type));
    }

    /** A red packet was sent: the list is loaded again. */
    @Override
    public void moveItem(int type, int id) {
        // Nothing is moved in place: type and id play no part, and reload() goes through the load
        // listener above, so the presenter rebuilds every row.
        adapter.reload();
    }

    /** A red packet is no longer there: the list is loaded again. */
    @Override
    public void removeItem(int id) {
        adapter.reload();
    }

    /** The rows: kind cards, their red packets, the empty state, a spacer and a title. */
    private static final class Adapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

        @Override
        protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Types 2002, 2003 and 2005 inflate their layouts, 2001 builds the title in code, and
            // every other type falls to the spacer branch.
            switch (viewType) {
                case 2002:
                    return new RedPackageGroupHolder(getItemView(R.layout.holder_red_package_group, parent));
                case 2003:
                    return new RedPackageItemHolder(getItemView(R.layout.holder_red_package_item, parent));
                case 2005:
                    return new GameRedPackageNoDataHolder(getItemView(R.layout.holder_game_red_package_no_data, parent));
                case 2001:
                    return new TitleHolder(new TextView(parent.getContext()));
                default:
                    View spacer = new View(parent.getContext());
                    // 10dp in pixels, truncated: at density 2.75 that is 27.5, so 27px.
                    spacer.setMinimumHeight((int) (10 * parent.getResources().getDisplayMetrics().density));
                    return new BaseViewHolder<ItemData>(spacer);
            }
        }
    }

    /** The title row: the game's name. */
    private static final class TitleHolder extends BaseViewHolder<TitleItem> {

        TitleHolder(TextView view) {
            super(view);
            // 15dp as pixels for three sides and half that at the bottom: at density 2 that is
            // 30px at the top, left and right and 15px below.
            int padding = (int) (15 * view.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding / 2);
            view.setTextSize(16);
        }

        @Override
        public void setData(TitleItem data) {
            super.setData(data);
            ((TextView) itemView).setText(data.getTitle());
        }
    }
}
