/*
 * Binds one RebatePost to a title and a content text inflated from one layout. bind picks the
 * content's line limit from the DisplayType, so the same view serves both list rows and the detail
 * screen.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;

import app.model.RebatePost;
import app.proto.model.PostBase;

/**
 * Content of a recharge-rebate post: its title and text; in a list the text is cut to three
 * lines, in the detail it is shown in full.
 */
public class GameDetailRebateView extends LinearLayout {

    /** Where the post is shown. */
    public enum DisplayType {
        TYPE_LIST,
        TYPE_DETAIL
    }

    private final TextView title;
    private final TextView content;

    public GameDetailRebateView(Context context) {
        this(context, null);
    }

    public GameDetailRebateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attached to this, so the title and content lookups below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.game_detail_fanli_view, this, true);
        title = findViewById(R.id.game_detail_fanli_view_title);
        content = findViewById(R.id.game_detail_fanli_view_content);
    }

    public void bind(RebatePost post, DisplayType type) {
        PostBase base = post.getBase();
        title.setText(base.getTitle());
        // A post with no title hides the title row instead of leaving an empty line.
        title.setVisibility(TextUtils.isEmpty(base.getTitle()) ? GONE : VISIBLE);
        content.setText(base.getContent());
        // Both branches set both the line limit and the ellipsis, because a view bound again keeps
        // whatever values the previous bind left.
        if (type == DisplayType.TYPE_LIST) {
            content.setMaxLines(3);
            content.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            content.setMaxLines(Integer.MAX_VALUE);
            content.setEllipsize(null);
        }
    }
}
