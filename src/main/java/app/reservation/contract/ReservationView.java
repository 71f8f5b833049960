/*
 * The presenter drives the page through these calls: showData, showSofts and showItems fill its
 * parts, while showFailure, showError, showEmpty and hideLoading switch its state.
 */
package app.reservation.contract;

import java.util.List;

import app.model.ReservationItem;
import app.model.SoftItem;
import app.model.net.PageView;

/**
 * The reservation (抢购) page as its presenter sees it: the games on reservation or in test
 * (showItems, null when none), the recommended product, and the page states.
 */
public interface ReservationView {

    void showData(SoftItem data);

    void showSofts();

    void showFailure();

    void showError();

    void showEmpty();

    void hideLoading();

    void showItems(List<ReservationItem> items);

    /** The page the requests belong to. */
    PageView getParams();
}
