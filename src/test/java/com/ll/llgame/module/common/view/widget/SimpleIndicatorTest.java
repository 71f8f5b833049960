/*
 * Builds a bare activity with a SimpleIndicator above a ViewPager and checks that the indicator's
 * selection and the pager's page stay in step in both directions. The indicator records selection
 * as each TabStyleConfig's view type, which assertSelected reads. Its items are reached by adapter
 * position as SimpleIndicatorTextHolder instances. The main looper is idled after every change, so
 * posted work has run before the checks.
 */
package com.ll.llgame.module.common.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.common.view.holder.SimpleIndicatorTextHolder;
import com.quanquanyouxi.apk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.data.model.TabStyleConfig;

/** The mine page's game tabs: the selected text tab follows the pager, and a tap moves the pager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleIndicatorTest {

    @Test
    public void selectedTabFollowsThePagerAndATapMovesIt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the AppCompat activity and the indicator's views
        // inflate with the app's attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        SimpleIndicator indicator = new SimpleIndicator(activity, null);
        ViewPager pager = new ViewPager(activity);
        // Fragment pages are placed into their container by view id, so the pager is given a
        // generated one.
        pager.setId(View.generateViewId());
        // Fixed heights of 120 and 600 pixels give both views a real size, so the indicator lays
        // out its items and findViewHolderForAdapterPosition can return them.
        root.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);

        List<TabStyleConfig> tabs = new ArrayList<>();
        for (String title : new String[]{"正在玩", "已预约", "已关注"}) {
            // Each tab wraps an empty Fragment; only the titles matter here.
            TabStyleConfig tab = new TabStyleConfig(new Fragment());
            tab.setTitle(title);
            tabs.add(tab);
        }
        indicator.setData(tabs, pager, activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(tabs, 0);

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(tabs, 2);
        SimpleIndicatorTextHolder selected =
                (SimpleIndicatorTextHolder) indicator.findViewHolderForAdapterPosition(2);
        assertEquals("已关注", selected.binding.indicatorItem.getText().toString());
        // The selected tab is bold at the title size (17sp), the others plain at 15sp.
        assertEquals(Typeface.BOLD, selected.binding.indicatorItem.getTypeface().getStyle());
        // getTextSize is in pixels, so the sp values are scaled by scaledDensity; at a scale of
        // 2.0, 17sp is 34px and 15sp is 30px.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(17f * density, selected.binding.indicatorItem.getTextSize(), 0.01f);
        SimpleIndicatorTextHolder other =
                (SimpleIndicatorTextHolder) indicator.findViewHolderForAdapterPosition(0);
        assertEquals(15f * density, other.binding.indicatorItem.getTextSize(), 0.01f);

        // Clicking the item at position 1 must move the pager to page 1 and move the selection
        // with it.
        indicator.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertSelected(tabs, 1);
    }

    /** View type 2 marks the selected tab, 1 the others. */
    private static void assertSelected(List<TabStyleConfig> tabs, int selected) {
        // The message names the tab index whose view type is wrong.
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals("tab " + i, i == selected ? 2 : 1, tabs.get(i).getViewType());
        }
    }
}
