/*
 * Callback interface with one method that is handed a GroupInfo.
 */
package app.group.contract;

import app.group.model.GroupInfo;

public interface GroupShareListener {
    void onGroupInfoReady(GroupInfo groupInfo);
}
