/*
 * Maps a main-screen tab id to a page fragment built on the spot. Only four ids have a case, and
 * any other value, known or not, reaches the default branch and yields null, so callers must
 * handle a missing page.
 */
package app.module.service.impl;

import androidx.fragment.app.Fragment;

import com.ll.llgame.module.chat.view.fragment.MainChatFragment;
import com.ll.llgame.module.main.view.fragment.MainDiscoverFragment;
import com.ll.llgame.module.main.view.fragment.MainExchangeFragment;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;

import app.service.api.AppService;
import app.tabs.TabManager;

/**
 * The app's tab pages: discover, group chat, account exchange and mine. The other tab ids
 * (activity and the community tabs) have no page in this app, so they get none.
 */
public class AppServiceImpl implements AppService {

    @Override
    public Fragment createPage(int tabType) {
        // Each call constructs a new fragment, so a caller that wants one page across tab switches
        // must keep the returned instance itself.
        switch (tabType) {
            case TabManager.TAB_DISCOVER:
                return new MainDiscoverFragment();
            case TabManager.TAB_GROUP:
                return new MainChatFragment();
            case TabManager.TAB_EXCHANGE:
                return new MainExchangeFragment();
            case TabManager.TAB_MINE:
                return new MainMineFragment();
            default:
                return null;
        }
    }
}
