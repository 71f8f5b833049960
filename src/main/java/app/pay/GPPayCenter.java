/*
 * One eagerly created instance holds a single observer slot; each setPayObserver call replaces the
 * previous observer, and null empties the slot.
 */
package app.pay;

import com.ll.llgame.module.pay.api.IGPPayObsv;

/**
 * The pay center: keeps the observer that the next payment reports its result to.
 */
public final class GPPayCenter {

    private static final GPPayCenter SINGLETON = new GPPayCenter();

    private IGPPayObsv payObserver;

    private GPPayCenter() {
    }

    public static GPPayCenter getSingleton() {
        return SINGLETON;
    }

    public void setPayObserver(IGPPayObsv observer) {
        this.payObserver = observer;
    }
}
