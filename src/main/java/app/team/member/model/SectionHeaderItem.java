/*
 * Header row that opens each admin or letter section built by the presenter and carries the group
 * title. It reports view type 2001 and is clickable but neither expandable nor long-clickable.
 */
package app.team.member.model;

import com.chad.library.adapter.base.entity.ItemData;

public final class SectionHeaderItem extends ItemData {
  public String title;

  public final String getTitle() {
    return this.title;
  }

  public SectionHeaderItem() {
    this.title = "";
  }

  public final void setTitle(final String title) {
    this.title = title;
  }

  @Override
  public int getItemType() {
    return 2001;
  }

  @Override
  public boolean isClickable() {
    return true;
  }

  @Override
  public boolean isExpandable() {
    return false;
  }

  @Override
  public boolean isLongClickable() {
    return false;
  }
}
