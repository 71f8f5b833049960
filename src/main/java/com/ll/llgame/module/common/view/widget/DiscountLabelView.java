package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.DiscountLabelViewBinding;

import app.game.detail.util.DiscountUtils;
import app.model.Discount;
import app.model.GameInfo;
import app.model.VoucherInfo2;

import app.base.util.ScreenUtils;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds six alternative label layouts. setLabelType shows one of them and points the label fields
 * at its children. bindData then turns on at most one of the discount, voucher or fanli labels.
 */
public final class DiscountLabelView extends FrameLayout {
    public final DiscountLabelViewBinding binding;

    public View labelLayout;

    public TextView discountLabel;

    public View fanliLabel;

    public TextView voucherLabel;

    public ViewGroup discountContainer;

    public DiscountLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        DiscountLabelViewBinding inflate = DiscountLabelViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "DiscountLabelViewBinding…rom(context), this, true)");
        this.binding = inflate;
    }

    public DiscountLabelView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null, and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DiscountLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static void bindData$default(DiscountLabelView view, GameInfo data, int labelType, boolean showCNYPrice, int mask, Object marker) {
        // Bit 2 of mask gives labelType 1, and bit 4 gives showCNYPrice false.
        view.bindData(data, (mask & 2) != 0 ? 1 : labelType, (mask & 4) != 0 ? false : showCNYPrice);
    }

    /** Kotlin callers leave out showCNYPrice, which defaults to false. */
    public final void bindData(GameInfo data, int labelType) {
        bindData(data, labelType, false);
    }

    private final void setFanliLabel(boolean showFanliLabel) {
        View label = this.fanliLabel;
        // With no fanli view for the layout, or a false flag, the whole view is hidden rather than
        // just the label.
        if (label == null || !showFanliLabel) {
            setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
        }
    }

    public final void setLabelType(int labelType) {
        FrameLayout frameLayout = this.binding.normalTypeLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.normalTypeLayout");
        // setFanliLabel may have hidden the whole view on an earlier bind; a reused row starts
        // visible again.
        setVisibility(View.VISIBLE);
        // All six layouts are hidden first, so only the chosen one is visible when a reused view
        // changes type.
        frameLayout.setVisibility(View.GONE);
        FrameLayout frameLayout2 = this.binding.horizontalTypeLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.horizontalTypeLayout");
        frameLayout2.setVisibility(View.GONE);
        FrameLayout frameLayout3 = this.binding.searchTypeLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.searchTypeLayout");
        frameLayout3.setVisibility(View.GONE);
        FrameLayout frameLayout4 = this.binding.normalTypeLayoutV5;
        Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.normalTypeLayoutV5");
        frameLayout4.setVisibility(View.GONE);
        FrameLayout frameLayout5 = this.binding.openServerAiRecommendTypeLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout5, "binding.openServerAiRecommendTypeLayout");
        frameLayout5.setVisibility(View.GONE);
        FrameLayout frameLayout6 = this.binding.normalTypeLayoutV5Mini;
        Intrinsics.checkNotNullExpressionValue(frameLayout6, "binding.normalTypeLayoutV5Mini");
        frameLayout6.setVisibility(View.GONE);
        // Only types 1, 2, 3, 5, 6 and 7 assign views. Type 1 clears the fanli and container views,
        // type 2 clears those and the voucher view, and type 3 clears the container view.
        switch (labelType) {
            case 1: {
                FrameLayout frameLayout7 = this.binding.normalTypeLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout7, "binding.normalTypeLayout");
                this.labelLayout = frameLayout7;
                TextView textView = this.binding.normalDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.normalDiscountLabel");
                this.discountLabel = textView;
                this.voucherLabel = this.binding.normalVoucherDiscountTag;
                this.fanliLabel = null;
                this.discountContainer = null;
                break;
            }
            case 2: {
                FrameLayout frameLayout8 = this.binding.horizontalTypeLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout8, "binding.horizontalTypeLayout");
                this.labelLayout = frameLayout8;
                TextView textView2 = this.binding.horizontalDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.horizontalDiscountLabel");
                this.discountLabel = textView2;
                this.fanliLabel = null;
                this.discountContainer = null;
                this.voucherLabel = null;
                break;
            }
            case 3: {
                FrameLayout frameLayout9 = this.binding.searchTypeLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout9, "binding.searchTypeLayout");
                this.labelLayout = frameLayout9;
                TextView textView3 = this.binding.searchDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.searchDiscountLabel");
                this.discountLabel = textView3;
                this.fanliLabel = this.binding.searchFanliLabel;
                this.voucherLabel = this.binding.searchVoucherDiscountTag;
                this.discountContainer = null;
                break;
            }
            case 5: {
                FrameLayout frameLayout10 = this.binding.normalTypeLayoutV5;
                Intrinsics.checkNotNullExpressionValue(frameLayout10, "binding.normalTypeLayoutV5");
                this.labelLayout = frameLayout10;
                TextView textView4 = this.binding.normalDiscountLabelV5;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.normalDiscountLabelV5");
                this.discountLabel = textView4;
                this.fanliLabel = this.binding.normalFanliLabelV5;
                this.discountContainer = this.binding.normalTypeLayoutV5Discount;
                this.voucherLabel = this.binding.normalVoucherDiscountTagV5;
                break;
            }
            case 6: {
                FrameLayout frameLayout11 = this.binding.openServerAiRecommendTypeLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout11, "binding.openServerAiRecommendTypeLayout");
                this.labelLayout = frameLayout11;
                TextView textView5 = this.binding.openServerAiRecommendDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.openServerAiRecommendDiscountLabel");
                this.discountLabel = textView5;
                this.fanliLabel = this.binding.openServerAiRecommendTypeFanliLabel;
                this.discountContainer = this.binding.openServerAiRecommendTypeDiscount;
                this.voucherLabel = this.binding.openServerAiRecommendVoucherDiscountTag;
                break;
            }
            case 7: {
                FrameLayout frameLayout12 = this.binding.normalTypeLayoutV5Mini;
                Intrinsics.checkNotNullExpressionValue(frameLayout12, "binding.normalTypeLayoutV5Mini");
                this.labelLayout = frameLayout12;
                TextView textView6 = this.binding.normalDiscountLabelV5Mini;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.normalDiscountLabelV5Mini");
                this.discountLabel = textView6;
                this.fanliLabel = this.binding.normalFanliLabelV5Mini;
                this.discountContainer = this.binding.normalTypeLayoutV5DiscountMini;
                this.voucherLabel = this.binding.normalVoucherDiscountTagV5Mini;
                break;
            }
        }
        // An unknown type on a view that never had a valid type reaches here with labelLayout null
        // and throws.
        View view = this.labelLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelLayout");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
        TextView textView7 = this.discountLabel;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
            throw null;
        }
        // Every label inside the chosen layout starts hidden, so bindData decides alone which one
        // appears.
        textView7.setVisibility(View.GONE);
        ViewGroup viewGroup = this.discountContainer;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
        TextView textView8 = this.voucherLabel;
        if (textView8 != null) {
            textView8.setVisibility(View.GONE);
        }
        View view2 = this.fanliLabel;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
    }

    public final void bindData(GameInfo data, int labelType, boolean showCNYPrice) {
        float discountValue;
        Intrinsics.checkNotNullParameter(data, "data");
        setLabelType(labelType);
        // showCNYPrice selects the raw discount value instead of getDiscountValue.
        if (showCNYPrice) {
            discountValue = DiscountUtils.Companion.getDiscountValueRaw(data);
        } else {
            discountValue = DiscountUtils.Companion.getDiscountValue(data);
        }

        Discount discountInfo = data.getDiscount();
        Intrinsics.checkNotNullExpressionValue(discountInfo, "data.discount");
        // tips is read with length() below, so it must be non-null whenever the record has a
        // source.
        CharSequence tips = discountInfo.getVoucherDiscountTips();
        VoucherInfo2 voucherInfo2 = data.getMetadata();
        // The fanli label is wanted only when metadata exists and its type is 1.
        boolean showFanliLabel = voucherInfo2 != null && voucherInfo2.getType() == 1;
        // Only values strictly between 0 and 1 count as a discount, for example 0.8. Values of 0,
        // 1 or more fall through to the voucher and fanli checks.
        if (data.hasDiscount()) {
            // 后台已知的折扣标记
            if (discountValue > 0 && discountValue < 1) {
                // 展示折扣
                TextView textView = this.discountLabel;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    // Layouts with a discount container (types 5, 6 and 7) use formatDiscount and
                    // show the container. The others use formatDiscountLabel.
                    if (this.discountContainer != null) {
                        textView.setText(DiscountUtils.Companion.formatDiscount(discountValue));
                        ViewGroup viewGroup = this.discountContainer;
                        Intrinsics.checkNotNull(viewGroup);
                        viewGroup.setVisibility(View.VISIBLE);
                    } else {
                        textView.setText(DiscountUtils.Companion.formatDiscountLabel(discountValue));
                    }
                    // Returning here keeps the voucher and fanli labels hidden.
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
                    throw null;
                }
            }
            // Tips are shown only for layouts that have a voucher view and only when the tips are
            // non-empty. Otherwise the fanli rule applies.
            if (this.voucherLabel != null && tips.length() > 0) {
                // 采用折扣代金券的文案
                TextView textView2 = this.voucherLabel;
                Intrinsics.checkNotNull(textView2);
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(tips);
                // Single-line tips get a top padding of 9dp for type 5 and 7dp for types 6 and 7.
                // Other types, and multi-line tips, keep the current padding.
                if (!StringsKt.contains(tips, "\n", false)) {
                    // 只有一行的 调整高度
                    if (labelType == 5) {
                        TextView textView3 = this.voucherLabel;
                        Intrinsics.checkNotNull(textView3);
                        setLabelPadding(textView3, 9);
                    } else if (labelType == 7 || labelType == 6) {
                        TextView textView4 = this.voucherLabel;
                        Intrinsics.checkNotNull(textView4);
                        setLabelPadding(textView4, 7);
                    }
                }
            } else {
                setFanliLabel(showFanliLabel);
            }
        } else {
            // 没有后台tag 显示返利标识
            setFanliLabel(showFanliLabel);
        }
    }

    /**
     * Only the top padding changes, taken in dp. Start, end and bottom padding are kept.
     */
    public final void setLabelPadding(TextView voucherLabel, float topDpValue) {
        voucherLabel.setPadding(
                voucherLabel.getPaddingStart(),
                ScreenUtils.dp2px(getContext(), topDpValue),
                voucherLabel.getPaddingEnd(),
                voucherLabel.getPaddingBottom());
    }
}
