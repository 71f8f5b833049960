/*
 * Implementations may return null for a tab that has no page.
 */
package app.service.api;

import androidx.fragment.app.Fragment;

/**
 * Creates the page fragment of each main-screen tab (TabManager.TAB_*).
 */
public interface AppService {

    Fragment createPage(int tabType);
}
