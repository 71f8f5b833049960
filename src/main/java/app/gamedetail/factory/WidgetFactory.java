/*
 * Builds a game detail page's widget views and its bottom download bar from the game record and
 * its extra data.
 */
package app.gamedetail.factory;

import android.content.Context;

import app.gamedetail.view.BottomDownloadView;
import app.gamedetail.view.DetailView;
import app.model.GameInfo;
import app.proto.model.SoftDataEx;

import java.util.List;

public interface WidgetFactory {

  List<DetailView> createWidgets(Context context, GameInfo softData, SoftDataEx softDataEx);

  BottomDownloadView createBottomBar(Context context, GameInfo softData, SoftDataEx softDataEx);
}
