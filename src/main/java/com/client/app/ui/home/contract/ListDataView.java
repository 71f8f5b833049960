package com.client.app.ui.home.contract;

/**
 * A page showing a list that a ListPresenterContract loads.
 */
public interface ListDataView {
}
