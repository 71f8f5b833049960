package shared.app.main.module.exchange.widget.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.base.util.AppContext;
import app.tabs.TabState;

/**
 * The account market's sort menu: one entry per sort type; choosing one closes the menu and tells
 * the listener, which stores the sort type (the market list reloads on its change). The entry of
 * the sort type in use is highlighted. show() builds the menu, showAsDropDown opens it under the
 * sort title.
 */
public class SortPopupWindow extends PopupWindow {

    /** Told the sort type the user chose. */
    public interface OnSortTypeSelectedListener {
        void onSortTypeSelected(SortPopupWindow popWindow, int sortType);
    }

    /** Sort types and their names; 6 is the default order. */
    private static final int[] SORT_TYPES = {6, 1, 2, 3};
    private static final String[] SORT_NAMES = {"综合排序", "最新上架", "价格最低", "价格最高"};

    private final LinearLayout menu;
    private String title = "";
    private OnSortTypeSelectedListener listener;

    public SortPopupWindow() {
        super(AppContext.getContext());
        menu = new LinearLayout(AppContext.getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The name of a sort type ("综合排序" for an unknown one). */
    public static String nameOf(int sortType) {
        for (int i = 0; i < SORT_TYPES.length; i++) {
            if (SORT_TYPES[i] == sortType) {
                return SORT_NAMES[i];
            }
        }
        return SORT_NAMES[0];
    }

    /** The page the menu belongs to. */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnSortTypeSelectedListener(OnSortTypeSelectedListener listener) {
        this.listener = listener;
    }

    /** Builds the menu's entries, marking the sort type in use. */
    public void show() {
        menu.removeAllViews();
        menu.setContentDescription(title);
        int current = TabState.getInstance().getHomeCount();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                menu.getResources().getDisplayMetrics());
        for (int i = 0; i < SORT_TYPES.length; i++) {
            final int sortType = SORT_TYPES[i];
            TextView entry = new TextView(menu.getContext());
            entry.setText(SORT_NAMES[i]);
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            entry.setTextColor(sortType == current ? Color.parseColor("#FF2D7CF6") : Color.parseColor("#FF272B37"));
            entry.setGravity(Gravity.CENTER_VERTICAL);
            entry.setPadding(padding * 2, padding, padding * 2, padding);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onSortTypeSelected(SortPopupWindow.this, sortType);
                    }
                }
            });
            menu.addView(entry);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        show();
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
