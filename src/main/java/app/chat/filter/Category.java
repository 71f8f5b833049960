/*
 * Named group of CategoryItem entries with a selected flag; name starts empty and items starts as
 * an empty mutable list, so neither is null after construction.
 */
package app.chat.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Category {
    public String name;
    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    /**
     * Has only a getter, and it hands out this list itself, so changes made through it change this
     * category.
     */
    public ArrayList<CategoryItem> items;
    public final ArrayList<CategoryItem> getItems() {
        return this.items;
    }

    public boolean selected;
    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Category() {
        this.name = "";
        this.items = new ArrayList<>();
    }
}
