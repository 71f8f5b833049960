/*
 * Builds its whole layout in code: a FrameLayout with the back image at the start, a centred
 * single-line title, and a horizontal group at the end. That group holds the second image, the
 * right image and the right text, in that order. The right-hand views start GONE, and each setter
 * that gives one an icon or text also makes it visible. hideRightImg is the only call that hides
 * one again. Callers may insert their own views into the group with addRightView.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;

/**
 * The screens' title bar: a back button on the left (icon_black_back until told otherwise), the
 * title in the middle, and on the right up to two image buttons and a text button, each shown
 * once it is given a click listener.
 */
public class GPGameTitleBar extends FrameLayout {

    private final ImageView leftImg;
    private final TextView midTitle;
    private final ImageView rightImg;
    private final ImageView secondRightImg;
    private final TextView rightText;
    private final LinearLayout rightGroup;

    public GPGameTitleBar(Context context) {
        this(context, null);
    }

    public GPGameTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used for the right text's side padding.
        int padding = dp(12);
        setBackgroundColor(Color.WHITE);
        // Only a minimum. The children use MATCH_PARENT, so they take whatever height the bar is
        // given.
        setMinimumHeight(dp(48));

        leftImg = new ImageView(context);
        // Given R.id.left_img, so findViewById on the bar finds the back button.
        leftImg.setId(R.id.left_img);
        leftImg.setScaleType(ImageView.ScaleType.CENTER);
        leftImg.setImageResource(R.drawable.icon_black_back);
        addView(leftImg, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        midTitle = new TextView(context);
        midTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        midTitle.setTextColor(Color.parseColor("#FF222222"));
        midTitle.setSingleLine(true);
        midTitle.setEllipsize(TextUtils.TruncateAt.END);
        midTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // Equal 96 dp margins on both sides keep the title clear of the 48 dp back button and keep
        // it centred. A longer title is cut with an ellipsis.
        titleParams.leftMargin = dp(96);
        titleParams.rightMargin = dp(96);
        addView(midTitle, titleParams);

        LinearLayout right = new LinearLayout(context);
        rightGroup = right;
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        secondRightImg = newRightImage(context);
        // Added before rightImg, so it sits to the left of it.
        right.addView(secondRightImg, new LinearLayout.LayoutParams(dp(40), LayoutParams.MATCH_PARENT));
        rightImg = newRightImage(context);
        right.addView(rightImg, new LinearLayout.LayoutParams(dp(40), LayoutParams.MATCH_PARENT));
        rightText = new TextView(context);
        rightText.setId(R.id.right_text);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(Color.parseColor("#FF2D7CF6"));
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(padding, 0, padding, 0);
        // Stays hidden until setRightText or setRightTextOnClickListener(int, ...) gives it a
        // text.
        rightText.setVisibility(GONE);
        right.addView(rightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private ImageView newRightImage(Context context) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setVisibility(GONE);
        return image;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. For example, 17 dp at density 1.5 is 25.5 px, and adding
        // 0.5 gives 26.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        midTitle.setText(title);
    }

    public void setTitle(int titleRes) {
        midTitle.setText(titleRes);
    }

    /** The title's text view. */
    public TextView getMidTitle() {
        return midTitle;
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Click listener of the left (back) button, which keeps its icon. */
    public void setLeftImgOnClickListener(OnClickListener listener) {
        leftImg.setOnClickListener(listener);
    }

    /** Icon and click listener of the left button. */
    public void setLeftImgOnClickListener(int iconRes, OnClickListener listener) {
        leftImg.setImageResource(iconRes);
        leftImg.setOnClickListener(listener);
    }

    /** Shows the right image button with this icon and click listener. */
    public void setRightImgOnClickListener(int iconRes, OnClickListener listener) {
        rightImg.setImageResource(iconRes);
        rightImg.setOnClickListener(listener);
        rightImg.setVisibility(VISIBLE);
    }

    /** Shows the image button left of the right one with this icon and click listener. */
    public void setSecondRightButton(int iconRes, OnClickListener listener) {
        secondRightImg.setImageResource(iconRes);
        secondRightImg.setOnClickListener(listener);
        secondRightImg.setVisibility(VISIBLE);
    }

    /** Puts a caller's view (a follow button, say) among the right-hand buttons, at index from the left. */
    public void addRightView(View view, int index) {
        // index counts the group's current children, including hidden ones: 0 is the second image,
        // 1 the right image and 2 the right text. So index 0 puts the view left of all of them.
        rightGroup.addView(view, index);
    }

    public void hideRightImg() {
        // Hides only the right image. The second image and the text keep their state.
        rightImg.setVisibility(GONE);
    }

    /** Shows the right text button with this text. */
    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    /** Click listener of the right text button. */
    public void setRightTextOnClickListener(OnClickListener listener) {
        // Sets only the listener. The text stays hidden until setRightText is called.
        rightText.setOnClickListener(listener);
    }

    /** Shows the right text button with this text and click listener. */
    public void setRightTextOnClickListener(int textRes, OnClickListener listener) {
        rightText.setText(textRes);
        rightText.setOnClickListener(listener);
        rightText.setVisibility(VISIBLE);
    }
}
