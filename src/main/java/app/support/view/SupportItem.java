/*
 * Marker interface with no members; SupportItemBinder.setItem accepts any implementation.
 */
package app.support.view;

public interface SupportItem {
}
