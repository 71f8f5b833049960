/*
 * Supplies a PageView on request through its single getter.
 */
package app.gamedetail.callback;

import app.model.net.PageView;

public interface InfoProvider {

  PageView getInfo();
}
