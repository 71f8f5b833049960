/*
 * Extends EmptyViewConfig so that every setPageState also refreshes the overlay. showState adds
 * the state view to root once and afterwards only toggles its visibility and the content's. Until
 * attach is called, isShownInList reports true and nothing is drawn here.
 */
package app.widget.recycler.adapter.quick.state;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.state.EmptyViewConfig;

/**
 * Page-level state overlay: attached to a root view and the content view inside it, it shows the
 * state view (loading, empty, failure, no network) in the root in place of the content, and the
 * content again once the state is cleared. Given to a BaseQuickAdapter, it shows the adapter's
 * states over the list instead of as a list row.
 */
public class PageStateManager extends EmptyViewConfig {
    private ViewGroup root;
    private View content;

    /** The state view goes into root, next to content; content is hidden while a state shows. */
    public void attach(ViewGroup root, View content) {
        this.root = root;
        this.content = content;
        // Applies any state that was set before attaching.
        showState();
    }

    @Override
    public void setPageState(int state) {
        super.setPageState(state);
        showState();
    }

    /** Hides the state view and shows the content. */
    public void showContent() {
        setPageState(STATE_NONE);
    }

    /** Back to the content, without a state. */
    public void reset() {
        setPageState(STATE_NONE);
    }

    @Override
    public boolean isShownInList() {
        return root == null;
    }

    private void showState() {
        if (root == null) {
            return;
        }
        boolean shown = getPageState() != STATE_NONE;
        View stateView = getView(root.getContext());
        // The state view is inserted only while a state shows and only if it is not already in
        // root. A view can have only one parent, so it is removed from any other parent first.
        if (shown && stateView.getParent() != root) {
            if (stateView.getParent() != null) {
                ((ViewGroup) stateView.getParent()).removeView(stateView);
            }
            // It goes right after content, taking content's place in the child order. If content
            // is not a direct child of root, it goes last.
            int index = content != null && content.getParent() == root ? root.indexOfChild(content) + 1
                    : root.getChildCount();
            root.addView(stateView, index);
        }
        stateView.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Skipped when content is root itself, since hiding root would hide the state view as
        // well.
        if (content != null && content != root) {
            content.setVisibility(shown ? View.GONE : View.VISIBLE);
        }
    }
}
