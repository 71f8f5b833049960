/*
 * Shows a bottom sheet with a title and a body text, never taller than 80% of the screen height.
 * The layout is inflated into the sheet's container by addInnerContent, and onCreate then copies
 * the title and content fields into that layout. The title also gets the typeface from
 * FontManager. A field left null leaves its view untouched, so the layout's own text stays.
 */
package com.ll.llgame.module.main.view.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.ll.llgame.databinding.ViewDetailDescBottomPopupUpBinding;
import com.lxj.xpopup.core.BottomPopupView;

import app.base.util.ScreenUtils;
import app.font.FontManager;

/**
 * Bottom popup that shows a title and a content text. Both are read only in onCreate, so set them before
 * it runs.
 */
public final class DetailDescBottomPopupView extends BottomPopupView {

    /**
     * Stays null until addInnerContent inflates the layout; onCreate checks it before every write,
     * so a null binding skips all text silently.
     */
    public ViewDetailDescBottomPopupUpBinding binding;

    @Override
    public int getMaxHeight() {
        // The int cast truncates toward zero; for example a 1920-pixel screen gives 1536, and a
        // 1281-pixel one gives 1024 rather than 1024.8.
        return (int)(ScreenUtils.getScreenHeight() * 0.8);
    }

    public final ViewDetailDescBottomPopupUpBinding getBinding() {
        return binding;
    }

    public final void setBinding(ViewDetailDescBottomPopupUpBinding viewDetailDescBottomPopupUpBinding) {
        this.binding = viewDetailDescBottomPopupUpBinding;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public String title;

    public String content;

    public DetailDescBottomPopupView(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Title and content are handled on their own, so a null title skips only the title text
        // and typeface while content is still set, and the other way round.
        String title = this.title;
        if (title != null) {
            ViewDetailDescBottomPopupUpBinding viewDetailDescBottomPopupUpBinding = this.binding;
            if (viewDetailDescBottomPopupUpBinding != null) {
                TextView titleView = viewDetailDescBottomPopupUpBinding.tvTitle;
                if (titleView != null) {
                titleView.setText(title);
                }
            }
            ViewDetailDescBottomPopupUpBinding viewDetailDescBottomPopupUpBinding2 = this.binding;
            if (viewDetailDescBottomPopupUpBinding2 != null) {
                TextView titleView = viewDetailDescBottomPopupUpBinding2.tvTitle;
                if (titleView != null) {
                    // The typeface is applied only inside the non-null title branch, so a null
                    // title also keeps the layout's default font.
                    titleView.setTypeface(FontManager.Companion.getInstance().getTypeface());
                }
            }
        }
        String content = this.content;
        if (content != null) {
            ViewDetailDescBottomPopupUpBinding viewDetailDescBottomPopupUpBinding3 = this.binding;
            if (viewDetailDescBottomPopupUpBinding3 != null) {
                TextView contentView = viewDetailDescBottomPopupUpBinding3.tvContent;
                if (contentView != null) {
                contentView.setText(content);
                }
            }
        }
    }

    @Override
    public void addInnerContent() {
        // Inflated and attached to bottomPopupContainer. onCreate reads the views through this binding.
        this.binding = ViewDetailDescBottomPopupUpBinding.inflate(LayoutInflater.from(getContext()), this.bottomPopupContainer, true);
    }
}
