/*
 * The list side: the presenter pushes the full set of rows to show.
 */
package lib.im.chat.contract.group;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

/**
 * The group chat list as its presenter sees it: the rows to show.
 */
public interface GroupListView {
    void setData(List<? extends ItemData> list);
}
