/*
 * Measures and taps the basic widgets on bare Robolectric activities to pin down their behaviour.
 * It covers FlowLayout's wrapping arithmetic and TabIndicator staying in step with a ViewPager in
 * both directions. It also covers ExpandableTextView toggling its line limit on tap unless its
 * click block takes the tap. Each test builds its own views, so nothing is shared between them.
 */
package com.veltevio.basic_lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules the lists and tabbed screens rest on: tag rows wrap at their width, tabs follow the pager. */
@RunWith(RobolectricTestRunner.class)
public class BasicWidgetsTest {

    /**
     * A plain view with fixed layout params, so the sizes the flow layout measures are exact.
     */
    private static View fixed(Activity activity, int width, int height) {
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    @Test
    public void flowLayoutStartsANewRowWhenATagPassesItsWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity);
        // With zero padding, the offsets below come from the spacing alone.
        flow.setPadding(0, 0, 0, 0);
        // 100px wide; at density 1 the spacing is 5px: 40 + 5 + 40 = 85 fits, a third tag would end at 130.
        for (int i = 0; i < 3; i++) {
            flow.addView(fixed(activity, 40, 15));
        }
        // An exact width of 100 and an unspecified height let the layout choose its own height.
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());

        assertEquals(0, flow.getChildAt(0).getTop());
        assertEquals(45, flow.getChildAt(1).getLeft());
        // The third tag wraps to the left edge one tag height plus the spacing down: 15 + 5 = 20.
        // The layout's height is then 20 + 15 = 35.
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
        assertEquals(35, flow.getMeasuredHeight());
        for (int i = 0; i < flow.getChildCount(); i++) {
            // No tag may run past the 100px width.
            assertTrue(flow.getChildAt(i).getRight() <= 100);
        }
    }

    @Test
    public void tabIndicatorFollowsThePagerAndTurnsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TabIndicator indicator = new TabIndicator(activity);
        ViewPager pager = new ViewPager(activity);
        // The pager gets a generated id before the fragment adapter is attached.
        pager.setId(View.generateViewId());
        root.addView(indicator, new LinearLayout.LayoutParams(300, 40));
        root.addView(pager, new LinearLayout.LayoutParams(300, 300));
        activity.setContentView(root);

        List<TabIndicator.TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabIndicator.TabInfo(0, "收入记录", new Fragment()));
        tabs.add(new TabIndicator.TabInfo(1, "提现记录", new Fragment()));
        // The indicator is tied to the pager before the adapter is set, and refresh then builds
        // the strip from the two tabs.
        indicator.init(0, tabs, pager, activity);
        indicator.refresh();
        pager.setAdapter(new ViewPagerAdapter(activity.getSupportFragmentManager(), tabs));
        // The tab views are the children of the sliding layout's first child.
        ViewGroup strip = (ViewGroup) indicator.getSlidingTabLayout().getChildAt(0);
        assertEquals(2, strip.getChildCount());
        assertTrue(strip.getChildAt(0).isSelected());

        // Turning the pager moves the selection on the strip.
        pager.setCurrentItem(1);
        assertEquals(1, indicator.getCurrentTab());
        assertTrue(strip.getChildAt(1).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());

        // Tapping a tab turns the pager back to it.
        strip.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(strip.getChildAt(0).isSelected());
    }

    @Test
    public void expandableTextUnfoldsOnTapUnlessTheBlockTakesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableTextView text = new ExpandableTextView(activity);
        // Whatever line limit the view starts with counts as folded.
        int folded = text.getMaxLines();
        text.performClick();
        // One tap unfolds to no limit, and a second tap folds back.
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        text.performClick();
        assertEquals(folded, text.getMaxLines());

        // A block that returns true takes the tap, so the limit stays folded.
        text.setOnClickBlock(() -> true);
        text.performClick();
        assertEquals(folded, text.getMaxLines());
    }
}
