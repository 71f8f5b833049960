/*
 * Follows the same name chain as TeamNameResolver but for super teams: contact alias first, then
 * the member's nickname if the super team is of Advanced type, then UserNameProvider's name or the
 * account id. resolveMessageName gives the logged-in account the label 你, while TeamNameResolver's
 * resolveMessageName uses 我.
 */
package app.chat.name;

import android.text.TextUtils;

import app.chat.user.UserNameProvider;

import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import app.im.chat.core.AppContext;

public class UserNameResolver {
    public static String resolveDisplayName(String groupId, String account) {
        String nick = AppContext.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(nick)) {
            return nick;
        }
        nick = resolveTeamNick(groupId, account);
        if (!TextUtils.isEmpty(nick)) {
            return nick;
        }
        return UserNameProvider.getUserName(account);
    }

    public static String resolveMessageName(String groupId, String account) {
        if (account.equals(AppContext.getAccount())) {
            return "你";
        }
        return resolveDisplayName(groupId, account);
    }

    public static String resolveTeamNick(String gid, String account) {
        // 检查是否为高级群消息
        SuperTeam team = AppContext.getSuperTeamProvider().getSuperTeam(gid);
        // Returns null, not an empty string, for a missing super team, a non-Advanced type or a
        // member without a nickname. resolveDisplayName handles all of these the same way.
        if (team == null || team.getType() != TeamTypeEnum.Advanced) {
            // 普通群消息
            return null;
        }
        // 检查是否有群昵称
        SuperTeamMember member = AppContext.getSuperTeamProvider().getSuperTeamMember(gid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return null;
    }
}
