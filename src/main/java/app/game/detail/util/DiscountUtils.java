/*
 * Turns a game's discount rate into display text. The rate is read from a GameInfo, multiplied by
 * ten and formatted to one decimal, either on its own or inside the localized discount-label
 * string. INSTANCE and Companion point to the same object, so the methods share no state.
 */
package app.game.detail.util;

import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.base.utils.DigitUtils;
import app.config.AppConstants;
import app.model.PlatformType;
import app.model.GameInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class DiscountUtils {
    public static final DiscountUtils INSTANCE = new DiscountUtils();
    /** Java callers reach the helpers as DiscountUtils.Companion, as from a Kotlin companion. */
    public static final DiscountUtils Companion = INSTANCE;

    public final String formatDiscount(float f) {
        // The rate is scaled by ten before DigitUtils formats it; for example, a rate of 0.85
        // becomes 8.5.
        String formatted = DigitUtils.floatToOneDecimalMust(f * 10.0f);
        Intrinsics.checkNotNullExpressionValue(formatted, "DigitUtils.floatToOneDecimalMust(discount * 10)");
        return formatted;
    }

    public final float getDiscountValue(GameInfo record) {
        Intrinsics.checkNotNullParameter(record, "data");
        // Reports 0 when the game has no discount or when the app type is PI_XXAppStore, so that
        // platform never shows a rate. getDiscountValueRaw below skips the platform check.
        return (!record.hasDiscount() || AppConstants.appType == PlatformType.PI_XXAppStore) ? 0.0f : record.getDiscount().getDiscountRate();
    }

    public final float getDiscountValueRaw(GameInfo record) {
        Intrinsics.checkNotNullParameter(record, "data");
        if (record.hasDiscount()) {
            return record.getDiscount().getDiscountRate();
        }
        return 0.0f;
    }

    public final String formatDiscountLabel(float f) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = AppContext.getApplication().getString(R.string.common_game_list_discount);
        Intrinsics.checkNotNullExpressionValue(string, "ApplicationUtils.getAppl…ommon_game_list_discount)");
        String format = String.format(string, Arrays.copyOf(new Object[]{DigitUtils.floatToOneDecimalMust(f * 10.0f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
