/*
 * Holds one section of the member list: its title, its member entries, and the row where the
 * section starts. The start row stays -1 until the presenter lays the section out, and members
 * stays null until it is set.
 */
package app.team.member.model;

import java.util.ArrayList;

public final class MemberGroup {
  public int index;

  public String title;

  public ArrayList<MemberInfo> members;

  public final ArrayList<MemberInfo> getMembers() {
    return this.members;
  }

  public MemberGroup() {
    this.index = -1;
    this.title = "";
  }

  public final int getIndex() {
    return this.index;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setIndex(final int index) {
    this.index = index;
  }

  public final void setMembers(final ArrayList<MemberInfo> members) {
    this.members = members;
  }

  public final void setTitle(final String title) {
    this.title = title;
  }
}
