package app.gamedetail.view;

/**
 * A detail view that can also be asked to refresh.
 */
public interface BottomDownloadView extends DetailView {

  void refresh();

  /**
   * Starts downloading the game, as a tap on the download button would.
   */
  void startDownload();
}
