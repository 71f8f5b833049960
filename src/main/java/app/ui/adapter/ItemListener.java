/*
 * Click and long-click callbacks for a list item, with its position and value.
 */
package app.ui.adapter;

import android.view.View;

public interface ItemListener<T> {
    void onItemClick(View view, int position, T item);


    boolean onItemLongClick(View view, int position, T item);
}
