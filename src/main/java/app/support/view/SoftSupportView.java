package app.support.view;

import app.model.GameInfo;
import lib.adapter.LoadDataCallback;
import lib.adapter.entity.ItemData;

/**
 * View for a game's support page; the support list is requested by version id.
 */
public interface SoftSupportView {

    void setSoftData(GameInfo gameInfo);

    void requestSupportList(long versionId, LoadDataCallback<ItemData> callback);

}
