/*
 * Section header row with a title that reports view type 2001, like SectionHeaderItem, but is
 * long-clickable as well as clickable; it is not expandable.
 */
package app.team.member.model;

import com.chad.library.adapter.base.entity.ItemData;

public final class PinnedSectionHeaderItem extends ItemData {
  public String title;

  @Override
  public boolean isClickable() {
    return true;
  }

  public PinnedSectionHeaderItem() {
    this.title = "";
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setTitle(final String title) {
    this.title = title;
  }

  @Override
  public int getItemType() {
    return 2001;
  }

  @Override
  public boolean isExpandable() {
    return false;
  }

  @Override
  public boolean isLongClickable() {
    return true;
  }
}
