/*
 * Full-screen ad popup that lists the games held in InitManager.adGameList and downloads all of
 * them with one tap. onCreate inflates the layout into fullPopupContainer itself, because
 * addInnerContent is left empty. It then fills the list, wires the close and receive buttons and
 * reports a show event. setupRecyclerView and bindClickListeners both read the binding field, so
 * they rely on onCreate having set it first. The receive handler reads adGameList again at click
 * time rather than using the list built for the screen.
 */
package com.ll.llgame.module.main.view.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.DialogGameListAdBinding;
import com.ll.llgame.module.main.view.adapter.GameListAdAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.quanquanyouxi.apk.R;

import app.model.GameInfo;
import app.model.GameInfo;
import app.download.codes.DownloadStatusCodes;
import app.download.task.DownloadTask;
import app.download.task.DownloadUtils;
import app.download.task.chain.DefaultVersionLink;
import app.eventbus.Analytics;
import app.home.item.GameAdItemData;
import app.init.InitManager;
import app.base.util.AppContext;
import app.base.util.NetworkUtils;
import app.base.util.ScreenUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class GameListAdPopUp extends FullScreenPopupView {
    public DialogGameListAdBinding binding;

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    /**
     * Left empty because onCreate inflates the layout into fullPopupContainer instead.
     */
    @Override
    public void addInnerContent() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the two setup calls below, which read binding and would find nothing to
        // wire if it were still null.
        binding = DialogGameListAdBinding.inflate(LayoutInflater.from(getContext()), this.fullPopupContainer, true);
        setupRecyclerView();
        bindClickListeners();
        // Sent every time onCreate runs.
        Analytics.getInstance().newEvent().report(DownloadStatusCodes.GAME_LIST_AD_SHOW);
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        DialogGameListAdBinding dialogGameListAdBinding = this.binding;
        if (dialogGameListAdBinding != null) {
            ImageView ivClose = dialogGameListAdBinding.ivClose;
            if (ivClose != null) {
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Analytics.getInstance().newEvent().report(DownloadStatusCodes.GAME_LIST_AD_CLOSE);
                        // Dismissed only after the close event has been reported.
                        GameListAdPopUp.this.dismiss();
                    }
                });
            }
        }
        DialogGameListAdBinding dialogGameListAdBinding2 = this.binding;
        if (dialogGameListAdBinding2 != null) {
            ImageView ivReceive = dialogGameListAdBinding2.ivReceive;
            if (ivReceive != null) {
                ivReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Without a network nothing is downloaded and the popup stays open,
                        // showing only the no-network toast.
                        if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                            List<GameInfo> adGameList = InitManager.adGameList;
                            // A null or empty list starts no download and shows no toast, but dismiss is
                            // still called below.
                            if (adGameList != null) {
                                if (!adGameList.isEmpty()) {
                                    // Every game of the list is downloaded
                                    for (GameInfo softInfo : adGameList) {
                                        // Each task gets a DefaultVersionLink chain; the result of
                                        // startDownload is not checked, so the toast and the
                                        // receive event follow the loop whatever each call
                                        // returns.
                                        DownloadTask.Builder builder = new DownloadTask.Builder(softInfo);
                                        builder.withChain(new DefaultVersionLink());
                                        DownloadUtils.startDownload(builder.build());
                                    }
                                    // Shown once for the whole list, not once per game.
                                    ToastUtils.show("\u798f\u5229\u4e00\u952e\u9886\u53d6\u6210\u529f");
                                    Analytics.getInstance().newEvent().report(DownloadStatusCodes.GAME_LIST_AD_RECEIVE);
                                }
                            }
                            GameListAdPopUp.this.dismiss();
                        } else {
                            ToastUtils.show(R.string.gp_game_no_net);
                        }
                    }
                });
            }
        }
    }

    /**
     * 设置RecyclerView
     */
    public final void setupRecyclerView() {
        DialogGameListAdBinding dialogGameListAdBinding = this.binding;
        if (dialogGameListAdBinding != null) {
            RecyclerView recyclerView = dialogGameListAdBinding.recyclerView;
            if (recyclerView != null) {
                // The layout manager is set even when the list is null or empty; in that case no
                // adapter is attached.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }
        List<GameInfo> adGameList = InitManager.adGameList;
        if (adGameList != null) {
            if (!adGameList.isEmpty()) {
                // Each GameInfo is wrapped in a GameAdItemData in the same order, so adapter
                // positions match adGameList indices.
                ArrayList<GameAdItemData> dataList = new ArrayList<>();
                for (GameInfo record : adGameList) {
                    GameAdItemData itemData = new GameAdItemData();
                    itemData.setData(record);
                    dataList.add(itemData);
                }
                DialogGameListAdBinding dialogGameListAdBinding2 = this.binding;
                if (dialogGameListAdBinding2 != null) {
                    RecyclerView recyclerView = dialogGameListAdBinding2.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(new GameListAdAdapter(dataList));
                    }
                }
            }
        }
        DialogGameListAdBinding dialogGameListAdBinding3 = this.binding;
        if (dialogGameListAdBinding3 != null) {
            RecyclerView recyclerView = dialogGameListAdBinding3.recyclerView;
            if (recyclerView != null) {
                // addItemDecoration adds to any decorations already present, so each call of this
                // method stacks another set of offsets.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int childAdapterPosition = parent.getChildAdapterPosition(view);
                        RecyclerView.Adapter adapter = parent.getAdapter();
                        // With no adapter itemCount becomes -1, so itemCount - 1 is -2, a position
                        // that never matches, and only the first-item and default branches can
                        // apply.
                        int itemCount = adapter != null ? adapter.getItemCount() : -1;
                        // With three items, position 0 gets 6dp top and 8dp bottom, position 1
                        // gets 8dp bottom and position 2 gets 6dp bottom. A one-item list takes
                        // only this first branch, because the position-0 test comes first.
                        if (childAdapterPosition == 0) {
                            outRect.top = ScreenUtils.dp2px(GameListAdPopUp.this.getContext(), 6.0F);
                            outRect.bottom = ScreenUtils.dp2px(GameListAdPopUp.this.getContext(), 8.0F);
                        } else if (childAdapterPosition == itemCount - 1) {
                            outRect.bottom = ScreenUtils.dp2px(GameListAdPopUp.this.getContext(), 6.0F);
                        } else {
                            outRect.bottom = ScreenUtils.dp2px(GameListAdPopUp.this.getContext(), 8.0F);
                        }
                    }
                });
            }
        }
    }

    public final DialogGameListAdBinding getBinding() {
        return binding;
    }

    /**
     * Replacing the binding after onCreate does not move the adapter or listeners, which stay on
     * the views of the earlier binding.
     */
    public final void setBinding(DialogGameListAdBinding binding) {
        this.binding = binding;
    }

    public GameListAdPopUp(Context context) {
        super(context);
    }
}
