/*
 * Subclasses implement loadRecords and reach the page through viewWrapper, which attach sets and
 * detach clears.
 */
package app.income.presenter;

import com.chad.library.adapter.base.DataCallback;

import app.model.net.PageView;

/**
 * Base of the presenters that load one of the user's income record lists page by page for a
 * record page (viewWrapper, attached first).
 */
public abstract class BaseIncomePresenter {

    /** A page of income records: the page the requests belong to. */
    public interface RecordView {
        PageView getRequestHolder();
    }

    /**
     * Null before attach and after detach, so a subclass has to check it before using it in a
     * callback that arrives late.
     */
    protected RecordView viewWrapper;

    public void attach(RecordView view) {
        viewWrapper = view;
    }

    public void detach() {
        viewWrapper = null;
    }

    /** Loads the records from offset page, pageSize of them. */
    public abstract void loadRecords(int page, int pageSize, DataCallback<?> callback);
}
