/*
 * Lays out a horizontal row of a one-line, selectable code text and a copy button, both built in
 * code. The setters only store values. Nothing changes on screen until refresh() writes the stored
 * code into its template and hides the button when the code is empty. The copy tap puts the stored
 * code on the clipboard, labelled with the gift title, and shows a toast. Callers therefore set
 * the values, then call refresh().
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;

import app.util.ToastUtils;

/**
 * The code of a claimed gift with a copy button. The holders set the gift (game name, package,
 * title, id, code) and the page it is shown on (src: 1 my gifts, 2 gift detail), then call
 * refresh(); the button puts the code on the clipboard.
 */
public class GiftCodeView extends LinearLayout {

    private final TextView codeText;
    private final TextView copyButton;

    // The gift whose code is shown, and the page showing it.
    private String gameName = "";
    private String pkgName = "";
    private String giftTitle = "";
    private long giftId;
    private String giftCode = "";
    private int src;

    public GiftCodeView(Context context) {
        // Delegates with null attributes, so both construction paths build the same two children.
        this(context, null);
    }

    public GiftCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        codeText = new TextView(context);
        codeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        codeText.setTextColor(Color.parseColor("#FF272B37"));
        codeText.setSingleLine(true);
        codeText.setEllipsize(TextUtils.TruncateAt.END);
        codeText.setTextIsSelectable(true);
        // Width 0 with weight 1 lets the code take whatever space the button leaves, ellipsizing
        // at the end when it is too long.
        addView(codeText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        copyButton = new TextView(context);
        copyButton.setText(R.string.gift_btn_copy);
        copyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        copyButton.setTextColor(Color.parseColor("#FFFF7A1A"));
        copyButton.setBackgroundResource(R.drawable.bg_gift_label);
        // Converts 10dp to pixels for the display. At density 3 that is 30 px of horizontal
        // padding and 7 px of vertical padding, since 30 / 4 is integer division.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        copyButton.setPadding(padding, padding / 4, padding, padding / 4);
        copyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                copyCode();
            }
        });
        addView(copyButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftCode(String giftCode) {
        // A null code is stored as an empty string, so refresh and copyCode need only an isEmpty
        // check.
        this.giftCode = giftCode == null ? "" : giftCode;
    }

    /** The page the code is shown on: 1 my gifts, 2 gift detail. */
    public void setSrc(int src) {
        this.src = src;
    }

    /** Shows the code last set; the copy button is shown only when there is a code. */
    public void refresh() {
        // The code is the format argument of the gp_game_gift_code template; with an empty code
        // the template text is still shown.
        codeText.setText(getContext().getString(R.string.gp_game_gift_code, giftCode));
        copyButton.setVisibility(TextUtils.isEmpty(giftCode) ? GONE : VISIBLE);
    }

    private void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns when there is no clipboard service or no code, so no empty clip is set and no
        // toast appears.
        if (clipboard == null || TextUtils.isEmpty(giftCode)) {
            return;
        }
        // The clip's label is the gift title and its text the code.
        clipboard.setPrimaryClip(ClipData.newPlainText(giftTitle, giftCode));
        ToastUtils.show(getContext(), R.string.gift_code_copied);
    }
}
