/*
 * Callback with one method taking an int id, an int res and an ItemAdapter.
 */
package app.share.contract;

import app.adapter.ItemAdapter;

public interface ShareCallback {
    void onShareResult(int id, int res, ItemAdapter<?> dat);
}
