package app.gamedetail.callback;

import app.main.game.module.gamedetail.page.component.DetailBehavior;
import app.main.game.module.gamedetail.page.component.DetailDataLoader;
import app.main.game.module.gamedetail.page.component.DetailPageView;

/**
 * Hands over the behavior, view and loader together in one call.
 */
public interface AttachCallback {

  void onAttach(DetailBehavior behavior, DetailPageView view, DetailDataLoader loader);
}
