/*
 * Builds the ordered list of bottom tabs, each TabData pairing a tab type with its icon, title and
 * page. loadTabs walks the type order in AppConstants.tabIndexes and skips types that cloud
 * switches exclude or for which the service creates no page. It fills a thread-safe list, and
 * later calls return early while that list is non-empty. Icon and title lookups come from three
 * parallel static arrays keyed by tab id, and indexOfTab maps a tab type to its position in the
 * built list. One instance is created lazily and reached through Companion.getInstance.
 */
package app.tabs;

import android.util.SparseArray;
import android.util.SparseIntArray;

import app.base.util.AppContext;
import app.config.AppConstants;
import app.init.CloudSwitchManager;
import app.init.InitManager;
import app.service.api.AppService;
import com.client.app.ui.home.item.TabData;
import com.quanquanyouxi.apk.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TabManager {
    public CopyOnWriteArrayList<TabData> tabs;

    public SparseIntArray tabIcons;
    public SparseArray<String> tabTitles;
    /**
     * Set to 3 whenever loadTabs skips a tab under the exchange-version or pretender switch; this
     * class never sets it back.
     */
    public static int hiddenFromTab;

    public static final int TAB_DISCOVER = 0;
    public static final int TAB_GROUP = 1;
    public static final int TAB_ACTIVITY = 2;
    public static final int TAB_EXCHANGE = 3;
    public static final int TAB_MINE = 4;
    public static final int TAB_MJ_HOME = 5;
    public static final int TAB_MJ_GROUP = 6;
    public static final int TAB_MJ_MY = 7;
    /**
     * TAB_IDS, TAB_ICONS and TAB_TITLES are parallel: position i in each describes the same tab,
     * so they must grow and be reordered together. Each id here equals its index, e.g.
     * TAB_EXCHANGE is 3 at position 3.
     */
    public static final int[] TAB_IDS = new int[]{0, 1, 2, 3, 4, 5, 6, 7};

    public static final int[] TAB_ICONS = new int[]{
            R.drawable.selector_icon_discover_tab,
            R.drawable.selector_icon_chat_tab,
            R.drawable.selector_icon_activity_tab,
            R.drawable.selector_icon_exchange_tab,
            R.drawable.selector_icon_my_tab,
            R.drawable.selector_icon_mj_home_tab,
            R.drawable.selector_icon_mj_group_tab,
            R.drawable.selector_icon_mj_mine_tab
    };

    /**
     * Some titles are read from string resources through AppContext when the class is initialized,
     * so the application context must be available by then.
     */
    public static final String TAB_TITLES[] = new String[]{
            "发现",
            "群聊",
            "福利",
            AppContext.getContext().getString(R.string.tab_exchange),
            "我的",
            AppContext.getContext().getString(R.string.tab_home),
            AppContext.getContext().getString(R.string.tab_circle),
            AppContext.getContext().getString(R.string.tab_mine)
    };

    public static final Lazy<TabManager> lazyInstance = LazyKt.lazy(new Function0<TabManager>() {
        @Override
        public TabManager invoke() {
            return new TabManager();
        }
    });

    public static final Companion Companion = new Companion(null);

    public static final Lazy<TabManager> getInstanceDelegate() {
        return lazyInstance;
    }

    public TabManager() {
        tabs = new CopyOnWriteArrayList<>();
    }

    public void loadTabs() {
        // 已经有了TabData则不需要加载了
        if (tabs.size() > 0)
            return;

        initTabMaps();

        int[] tabType = AppConstants.tabIndexes;
        AppService appService = AppConstants.createService();

        int type;
        for (int i = 0, n = tabType.length; i < n; ++i) {
            type = tabType[i];

            // The checks run in order: exchange is dropped when the version cannot exchange, the
            // exchange version keeps only exchange and mine, and the pretender switch drops
            // discover.
            if (!CloudSwitchManager.isVersionExchangeable() && type == TabManager.TAB_EXCHANGE) {
                continue;
            }

            // Example: with isExchangeVersion set and tabIndexes {0, 3, 4}, discover is skipped
            // and only exchange and mine are kept.
            if (CloudSwitchManager.isExchangeVersion && type != TabManager.TAB_EXCHANGE && type != TabManager.TAB_MINE) {
                hiddenFromTab = 3;
                continue;
            }

            if (CloudSwitchManager.isPretender && type == TabManager.TAB_DISCOVER) {
                hiddenFromTab = 3;
                continue;
            }

            TabData tabData = createTabData(type);
            // createPage runs for every type that passes the switch checks, before the null check
            // decides whether the tab is kept.
            tabData.setFragment(appService.createPage(type));
            // A tab whose page this build does not have is left out.
            if (tabData.getFragment() == null) {
                continue;
            }
            tabs.add(tabData);
        }
    }

    public void initTabMaps() {
        tabIcons = new SparseIntArray();
        tabTitles = new SparseArray<>();
        for (int i = 0, n = TAB_IDS.length; i < n; ++i) {
            tabIcons.put(TAB_IDS[i], TAB_ICONS[i]);
            tabTitles.put(TAB_IDS[i], TAB_TITLES[i]);
        }
    }

    public TabData createTabData(int type) {
        TabData tabData = new TabData();
        tabData.setType(type);
        // SparseIntArray.get returns 0 for a type missing from TAB_IDS.
        tabData.setIconRes(tabIcons.get(type));

        // 福利tab有自定义名称时优先使用该名称
        if (type == TAB_ACTIVITY && InitManager.sActivityTabData != null &&
                InitManager.sActivityTabData.getTabName().length() > 0) {
            // A non-empty custom name replaces the default title; under the pretender switch a
            // fixed title is used, but only when a custom name exists.
            tabData.setTitle(CloudSwitchManager.isPretender ? "福利中心" : InitManager.sActivityTabData.getTabName());
        } else {
            tabData.setTitle(tabTitles.get(type));
        }

        return tabData;
    }

    public CopyOnWriteArrayList<TabData> getTabs() {
        return this.tabs;
    }

    /**
     * Calls loadTabs first so the lookup works before the tabs were built. It returns 0 both for
     * the first tab and for a type that is absent, so callers cannot tell these apart.
     */
    public int indexOfTab(int tabId) {
        loadTabs();
        for (TabData tabData : tabs) {
            if (tabData.getType() == tabId) {
                return tabs.indexOf(tabData);
            }
        }

        return 0;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TabManager getInstance() {
            return TabManager.getInstanceDelegate().getValue();
        }
    }
}
