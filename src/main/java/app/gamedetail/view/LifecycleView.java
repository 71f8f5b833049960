package app.gamedetail.view;

public interface LifecycleView extends DetailView {

  void onAppear();

  void onStop();

  boolean isVisible();

  /**
   * Frees what the view holds (a player, say) when its page is destroyed.
   */
  void release();

  /**
   * Handles the back key, e.g. leaves full screen; true when it did, so the page stays open.
   */
  boolean interceptBackPressed();

  /**
   * onShowDefault is empty, and bindLifecycleHost only defers to the no-op bindHost.
   */
  final class LifecycleHelper {

    public static void onShowDefault(LifecycleView o) {

    }

    public static void bindLifecycleHost(LifecycleView o, HostActivityProvider host) {
      ViewHelper.bindHost(o, host);
    }
  }
}
