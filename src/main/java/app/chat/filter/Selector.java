/*
 * Holds the selection state of a filter: an optional ResultListener, a current index that starts
 * at 0 and an enabled flag that starts true.
 */
package app.chat.filter;

import java.util.ArrayList;

public final class Selector {
    public ResultListener listener;
    public final ResultListener getListener() {
        return this.listener;
    }

    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    public int index;
    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public boolean enabled = true;
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Receives the chosen CategoryItem entries as one list.
     */
    public interface ResultListener {
        void onSelected(ArrayList<CategoryItem> items);
    }

}
