/*
 * Mutable holder filled through setters by whoever builds the tab bar. Nothing is checked, so
 * unset fields read as 0 or null.
 */
package com.client.app.ui.home.item;

import androidx.fragment.app.Fragment;

/**
 * One tab of the main screen: its tab id (TabManager.TAB_*), icon, title and the page fragment it
 * shows.
 */
public class TabData {
    /**
     * Tab id compared with the TabManager constants; it is 0 until set.
     */
    private int type;
    private int iconRes;
    private String title;
    private Fragment fragment;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
