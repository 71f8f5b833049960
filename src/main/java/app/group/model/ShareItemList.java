/*
 * Accumulates ItemData rows into one list that is created on first use.
 */
package app.group.model;

import com.chad.library.adapter.base.entity.ItemData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ShareItemList {

    public final ArrayList<ItemData> getItems() {
        return items;
    }

    public final void addItems(List<? extends ItemData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // items stays null until the first addItems call, so getItems returns null before then; an
        // empty list argument still creates the empty list.
        if (items == null) {
            items = new ArrayList<>();
        }
        ArrayList<ItemData> v = items;
        Intrinsics.checkNotNull(v);
        v.addAll(list);
    }

    public ArrayList<ItemData> items;

}
