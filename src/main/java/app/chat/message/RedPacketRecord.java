/*
 * Mutable row holder for the gain records list; all three strings start empty rather than null, so
 * a record with a field never set still binds to its view without a null check.
 */
package app.chat.message;

/**
 * One member who got part of a red packet, as the gain records list shows it: the member's avatar,
 * nickname and what they got.
 */
public final class RedPacketRecord {

    private String userIcon = "";
    private String nickname = "";
    private String gainAward = "";

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGainAward() {
        return gainAward;
    }

    public void setGainAward(String gainAward) {
        this.gainAward = gainAward;
    }
}
