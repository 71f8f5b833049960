/*
 * Holds one member entry inside a group: the account and a role icon resource, where -1 means the
 * member has no icon.
 */
package app.team.member.model;

public final class MemberInfo {
  public String account;

  public int icon;

  public MemberInfo() {
    this.account = "";
    this.icon = -1;
  }

  public final String getAccount() {
    return this.account;
  }

  public final void setAccount(final String account) {
    this.account = account;
  }

  public final int getIcon() {
    return this.icon;
  }

  public final void setIcon(final int icon) {
    this.icon = icon;
  }
}
