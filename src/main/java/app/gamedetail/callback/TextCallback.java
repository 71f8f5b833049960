/*
 * Reports indicator text changes by position; handling the title list is optional and empty by
 * default.
 */
package app.gamedetail.callback;

import app.proto.model.TitleItem;

import java.util.List;

public interface TextCallback {

  void onTextChanged(int position, String indicatorText);

  default void onTitleList(String title, List<TitleItem> subTitles) {
  }
}
