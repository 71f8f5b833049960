/*
 * List row for one selectable member, or for the everyone row, which the presenter marks checked
 * and leaves without an account. It reports view type 2000, carries its own click handler, and is
 * clickable but neither expandable nor long-clickable.
 */
package app.team.member.model;

import android.view.View;

import com.chad.library.adapter.base.entity.ItemData;

public final class MemberItem extends ItemData {
  /**
   * The presenter fills this with the member's role icon resource from MemberInfo, not with a list
   * index; it stays -1 when the member has no icon and for the everyone row.
   */
  public int position;

  public final int getPosition() {
    return this.position;
  }

  public View.OnClickListener clickListener;

  public boolean checked;

  public String account;

  public final View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public String name;

  @Override
  public int getItemType() {
    // 2000 keeps member rows apart from both header item types, which report 2001.
    return 2000;
  }

  public final void setClickListener(final View.OnClickListener onClickListener) {
    this.clickListener = onClickListener;
  }

  public MemberItem() {
    this.name = "";
    this.account = "";
    this.position = -1;
  }

  public final String getAccount() {
    return this.account;
  }

  public final String getName() {
    return this.name;
  }

  public final void setAccount(final String account) {
    this.account = account;
  }

  public final boolean getChecked() {
    return this.checked;
  }

  public final void setName(final String name) {
    this.name = name;
  }

  public final void setChecked(final boolean checked) {
    this.checked = checked;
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

  public final void setPosition(final int position) {
    this.position = position;
  }
}
