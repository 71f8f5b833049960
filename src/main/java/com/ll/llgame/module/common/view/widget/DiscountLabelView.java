/*
 * Frame layout that shows one of six label layouts for a game and fills it with a discount, a
 * voucher tip or a fanli marker. bindData first calls setLabelType, which hides every layout,
 * stores the chosen type's views in the fields, shows only that type's layout and hides its
 * children. bindData then reveals at most one child from the game's discount data. The fields are
 * the state shared by the two methods, so setLabelType must run before anything is shown.
 */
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

public final class DiscountLabelView extends FrameLayout {
    public final DiscountLabelViewBinding binding;

    /**
     * These fields point at the views of the label type chosen by the last setLabelType call.
     * fanliLabel, voucherLabel and discountContainer stay null for the types whose layout has no
     * such view.
     */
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
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DiscountLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static void bindDataWithDefaults(DiscountLabelView view, GameInfo data, int labelType, boolean showCNYPrice, int mask, Object marker) {
        // Bit 2 of mask forces labelType to 1 and bit 4 forces showCNYPrice to false. For example,
        // mask 6 calls bindData(data, 1, false).
        view.bindData(data, (mask & 2) != 0 ? 1 : labelType, (mask & 4) != 0 ? false : showCNYPrice);
    }

    /** Kotlin callers leave out showCNYPrice, which defaults to false. */
    public final void bindData(GameInfo data, int labelType) {
        bindData(data, labelType, false);
    }

    private final void setFanliLabel(boolean showFanliLabel) {
        View label = this.fanliLabel;
        // Types 1 and 2 have no fanli view. In that case, or when the flag is false, the whole
        // DiscountLabelView goes GONE, not just the label.
        if (label == null || !showFanliLabel) {
            setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
        }
    }

