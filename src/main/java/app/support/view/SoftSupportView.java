/*
 * Declares a view that receives a GameInfo and requests a list for a version id, with ItemData
 * rows returned through a DataCallback.
 */
package app.support.view;

import app.model.GameInfo;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

public interface SoftSupportView {

    void setSoftData(GameInfo gameInfo);

    void requestSupportList(long versionId, DataCallback<ItemData> callback);

}
