/*
 * Base ItemListener whose long-click returns false, so subclasses implement only onItemClick.
 */
package app.ui.adapter;

import android.view.View;

public abstract class DefaultItemListener<T> implements ItemListener<T> {
    @Override
    public boolean onItemLongClick(View view, int position, T item) {
        return false;
    }
}
