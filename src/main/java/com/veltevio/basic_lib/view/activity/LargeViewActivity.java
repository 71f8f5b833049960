/*
 * Builds its whole screen in code: a black FrameLayout holding a ViewPager that fills it and a
 * white page counter pinned near the bottom. The pager's adapter makes one ImageView per URL when
 * the pager asks for it and hands it to the shared ImageLoader, while a page listener keeps the
 * counter text in step. Intent extras are read once in onCreate, so the picture list and the scale
 * choice stay fixed for the activity's life.
 */
package com.veltevio.basic_lib.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.image.option.ImageOptions;
import common.util.ImageLoader;

/**
 * Full-screen picture viewer: the pictures at KEY_PICTURE_URLS, one page each, opened at
 * KEY_PICTURE_POSITION, shown whole (KEY_PICTURE_IS_FIT_CENTER) or cropped to the screen, with
 * "n/total" at the bottom. A tap on a picture closes the viewer.
 */
public class LargeViewActivity extends Activity {

    public static final String KEY_PICTURE_URLS = "KEY_PICTURE_URLS";
    public static final String KEY_PICTURE_POSITION = "KEY_PICTURE_POSITION";
    public static final String KEY_PICTURE_IS_FIT_CENTER = "KEY_PICTURE_IS_FIT_CENTER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = getIntent().getStringArrayListExtra(KEY_PICTURE_URLS);
        // A missing URL extra becomes an empty list, so the adapter reports zero pages and the
        // counter stays blank instead of failing on null.
        final List<String> pictures = urls != null ? urls : new ArrayList<String>();
        final boolean fitCenter = getIntent().getBooleanExtra(KEY_PICTURE_IS_FIT_CENTER, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 24dp converted to pixels; at a density of 3.0 this is 72px.
        indexParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indexView, indexParams);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, since instantiateItem returns
                // it, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView picture = new ImageView(LargeViewActivity.this);
                picture.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
                picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoader.getInstance().display(picture, pictures.get(position), ImageOptions.baseOptions());
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed from the container; a page visited again is
                // rebuilt and its picture requested again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + pictures.size());
            }
        });
        // A negative or out-of-range position is ignored and the pager stays on page 0; passing
        // false jumps straight to the page without a scroll animation.
        int start = getIntent().getIntExtra(KEY_PICTURE_POSITION, 0);
        if (start >= 0 && start < pictures.size()) {
            pager.setCurrentItem(start, false);
        }
        // Set here so the counter is right even when no page change fires, such as when the viewer
        // opens on the first page, which is already current. With start 2 of 5 it reads 3/5; an
        // empty list shows nothing rather than 1/0.
        indexView.setText(pictures.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + pictures.size());
    }
}
