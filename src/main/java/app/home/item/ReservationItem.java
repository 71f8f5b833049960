/*
 * Reservation row wrapping a SoftItem, reported with item type 1008 and marked clickable and
 * long-clickable.
 */
package app.home.item;

import app.model.SoftItem;
import com.chad.library.adapter.base.entity.ItemData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏预约 Item
 */
public final class ReservationItem extends ItemData {

    public SoftItem reservationData;

    /**
     * Throws an UninitializedPropertyAccessException while reservationData is null, so the public
     * field must be assigned before this getter is called.
     */
    public final SoftItem getReservationData() {
        SoftItem softItem = this.reservationData;
        if (softItem != null) {
            return softItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reservationData");
        // Never reached, because the call above always throws.
        throw null;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 1008;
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
