/*
 * Keeps one expanded flag and maps it onto setMaxLines: 3 lines folded and Integer.MAX_VALUE lines
 * unfolded. The click listener set in the constructor offers each tap to the optional OnClickBlock
 * first and toggles the flag only if the block does not take it.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text shown folded to a few lines; a tap unfolds it or folds it back, unless the
 * {@link OnClickBlock} takes the tap.
 */
public class ExpandableTextView extends TextView {

    /** Asked on every tap; returning true takes the tap, so the text does not fold or unfold. */
    public interface OnClickBlock {
        boolean onClickBlock();
    }

    private static final int FOLDED_LINES = 3;

    private boolean expanded;
    private OnClickBlock onClickBlock;

    public ExpandableTextView(Context context) {
        // Chains to the two-argument constructor, so views built in code get the same fold and
        // click setup.
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        // A later setOnClickListener call on this view replaces this listener, and taps then no
        // longer fold or unfold the text.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no block set, every tap toggles.
                if (onClickBlock != null && onClickBlock.onClickBlock()) {
                    return;
                }
                setExpanded(!expanded);
            }
        });
    }

    public void setOnClickBlock(OnClickBlock block) {
        this.onClickBlock = block;
    }

    /** Shows all lines (true) or only the first few (false). */
    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
