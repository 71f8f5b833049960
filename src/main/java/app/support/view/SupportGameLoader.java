/*
 * Declares the request that SupportGamePresenter implements, keyed by list priority and version
 * id.
 */
package app.support.view;

public interface SupportGameLoader {

    void requestSupportGame(int listPriority, long versionId);

}
