/*
 * Open-server row, reported with item type 100, that wraps a GameInfo. bind stores the game and
 * then calls updateServiceText, which rebuilds serviceText from the game's OpenServiceInfo. The
 * timestamp, position, service type and mode fields are separate values set by their own setters,
 * and neither method reads them.
 */
package app.home.item;

import app.model.Discount;
import app.model.OpenServiceInfo;
import app.model.GameInfo;
import app.core.main.util.TimeFormatUtils;
import com.chad.library.adapter.base.entity.ItemData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 开服 Item
 */
public final class ServiceItem extends ItemData {

    public long timestamp;
    public GameInfo softData;
    public String serviceText = "";
    public int serviceType;
    /**
     * position starts at -1, mode starts at 1, and serviceText starts empty.
     */
    public int position = -1;
    public int mode = 1;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getServiceText() {
        return this.serviceText;
    }

    public final GameInfo getSoftData() {
        return this.softData;
    }

    public final int getServiceType() {
        return this.serviceType;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void updateServiceText() {
        // With no game bound, serviceText keeps whatever it held before.
        if (this.softData == null) {
            return;
        }
        GameInfo record = this.softData;
        // The null check above makes this assertion pass, but getOpenServiceInfo must still return
        // non-null or the following check throws.
        Intrinsics.checkNotNull(record);
        OpenServiceInfo retention = record.getOpenServiceInfo();
        Intrinsics.checkNotNullExpressionValue(retention, "softData!!.openServiceInfo");
        // Mode 1 gives the date from formatDate followed by 开服, so a date string D becomes D开服;
        // the long 1000 keeps the multiplication in long arithmetic.
        if (retention.getMode() == 1) {
            GameInfo record2 = this.softData;
            Intrinsics.checkNotNull(record2);
            OpenServiceInfo retention2 = record2.getOpenServiceInfo();
            Intrinsics.checkNotNullExpressionValue(retention2, "softData!!.openServiceInfo");
            CharSequence formatDate = TimeFormatUtils.formatDate(retention2.getTimestamp() * ((long) 1000));
            this.serviceText = formatDate.toString() + "开服";
            return;
        }
        GameInfo record3 = this.softData;
        Intrinsics.checkNotNull(record3);
        OpenServiceInfo retention3 = record3.getOpenServiceInfo();
        Intrinsics.checkNotNullExpressionValue(retention3, "softData!!.openServiceInfo");
        // Any other mode gives 动态开服 for type 1 and the empty string otherwise, replacing any
        // earlier text.
        if (retention3.getType() == 1) {
            this.serviceText = "动态开服";
        } else {
            this.serviceText = "";
        }
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * 绑定开服数据
     */
    public final ServiceItem bind(GameInfo record) {
        // A null record returns the item unchanged and keeps any game bound earlier.
        if (record == null) {
            return this;
        }
        // softData must be assigned before updateServiceText runs, because that method reads the
        // field and returns early while it is null.
        this.softData = record;
        updateServiceText();
        // The game's discount and its voucher tips must be non-null, or the checks here throw
        // after softData and serviceText have already been updated.
        Discount source = record.getDiscount();
        Intrinsics.checkNotNullExpressionValue(source, "softData.discount");
        String voucherDiscountTips = source.getVoucherDiscountTips();
        Intrinsics.checkNotNullExpressionValue(voucherDiscountTips, "softData.discount.voucherDiscountTips");
        if (voucherDiscountTips.length() > 0) {
            Discount source2 = record.getDiscount();
            Intrinsics.checkNotNullExpressionValue(source2, "softData.discount");
            Intrinsics.checkNotNullExpressionValue(source2.getVoucherDiscountTips(), "softData.discount.voucherDiscountTips");
        }
        return this;
    }

    public final void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 100;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isClickable() {
        return true;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isExpandable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isLongClickable() {
        return true;
    }
}
