package app.gamedetail.view;

public interface LifecycleView extends DetailView {

  void onAppear();

  void onStop();

  boolean isVisible();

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