    public final void setLabelType(int labelType) {
        FrameLayout normalTypeLayout = this.binding.normalTypeLayout;
        Intrinsics.checkNotNullExpressionValue(normalTypeLayout, "binding.normalTypeLayout");
        // setFanliLabel may have hidden the whole view on an earlier bind; a reused row starts
        // visible again.
        setVisibility(View.VISIBLE);
        // All six layouts are hidden before one is chosen, so a reused view never shows two
        // layouts at once.
        normalTypeLayout.setVisibility(View.GONE);
        FrameLayout horizontalTypeLayout = this.binding.horizontalTypeLayout;
        Intrinsics.checkNotNullExpressionValue(horizontalTypeLayout, "binding.horizontalTypeLayout");
        horizontalTypeLayout.setVisibility(View.GONE);
        FrameLayout searchTypeLayout = this.binding.searchTypeLayout;
        Intrinsics.checkNotNullExpressionValue(searchTypeLayout, "binding.searchTypeLayout");
        searchTypeLayout.setVisibility(View.GONE);
        FrameLayout normalTypeLayoutV5 = this.binding.normalTypeLayoutV5;
        Intrinsics.checkNotNullExpressionValue(normalTypeLayoutV5, "binding.normalTypeLayoutV5");
        normalTypeLayoutV5.setVisibility(View.GONE);
        FrameLayout openServerAiRecommendTypeLayout = this.binding.openServerAiRecommendTypeLayout;
        Intrinsics.checkNotNullExpressionValue(openServerAiRecommendTypeLayout, "binding.openServerAiRecommendTypeLayout");
        openServerAiRecommendTypeLayout.setVisibility(View.GONE);
        FrameLayout normalTypeLayoutV5Mini = this.binding.normalTypeLayoutV5Mini;
        Intrinsics.checkNotNullExpressionValue(normalTypeLayoutV5Mini, "binding.normalTypeLayoutV5Mini");
        normalTypeLayoutV5Mini.setVisibility(View.GONE);
        // Only types 1, 2, 3, 5, 6 and 7 assign views. Type 1 clears the fanli and container views,
        // type 2 clears those and the voucher view, and type 3 clears the container view.
        switch (labelType) {
            case 1: {
                FrameLayout labelLayout = this.binding.normalTypeLayout;
                Intrinsics.checkNotNullExpressionValue(labelLayout, "binding.normalTypeLayout");
                this.labelLayout = labelLayout;
                TextView discountLabel = this.binding.normalDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(discountLabel, "binding.normalDiscountLabel");
                this.discountLabel = discountLabel;
                this.voucherLabel = this.binding.normalVoucherDiscountTag;
                this.fanliLabel = null;
                this.discountContainer = null;
                break;
            }
            case 2: {
                FrameLayout labelLayout = this.binding.horizontalTypeLayout;
                Intrinsics.checkNotNullExpressionValue(labelLayout, "binding.horizontalTypeLayout");
                this.labelLayout = labelLayout;
                TextView discountLabel = this.binding.horizontalDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(discountLabel, "binding.horizontalDiscountLabel");
                this.discountLabel = discountLabel;
                this.fanliLabel = null;
                this.discountContainer = null;
                this.voucherLabel = null;
                break;
            }
            case 3: {
                FrameLayout labelLayout = this.binding.searchTypeLayout;
                Intrinsics.checkNotNullExpressionValue(labelLayout, "binding.searchTypeLayout");
                this.labelLayout = labelLayout;
                TextView discountLabel = this.binding.searchDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(discountLabel, "binding.searchDiscountLabel");
                this.discountLabel = discountLabel;
                this.fanliLabel = this.binding.searchFanliLabel;
                this.voucherLabel = this.binding.searchVoucherDiscountTag;
                this.discountContainer = null;
                break;
            }
            case 5: {
                FrameLayout labelLayout = this.binding.normalTypeLayoutV5;
                Intrinsics.checkNotNullExpressionValue(labelLayout, "binding.normalTypeLayoutV5");
                this.labelLayout = labelLayout;
                TextView discountLabel = this.binding.normalDiscountLabelV5;
                Intrinsics.checkNotNullExpressionValue(discountLabel, "binding.normalDiscountLabelV5");
                this.discountLabel = discountLabel;
                this.fanliLabel = this.binding.normalFanliLabelV5;
                this.discountContainer = this.binding.normalTypeLayoutV5Discount;
                this.voucherLabel = this.binding.normalVoucherDiscountTagV5;
                break;
            }
            case 6: {
                FrameLayout labelLayout = this.binding.openServerAiRecommendTypeLayout;
                Intrinsics.checkNotNullExpressionValue(labelLayout, "binding.openServerAiRecommendTypeLayout");
                this.labelLayout = labelLayout;
                TextView discountLabel = this.binding.openServerAiRecommendDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(discountLabel, "binding.openServerAiRecommendDiscountLabel");
                this.discountLabel = discountLabel;
                this.fanliLabel = this.binding.openServerAiRecommendTypeFanliLabel;
                this.discountContainer = this.binding.openServerAiRecommendTypeDiscount;
                this.voucherLabel = this.binding.openServerAiRecommendVoucherDiscountTag;
                break;
            }
            case 7: {
                FrameLayout labelLayout = this.binding.normalTypeLayoutV5Mini;
                Intrinsics.checkNotNullExpressionValue(labelLayout, "binding.normalTypeLayoutV5Mini");
                this.labelLayout = labelLayout;
                TextView discountLabel = this.binding.normalDiscountLabelV5Mini;
                Intrinsics.checkNotNullExpressionValue(discountLabel, "binding.normalDiscountLabelV5Mini");
                this.discountLabel = discountLabel;
                this.fanliLabel = this.binding.normalFanliLabelV5Mini;
                this.discountContainer = this.binding.normalTypeLayoutV5DiscountMini;
                this.voucherLabel = this.binding.normalVoucherDiscountTagV5Mini;
                break;
            }
        }
        // After the switch, labelLayout and discountLabel must be set. An unknown type on a view
        // never bound with a known type reaches these checks and throws. On a view bound before,
        // the previous type's views are kept and shown again.
        View labelLayout = this.labelLayout;
        if (labelLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelLayout");
            throw null;
        }
        labelLayout.setVisibility(View.VISIBLE);
        TextView discountLabel = this.discountLabel;
        if (discountLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
            throw null;
        }
        // Every child starts hidden here, so whatever the last bind showed is cleared before
        // bindData decides again.
        discountLabel.setVisibility(View.GONE);
        ViewGroup discountContainer = this.discountContainer;
        if (discountContainer != null) {
            discountContainer.setVisibility(View.GONE);
        }
        TextView voucherLabel = this.voucherLabel;
        if (voucherLabel != null) {
            voucherLabel.setVisibility(View.GONE);
        }
        View fanliLabel = this.fanliLabel;
        if (fanliLabel != null) {
            fanliLabel.setVisibility(View.GONE);
        }
    }

