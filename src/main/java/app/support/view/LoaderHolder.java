/*
 * Declares one accessor for a PageView; VoucherPresenter.attach takes this type.
 */
package app.support.view;

import app.model.net.PageView;

public interface LoaderHolder {

    PageView getLoader();

}
