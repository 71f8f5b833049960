package app.chat.item;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * A sub row of a chat list's expandable row (ParentItem): each kind tells its own view type.
 */
public abstract class ListItem extends ItemData {
}
