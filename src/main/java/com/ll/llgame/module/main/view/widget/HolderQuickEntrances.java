/*
 * Shows a CouponListItem as a horizontal strip of entries with a small bar that slides as the
 * strip scrolls. The constructor sets up the list, its spacing and the scroll listener once, and
 * setData wraps each coupon in a CouponHolder and installs a new adapter. The spacing decoration
 * reads mData's coupon count, so it relies on setData having bound the same list that the adapter
 * shows.
 */
package com.ll.llgame.module.main.view.widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.main.view.adapter.QuickEntranceItemAdapter;
import com.quanquanyouxi.apk.R;

import app.model.MineBannerData;
import app.home.item.CouponHolder;
import app.home.item.CouponListItem;
import app.base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HolderQuickEntrances extends BaseViewHolder<CouponListItem> {

  public RecyclerView recyclerView;
  public View progressView;

  public class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(
        Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      // The first entry gets 15dp before it and 8dp after, the last gets only 15dp after, and the
      // others get 8dp after. A single entry takes the first branch. A negative position means the
      // view has no adapter position, so no offsets are set.
      int position = parent.getChildAdapterPosition(view);
      if (position < 0) {
        return;
      }
      if (position == 0) {
        outRect.set(ScreenUtils.dp2px(mContext, 15.0F), 0, ScreenUtils.dp2px(mContext, 8.0F), 0);
      } else if (position == mData.getCoupons().size() - 1) {
        outRect.set(0, 0, ScreenUtils.dp2px(mContext, 15.0F), 0);
      } else {
        outRect.set(0, 0, ScreenUtils.dp2px(mContext, 8.0F), 0);
      }

    }
  }

  public HolderQuickEntrances(View itemView) {
    super(itemView);

    recyclerView = itemView.findViewById(R.id.quick_entrance_layout);
    recyclerView.setLayoutManager(
        new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    recyclerView.addItemDecoration(new SpacingDecoration());
    progressView = itemView.findViewById(R.id.quick_entrance_progress);

    // These layout params are captured once and changed on every scroll, then reassigned so that
    // the bar is laid out again.
    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressView
        .getLayoutParams();

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(
          @NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(
          @NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The bar's left margin maps scroll progress onto 0 to 15dp. With range 1500, extent 1000
        // and offset 250, dxTotal is 500, and at 3x density the margin is 45 * 250 / 500 = 22px
        // after integer division. When the content fits, dxTotal is 0 and the margin stays 0.
        int viewWidth = recyclerView.computeHorizontalScrollExtent();
        int dxTotal = recyclerView.computeHorizontalScrollRange() - viewWidth;
        int dxCurrent = recyclerView.computeHorizontalScrollOffset();
        int space = ScreenUtils.dp2px(mContext, 15.0F);
        Log.i("recyclerView", "scroll " + dxTotal + " " + dxCurrent);
        // 按滑动比例移动进度条
        layoutParams.setMargins(dxTotal > 0 ? space * dxCurrent / (dxTotal) : 0, 0, 0, 0);
        progressView.setLayoutParams(layoutParams);
      }
    });
  }

  @Override
  public void setData(CouponListItem data) {
    super.setData(data);

    // Each coupon becomes a CouponHolder, and a fresh adapter replaces the previous one on every
    // bind.
    List<CouponHolder> entrances = new ArrayList<>();
    for (MineBannerData couponData : data.getCoupons()) {
      CouponHolder holderData = new CouponHolder();
      holderData.setCoupon(couponData);
      entrances.add(holderData);
    }

    QuickEntranceItemAdapter adapter = new QuickEntranceItemAdapter(entrances);
    recyclerView.setAdapter(adapter);
  }
}
