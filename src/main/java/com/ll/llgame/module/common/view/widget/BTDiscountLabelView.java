/*
 * Frame layout that inflates its discount label layout into itself when constructed and exposes
 * the binding. setFanliLabel looks up the binding's btFanliLabelMini view and keeps it in
 * fanliLabelMini, so callers can reach that view through the field.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.BtDiscountLabelViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BTDiscountLabelView extends FrameLayout {
    public final BtDiscountLabelViewBinding binding;
    public TextView fanliLabelMini;

    public BTDiscountLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is true, so the inflated views become direct children of this view.
        BtDiscountLabelViewBinding inflate = BtDiscountLabelViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "BtDiscountLabelViewBindi…rom(context), this, true)");
        this.binding = inflate;
    }

    public BTDiscountLabelView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. For
        // example, mask 6 gives (context, null, 0), and mask 0 passes both values through.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * This two-argument form is the one LayoutInflater calls when the view is declared in XML.
     */
    public BTDiscountLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setFanliLabel(boolean showFanliLabel) {
        TextView textView = this.binding.btFanliLabelMini;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btFanliLabelMini");
        this.fanliLabelMini = textView;
    }
}
