/*
 * Checks which single label a DiscountLabelView shows for a game row. One view is bound again and
 * again, so each bind must undo what the previous bind set. The helper game builds a GameInfo from
 * a discount rate, voucher tips and a metadata type. The second bindData argument picks a layout,
 * and 5 is the one with a separate discount container.
 */
package com.ll.llgame.module.common.view.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.quanquanyouxi.apk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Discount;
import app.model.GameInfo;
import app.model.VoucherInfo2;

/**
 * The game-list label: a discount below 1 wins over the voucher tips and the fanli label, tips
 * come next, then the fanli label, and a row with none hides the view; a reused row starts over.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountLabelViewTest {

    /**
     * The id is fixed at 101; only the rate, tips and metadata type vary between binds.
     */
    private static GameInfo game(float rate, String tips, int metadataType) {
        return GameInfo.newBuilder().setId(101)
                .setDiscount(Discount.newBuilder().setDiscountRate(rate).setVoucherDiscountTips(tips))
                .setMetadata(VoucherInfo2.newBuilder().setType(metadataType))
                .build();
    }

    @Test
    public void oneLabelIsChosenAndAReusedRowStartsOver() {
        DiscountLabelView view = new DiscountLabelView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);

        // A rate of 0.8 is shown as 8.0 with one decimal place and the 折 suffix.
        view.bindData(game(0.8f, "满100减10", 1), 3);
        assertEquals(View.VISIBLE, view.discountLabel.getVisibility());
        assertEquals("8.0折", view.discountLabel.getText().toString());
        assertEquals(View.GONE, view.voucherLabel.getVisibility());
        assertEquals(View.GONE, view.fanliLabel.getVisibility());

        view.bindData(game(1f, "满100减10", 1), 3);
        assertEquals(View.GONE, view.discountLabel.getVisibility());
        assertEquals(View.VISIBLE, view.voucherLabel.getVisibility());
        assertEquals("满100减10", view.voucherLabel.getText().toString());

        // With empty tips, the fanli label shows instead, switched on by metadata type 1.
        view.bindData(game(1f, "", 1), 3);
        assertEquals(View.GONE, view.voucherLabel.getVisibility());
        assertEquals(View.VISIBLE, view.fanliLabel.getVisibility());

        // Rate 1, empty tips and metadata type 0 leave nothing to show, so the whole view is gone.
        view.bindData(game(1f, "", 0), 3);
        assertEquals(View.GONE, view.getVisibility());

        // Layout 5 makes the view visible again and writes 0.85 as 8.5 without the suffix, with
        // the search-type layout hidden.
        view.bindData(game(0.85f, "", 0), 5);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.discountContainer.getVisibility());
        assertEquals("8.5", view.discountLabel.getText().toString());
        assertEquals(View.GONE, view.binding.searchTypeLayout.getVisibility());
    }

    @Test
    public void aRowLeavingTheV5LayoutShowsItsOwnDiscountLabel() {
        DiscountLabelView view = new DiscountLabelView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);

        view.bindData(game(0.85f, "", 0), 5);
        // Binding with layout 1 right after layout 5 must bring the 折 suffix back, so no layout
        // state may carry over from the previous bind.
        view.bindData(game(0.8f, "", 0), 1);
        assertEquals("8.0折", view.discountLabel.getText().toString());
    }
}
