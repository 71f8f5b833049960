/*
 * Delegate adapter whose view type for each item is the item's own type field.
 */
package app.ui.adapter;

public abstract class TypedDelegateAdapter extends DelegateAdapter<TypedItem> {

    @Override
    public int getItemType(TypedItem item, int position) {
        return item.getType();
    }
}
