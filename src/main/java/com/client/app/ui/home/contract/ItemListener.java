package com.client.app.ui.home.contract;

/**
 * A listener a Presenter keeps for the rows it loads.
 */
public interface ItemListener {
}
