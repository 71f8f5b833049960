/*
 * Base type of the banner pager's entries; the type given goes straight to RedPackageScrollData.
 */
package app.chat.core.ui.main.banner.item;

import app.chat.sdk.module.main.redpackage.data.RedPackageScrollData;

/**
 * An entry the banner's pager shows (KouLingViewPagerAdapter.items).
 */
public abstract class BannerItem extends RedPackageScrollData {

    protected BannerItem(int type) {
        super(type);
    }
}
