/*
 * Supplies a title and a PageView of share data for one share.
 */
package app.share.contract;

import app.model.net.PageView;

public interface ShareInfo {
    String getTitle();

    PageView getShareData();

}
