package shared.app.core.module.mine.view.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A label beside the user's nickname on the mine page: the month-card label (shown while the user
 * has one, a tap opens its page) or a label of a given size.
 */
public class MineLabelView {
    private final TextView view;

    public MineLabelView(Context context) {
        view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        view.setTextColor(Color.parseColor("#8A5A00"));
        view.setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        view.setPadding((int) (6 * density), 0, (int) (6 * density), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFE3A3"));
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, (int) (16 * density));
        params.rightMargin = (int) (6 * density);
        view.setLayoutParams(params);
    }

    public View getView() {
        return view;
    }

    /** Shows the month-card label when visible; a tap runs the click. */
    public void setVisibleWithClick(boolean visible, Function0<Unit> click) {
        view.setText("月卡");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> click.invoke());
    }

    /** Sizes the label in pixels; a zero size hides it. */
    public void setSize(int width, int height) {
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.setVisibility(width > 0 && height > 0 ? View.VISIBLE : View.GONE);
    }
}
