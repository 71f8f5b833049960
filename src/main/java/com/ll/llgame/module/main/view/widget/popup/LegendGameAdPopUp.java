/*
 * Full-screen ad popup that features the first game of InitManager.adGameList with its name, icon,
 * tags, coupon text and a download button, and lists the remaining games below it. onCreate
 * inflates the layout into fullPopupContainer. main then fills the views and wires the download,
 * download-all and coupon buttons, bindClickListeners wires close, and a show event is reported.
 * All of main is skipped when adGameList is null or empty, which leaves only the close button
 * wired. The single-download handler keeps the first game captured when main ran, but download-all
 * reads adGameList again at click time.
 */
package com.ll.llgame.module.main.view.widget.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.databinding.DialogLegendGameAdBinding;
import com.ll.llgame.module.main.view.adapter.LegendGameAdAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.quanquanyouxi.apk.R;

import app.model.GameInfo;
import app.model.GameInfo;
import app.model.SoftBase;
import app.model.TagInfo;
import app.model.Thumbnail;
import app.model.VoucherInfo;
import app.download.codes.DownloadStatusCodes;
import app.download.task.DownloadTask;
import app.download.task.DownloadUtils;
import app.download.task.chain.DefaultVersionLink;
import app.eventbus.Analytics;
import app.game.detail.util.TagViewHelper;
import app.home.item.GameAdItemData;
import app.init.InitManager;
import app.base.util.AppContext;
import app.base.util.NetworkUtils;
import app.base.util.ScreenUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class LegendGameAdPopUp extends FullScreenPopupView {
    public DialogLegendGameAdBinding binding;

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    /**
     * Empty because onCreate inflates the layout itself.
     */
    @Override
    public void addInnerContent() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before main and bindClickListeners, which both read binding and skip their
        // view work while it is null.
        binding = DialogLegendGameAdBinding.inflate(LayoutInflater.from(getContext()), this.fullPopupContainer, true);
        main();
        bindClickListeners();
        // Reported every time onCreate runs, after all views and listeners are set up.
        Analytics.getInstance().newEvent().report(DownloadStatusCodes.LEGEND_AD_SHOW);
    }

    public final void main() {
        List<GameInfo> adGameList = InitManager.adGameList;
        if (adGameList != null) {
            if (!adGameList.isEmpty()) {
                // firstItem is final so the anonymous listeners below can capture it; they keep
                // this game even if adGameList changes later.
                final GameInfo firstItem = adGameList.get(0);
                ArrayList<GameInfo> list = new ArrayList<>();
                list.add(firstItem);
                list.add(firstItem);
                list.add(firstItem);
                list.add(firstItem);
                DialogLegendGameAdBinding dialogLegendGameAdBinding = this.binding;
                if (dialogLegendGameAdBinding != null) {
                    TextView tvGameName = dialogLegendGameAdBinding.tvGameName;
                    if (tvGameName != null) {
                        GameInfo softInfo = firstItem;
                        // The first game must carry a non-null base, thumbnail and voucher info,
                        // since getBase, getThumbnail and getVoucherInfo results are used here and
                        // below without checks.
                        SoftBase base = softInfo.getBase();
                        tvGameName.setText(base.getAppName());
                    }
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding2 = this.binding;
                if (dialogLegendGameAdBinding2 != null) {
                    CommonImageView ivGameIcon = dialogLegendGameAdBinding2.ivGameIcon;
                    if (ivGameIcon != null) {
                        GameInfo softInfo = firstItem;
                        SoftBase base = softInfo.getBase();
                        Thumbnail thumbnail = base.getThumbnail();
                        ivGameIcon.setImage(thumbnail.getUrl(), R.drawable.default_icon);
                    }
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding3 = this.binding;
                if (dialogLegendGameAdBinding3 != null) {
                    TextView tvGameName = dialogLegendGameAdBinding3.tvGameName;
                    if (tvGameName != null) {
                        ViewTreeObserver viewTreeObserver = tvGameName.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // Tags are laid out once the game name has its measured width
                            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    DialogLegendGameAdBinding currentBinding = LegendGameAdPopUp.this.getBinding();
                                    if (currentBinding != null) {
                                        TextView nameView = currentBinding.tvGameName;
                                        if (nameView != null) {
                                            ViewTreeObserver observer = nameView.getViewTreeObserver();
                                            if (observer != null) {
                                                // The listener removes itself on its first call, so
                                                // tags are added once instead of before every frame.
                                                observer.removeOnPreDrawListener(this);
                                            }
                                        }
                                    }
                                    // Returning true lets the pending draw go ahead in both cases.
                                    if (LegendGameAdPopUp.this.getBinding() == null) {
                                        return true;
                                    }
                                    DialogLegendGameAdBinding tagBinding = LegendGameAdPopUp.this.getBinding();
                                    FlowLayout flowTags = tagBinding != null ? tagBinding.flowTags : null;
                                    GameInfo softInfo = firstItem;
                                    List<TagInfo> tagsList = softInfo.getTagsList();
                                    TextView nameView = LegendGameAdPopUp.this.getBinding().tvGameName;
                                    // The measured width of the name view is passed on, which is
                                    // only known after layout and is why this runs in onPreDraw
                                    // rather than directly in main.
                                    TagViewHelper.addTags(flowTags, tagsList, nameView.getWidth(), true);
                                    return true;
                                }
                            });
                        }
                    }
                }
                Context context = getContext();
                Resources resources = context.getResources();
                Object[] couponArgs = new Object[1];
                GameInfo couponSoftInfo = firstItem;
                VoucherInfo voucherInfo = couponSoftInfo.getVoucherInfo();
                couponArgs[0] = voucherInfo.getAllValue();
                // The coupon string is filled with the voucher's total value, then split into
                // three size ranges: the first character at 13sp, the middle at 33sp and the last
                // three characters at 14sp. For example, a 7-character result gets 13sp on index
                // 0, 33sp on indices 1 to 3 and 14sp on 4 to 6. It needs at least four characters
                // so the middle range from 1 to length-3 does not end before it starts.
                String couponText = resources.getString(R.string.legend_game_coupon_name, couponArgs);
                SpannableString couponSpannable = new SpannableString(couponText);
                // Flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's
                // edges does not take its size; sp2px results are cast to int pixels.
                couponSpannable.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(getResources(), 13.0F)), 0, 1, 33);
                couponSpannable.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(getResources(), 33.0F)), 1, couponText.length() - 3, 33);
                couponSpannable.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(getResources(), 14.0F)), couponText.length() - 3,
                        couponText.length(), 33);
                DialogLegendGameAdBinding dialogLegendGameAdBinding4 = this.binding;
                if (dialogLegendGameAdBinding4 != null) {
                    TextView tvCoupon = dialogLegendGameAdBinding4.tvCoupon;
                    if (tvCoupon != null) {
                        tvCoupon.setText(couponSpannable);
                    }
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding5 = this.binding;
                if (dialogLegendGameAdBinding5 != null) {
                    TextView tvSuitable = dialogLegendGameAdBinding5.tvSuitable;
                    if (tvSuitable != null) {
                        Context suitableContext = getContext();
                        Resources suitableResources = suitableContext.getResources();
                        Object[] suitableArgs = new Object[1];
                        GameInfo softInfo = firstItem;
                        SoftBase base = softInfo.getBase();
                        suitableArgs[0] = base.getAppName();
                        tvSuitable.setText(suitableResources.getString(R.string.legend_game_suitable, suitableArgs));
                    }
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding6 = this.binding;
                if (dialogLegendGameAdBinding6 != null) {
                    RecyclerView recyclerView = dialogLegendGameAdBinding6.recyclerView;
                    if (recyclerView != null) {
                        // The layout manager is set before the adapter is attached below.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                }
                // subList returns a view backed by adGameList, not a copy; the loop below copies
                // its entries into dataList before the adapter gets them. With a single game
                // subList(1, 1) is empty, so nothing is listed under the header.
                List<GameInfo> allGames = InitManager.adGameList;
                int size = allGames.size();
                // Every game except the first one, which has its own header
                final List<GameInfo> otherGames = InitManager.adGameList.subList(1, size);
                ArrayList<GameAdItemData> dataList = new ArrayList<>();
                for (GameInfo record : otherGames) {
                    GameAdItemData itemData = new GameAdItemData();
                    itemData.setData(record);
                    dataList.add(itemData);
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding7 = this.binding;
                if (dialogLegendGameAdBinding7 != null) {
                    RecyclerView recyclerView = dialogLegendGameAdBinding7.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(new LegendGameAdAdapter(dataList));
                    }
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding8 = this.binding;
                if (dialogLegendGameAdBinding8 != null) {
                    RecyclerView recyclerView = dialogLegendGameAdBinding8.recyclerView;
                    if (recyclerView != null) {
                        // Position 0 gets 9dp top and 5dp bottom; every other item gets only 5dp
                        // bottom. With three items the gaps from top down are 9, 5, 5 and 5dp.
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                    RecyclerView.State state) {
                                if (parent.getChildAdapterPosition(view) == 0) {
                                    outRect.top = ScreenUtils.dp2px(LegendGameAdPopUp.this.getContext(), 9.0F);
                                    outRect.bottom = ScreenUtils.dp2px(LegendGameAdPopUp.this.getContext(), 5.0F);
                                } else {
                                    outRect.bottom = ScreenUtils.dp2px(LegendGameAdPopUp.this.getContext(), 5.0F);
                                }
                            }
                        });
                    }
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding9 = this.binding;
                if (dialogLegendGameAdBinding9 != null) {
                    ImageView ivDownload = dialogLegendGameAdBinding9.ivDownload;
                    if (ivDownload != null) {
                        ivDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // Unlike download-all, no network check is made here and the popup
                                // stays open after the click.
                                DownloadTask.Builder builder = new DownloadTask.Builder(firstItem);
                                builder.withChain(new DefaultVersionLink());
                                // Only a result other than -1 switches the icon to downloading,
                                // reports the event and shows the toast; on -1 nothing visible
                                // changes, so the button can be tapped again.
                                if (DownloadUtils.startDownload(builder.build()) != -1) {
                                    DialogLegendGameAdBinding currentBinding = LegendGameAdPopUp.this.getBinding();
                                    if (currentBinding != null) {
                                        ImageView downloadView = currentBinding.ivDownload;
                                        if (downloadView != null) {
                                            downloadView.setImageResource(R.drawable.ic_legend_game_downloading);
                                        }
                                    }
                                    Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                                    GameInfo softInfo = firstItem;
                                    SoftBase base = softInfo.getBase();
                                    // gameID is sent as the decimal string of getGameId, and
                                    // appName as the plain name of the same first game.
                                    event.put("gameID", String.valueOf(base.getGameId()));
                                    GameInfo nameSoftInfo = firstItem;
                                    SoftBase nameBase = nameSoftInfo.getBase();
                                    event.put("appName", nameBase.getAppName());
                                    event.report(DownloadStatusCodes.LEGEND_AD_DOWNLOAD);
                                    ToastUtils.show("\u6e38\u620f\u540e\u53f0\u4e0b\u8f7d\u4e2d");
                                }
                            }
                        });
                    }
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding10 = this.binding;
                if (dialogLegendGameAdBinding10 != null) {
                    ImageView ivDownloadAll = dialogLegendGameAdBinding10.ivDownloadAll;
                    if (ivDownloadAll != null) {
                        ivDownloadAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                try {
                                    // Read again at click time, so it may differ from the games
                                    // that main placed on screen.
                                    List<GameInfo> currentGames = InitManager.adGameList;
                                    if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                                        // At most six games are downloaded
                                        for (GameInfo record : currentGames.size() > 5 ? currentGames.subList(0, 6) : currentGames) {
                                            DownloadTask.Builder builder = new DownloadTask.Builder(record);
                                            builder.withChain(new DefaultVersionLink());
                                            DownloadUtils.startDownload(builder.build());
                                            Thread.sleep(20L);
                                        }
                                        // One toast and one event cover the whole batch, and
                                        // dismiss follows only after all starts, so with no
                                        // network the popup stays open.
                                        ToastUtils.show("\u6e38\u620f\u540e\u53f0\u4e0b\u8f7d\u4e2d");
                                        Analytics.getInstance().newEvent().report(DownloadStatusCodes.LEGEND_AD_DOWNLOAD_ALL);
                                        LegendGameAdPopUp.this.dismiss();
                                    } else {
                                        ToastUtils.show(R.string.gp_game_no_net);
                                    }
                                } catch (Throwable throwable) {
                                    // Any throwable, including an InterruptedException from the
                                    // sleep, leaves onClick unchanged through rethrow rather than
                                    // being wrapped or swallowed.
                                    throw rethrow(throwable);
                                }
                            }

                            // Rethrows checked exceptions such as InterruptedException without wrapping them
                            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                throw (T) thrown;
                            }
                        });
                    }
                }
                DialogLegendGameAdBinding dialogLegendGameAdBinding11 = this.binding;
                if (dialogLegendGameAdBinding11 != null) {
                    FrameLayout flCoupon = dialogLegendGameAdBinding11.flCoupon;
                    if (flCoupon != null) {
                        flCoupon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                DialogLegendGameAdBinding currentBinding = LegendGameAdPopUp.this.getBinding();
                                if (currentBinding != null) {
                                    FrameLayout couponView = currentBinding.flCoupon;
                                    if (couponView != null) {
                                        // Only the background and a toast change here; no coupon
                                        // request is made in this code, and each further click
                                        // repeats both.
                                        couponView.setBackgroundResource(R.drawable.bg_legend_coupon_has_got);
                                    }
                                }
                                ToastUtils.show("\u5df2\u9886\u53d6\uff0c\u4e0b\u8f7d\u6e38\u620f\u5373\u53ef\u4f7f\u7528");
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        DialogLegendGameAdBinding dialogLegendGameAdBinding = this.binding;
        if (dialogLegendGameAdBinding != null) {
            ImageView ivClose = dialogLegendGameAdBinding.ivClose;
            if (ivClose != null) {
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The close event is sent before dismiss is called.
                        Analytics.getInstance().newEvent().report(DownloadStatusCodes.LEGEND_AD_CLOSE);
                        LegendGameAdPopUp.this.dismiss();
                    }
                });
            }
        }
    }

    public final DialogLegendGameAdBinding getBinding() {
        return binding;
    }

    public final void setBinding(DialogLegendGameAdBinding binding) {
        // Replacing the binding after onCreate leaves the listeners, adapter and pre-draw listener
        // on the views of the earlier binding.
        this.binding = binding;
    }

    public LegendGameAdPopUp(Context context) {
        super(context);
    }
}
