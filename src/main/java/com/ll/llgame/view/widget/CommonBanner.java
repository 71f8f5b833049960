/*
 * Hosts a ViewPager whose adapter builds one rounded, center-cropped image per entry in the
 * banners list. setData copies the list, applies the data's paddings and returns to the first
 * page. onMeasure derives the height from the width, so the pictures keep a fixed ratio. Each
 * page's tap goes to onBannerClick, which tags the view, jumps, reports the event and then calls
 * the data's listener.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.helper.AdJumpHelper;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.eventbus.Analytics;
import app.eventbus.image.option.ImageOptions;
import app.home.item.BannerData;
import app.model.MineBannerData;

/**
 * A swipeable row of banner pictures (BannerData). A tap opens what the banner points to, reports
 * the data's click event (title and adID) when it has one, and passes the tapped picture, tagged
 * with a map of the banner's index, title, url and dataId, to the data's listener.
 */
public class CommonBanner extends FrameLayout {
    /** Height of a banner picture over its width. */
    private static final float PICTURE_RATIO = 120f / 345f;

    private final ViewPager pager;
    /**
     * The adapter reads only this copy, so change it only together with notifyDataSetChanged.
     */
    private final List<MineBannerData> banners = new ArrayList<>();
    /**
     * Null until setData is called. onBannerClick reads the click event id and the listener from
     * it.
     */
    private BannerData data;

    public CommonBanner(Context context) {
        this(context, null);
    }

    public CommonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new BannerAdapter());
    }

    public void setData(BannerData data) {
        this.data = data;
        banners.clear();
        // A null list leaves the pager with no pages.
        if (data.getBannerList() != null) {
            banners.addAll(data.getBannerList());
        }
        // The bottom padding is always zero here.
        setPadding(data.getPaddingStart(), data.getPaddingTop(), data.getPaddingEnd(), 0);
        // Because getItemPosition returns POSITION_NONE, every page is rebuilt, so the new images
        // replace the old ones.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The picture height follows the width. A 375 px banner with 15 px padding on each side
        // has a 345 px picture area and gets about 120 px, since the cast truncates, plus the top
        // padding.
        int pictureHeight = (int) ((width - getPaddingLeft() - getPaddingRight()) * PICTURE_RATIO);
        int height = pictureHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY overrides whatever height the parent offered, so wrap_content and match_parent
        // both end up at this height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private void onBannerClick(View view, int index) {
        MineBannerData banner = banners.get(index);
        Map<String, String> tag = new HashMap<>();
        tag.put("index", String.valueOf(index));
        tag.put("title", banner.getTitle());
        tag.put("url", banner.getJumpUrl());
        tag.put("dataId", String.valueOf(banner.getId()));
        // The tag is set before the listener runs, so the listener can read which banner was
        // tapped.
        view.setTag(tag);

        AdJumpHelper.jump(getContext(), banner);
        // Only a positive event id is reported.
        if (data.getClickEventId() > 0) {
            Analytics.EventBuilder event = Analytics.getInstance().newEvent();
            event.put("title", banner.getTitle());
            event.put("adID", String.valueOf(banner.getId()));
            event.report(data.getClickEventId());
        }
        if (data.getClickListener() != null) {
            data.getClickListener().onClick(view);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CommonImageView imageView = new CommonImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            imageView.setImage(banners.get(position).getImageUrl(), ImageOptions.defaultOptions());
            // position is fixed when the page is built. Because all pages are rebuilt on a data
            // change, it stays in step with banners.
            imageView.setOnClickListener(v -> onBannerClick(v, position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager destroy and recreate every page on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }
}