    public final void bindData(GameInfo data, int labelType, boolean showCNYPrice) {
        float discountValue;
        Intrinsics.checkNotNullParameter(data, "data");
        setLabelType(labelType);
        // showCNYPrice chooses getDiscountValueRaw over getDiscountValue. Either result is the
        // value tested against the 0 to 1 range below.
        if (showCNYPrice) {
            discountValue = DiscountUtils.Companion.getDiscountValueRaw(data);
        } else {
            discountValue = DiscountUtils.Companion.getDiscountValue(data);
        }

        Discount discountInfo = data.getDiscount();
        Intrinsics.checkNotNullExpressionValue(discountInfo, "data.discount");
        CharSequence tips = discountInfo.getVoucherDiscountTips();
        VoucherInfo2 voucherInfo2 = data.getMetadata();
        // True only when metadata is present and its type is 1.
        boolean showFanliLabel = voucherInfo2 != null && voucherInfo2.getType() == 1;
        if (data.hasDiscount()) {
            // 后台已知的折扣标记
            if (discountValue > 0 && discountValue < 1) {
                // 展示折扣
                TextView discountLabel = this.discountLabel;
                // Only a value strictly between 0 and 1 is shown as a discount, so 0.8 is shown
                // here while 0 or 1 falls through to the voucher check. Types with a container (5,
                // 6, 7) get formatDiscount text and show the container. Types 1, 2 and 3 get
                // formatDiscountLabel text alone. Returning here keeps the voucher and fanli views
                // hidden.
                if (discountLabel != null) {
                    discountLabel.setVisibility(View.VISIBLE);
                    if (this.discountContainer != null) {
                        discountLabel.setText(DiscountUtils.Companion.formatDiscount(discountValue));
                        ViewGroup discountContainer = this.discountContainer;
                        Intrinsics.checkNotNull(discountContainer);
                        discountContainer.setVisibility(View.VISIBLE);
                    } else {
                        discountLabel.setText(DiscountUtils.Companion.formatDiscountLabel(discountValue));
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
                    throw null;
                }
            }
            // The voucher tip is used only when the type has a voucher view (1, 3, 5, 6, 7) and
            // the tip is non-empty. Otherwise the fanli marker decides, which for types 1 and 2
            // hides the whole view.
            if (this.voucherLabel != null && tips.length() > 0) {
                // 采用折扣代金券的文案
                TextView voucherLabel = this.voucherLabel;
                Intrinsics.checkNotNull(voucherLabel);
                voucherLabel.setVisibility(View.VISIBLE);
                voucherLabel.setText(tips);
                // The top padding is set to 9 dp for type 5 and to 7 dp for types 6 and 7. Types 1
                // and 3 keep their current padding.
                if (!StringsKt.contains(tips, "\n", false)) {
                    // 只有一行的 调整高度
                    if (labelType == 5) {
                        voucherLabel = this.voucherLabel;
                        Intrinsics.checkNotNull(voucherLabel);
                        setLabelPadding(voucherLabel, 9);
                    } else if (labelType == 7 || labelType == 6) {
                        voucherLabel = this.voucherLabel;
                        Intrinsics.checkNotNull(voucherLabel);
                        setLabelPadding(voucherLabel, 7);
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
     * Only the top padding changes, converted from dp. Start, end and bottom keep their current
     * values, so the horizontal padding from the layout survives.
     */
    public final void setLabelPadding(TextView voucherLabel, float topDpValue) {
        voucherLabel.setPadding(
                voucherLabel.getPaddingStart(),
                ScreenUtils.dp2px(getContext(), topDpValue),
                voucherLabel.getPaddingEnd(),
                voucherLabel.getPaddingBottom());
    }
}
