/*
 * The presenter side of the group list: one load that answers its rows through the adapter
 * callback.
 */
package lib.im.chat.contract.group;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * The group chat list's presenter: loads the user's groups as list rows.
 */
public interface GroupListContract {
    void loadData(DataCallback<ItemData> callback);
}
