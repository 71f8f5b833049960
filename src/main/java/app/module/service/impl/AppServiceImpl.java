package app.module.service.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;

import app.config.AppConstants;
import app.model.PlatformType;
import app.service.api.AppService;

/**
 * The app's AppService: makes the page of each main-screen tab by tab id (TabManager.TAB_*):
 * discover (the recommend feed, or the BT feed on a BT build), group chat, account exchange and
 * mine. A tab whose page class is not in the build (the welfare tab has none) gets an empty page.
 * Pages are made by class name, so this class does not wait for every page to compile.
 */
public class AppServiceImpl implements AppService {

    private static final String PAGE_PACKAGE = "com.ll.llgame.module.";

    @Override
    public Fragment createPage(int tabType) {
        String page;
        switch (tabType) {
            case 0: // TAB_DISCOVER
                page = AppConstants.appType == PlatformType.PI_LiuLiu_BT
                        ? "main.view.fragment.DiscoverBtFragment"
                        : "main.view.fragment.DiscoverRecommendFragment";
                break;
            case 1: // TAB_GROUP
                page = "chat.view.fragment.MainChatFragment";
                break;
            case 3: // TAB_EXCHANGE
                page = "exchange.view.fragment.AccountExchangeFragment";
                break;
            case 4: // TAB_MINE
                page = "main.view.fragment.MainMineFragment";
                break;
            default:
                return new BasePageFragment();
        }
        try {
            return new FragmentFactory().instantiate(AppServiceImpl.class.getClassLoader(), PAGE_PACKAGE + page);
        } catch (Fragment.InstantiationException e) {
            return new BasePageFragment();
        }
    }
}
