/*
 * Drives the mine page's summary. attachView keeps the view and loads at once. loadData either
 * shows an empty LayoutConfig or refreshes the profile through UserInfoManager. createConfig
 * copies the stored profile into the config that show hands to the view.
 */
package app.discover;

import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.mine.contract.MinePresenter;
import com.ll.llgame.module.mine.contract.MineView;

import app.home.item.LayoutConfig;
import app.init.UserInfoManager;

/**
 * Loads the mine page's user summary: for a signed-in user the profile is fetched again and the
 * summary (the wallet balance, the voucher and gift counts, the month-card label when the user has
 * a VIP level) is shown; a signed-out user gets an empty summary.
 */
public class MineFragmentPresenter implements MinePresenter {
    private MineView view;

    @Override
    public void attachView(MineView view) {
        this.view = view;
        loadData();
    }

    @Override
    public void loadData() {
        // When signed out, no fetch is made and the empty config is shown at once.
        if (!UserInfoManager.getUserInfo().isLogined()) {
            show(new LayoutConfig());
            return;
        }
        UserInfoManager.fetchUserInfo(new UserInfoManager.UserInfoCallback() {
            @Override
            public void onSuccess() {
                show(createConfig(UserInfoManager.getUserInfo()));
            }

            @Override
            public void onFailure() {
                // The stored profile is still shown.
                show(createConfig(UserInfoManager.getUserInfo()));
            }
        });
    }

    private static LayoutConfig createConfig(UserInfo userInfo) {
        LayoutConfig config = new LayoutConfig();
        config.setLogined(userInfo.isLogined());
        config.setBalance(userInfo.getBalance());
        config.setVoucherCount(userInfo.getVoucherCount());
        config.setGiftCount(userInfo.getGiftCount());
        // Any level above 0 counts as VIP: level 0 gives false and level 3 gives true.
        config.setVip(userInfo.getVipLevel() > 0);
        return config;
    }

    private void show(LayoutConfig config) {
        // The fetch can finish after the page is gone, so the view is touched only while it is set
        // and its activity is alive.
        if (view != null && view.getPageView().isActivityAlive()) {
            view.showUserInfo(config);
        }
    }
}
