package com.store.app.ui.home.item;

/**
 * A listener of the home list's items, kept in app.init.ListenerRegistry.
 */
public interface HomeItemListener {
}
