/*
 * One-method interface, asked again on every callback that RequestCallbackWrapper2 delivers.
 */
package app.model.net;

/**
 * A page whose lifetime request callbacks check: RequestCallbackWrapper2 delivers a reply only while
 * the page's activity is alive.
 */
public interface PageView {
    boolean isActivityAlive();
}
