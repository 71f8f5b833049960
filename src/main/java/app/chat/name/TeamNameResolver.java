/*
 * Resolves display names for people and teams in regular teams through the AppContext providers. A
 * person's name is the first non-empty of: contact alias, team nickname (only in Advanced teams),
 * user info name, and finally the account id through UserNameProvider. resolveMessageName and
 * resolveOtherName give the logged-in account a fixed label and send every other account through
 * the same chain. A team's name falls back to its id.
 */
package app.chat.name;

import android.text.TextUtils;

import app.chat.user.UserNameProvider;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import app.im.chat.core.AppContext;

import java.util.HashMap;
import java.util.Map;

public class TeamNameResolver {
    /**
     * Gives each of the four member roles a number, Owner 0 up to Apply 3, so sorting by these
     * values puts owners first. The map is public and can be changed by callers.
     */
    public static Map<TeamMemberType, Integer> memberRanks = new HashMap<>(4);

    static {
        memberRanks.put(TeamMemberType.Owner, 0);
        memberRanks.put(TeamMemberType.Manager, 1);
        memberRanks.put(TeamMemberType.Normal, 2);
        memberRanks.put(TeamMemberType.Apply, 3);
    }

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
        // account must not be null, because equals is called on it. The logged-in account gets the
        // literal 我 without any lookup.
        if (account.equals(AppContext.getAccount())) {
            return "我";
        }
        return resolveDisplayName(groupId, account);
    }

    public static String resolveOtherName(String groupId, String account) {
        if (account.equals(AppContext.getAccount())) {
            return "你";
        }
        return resolveDisplayName(groupId, account);
    }

    public static String resolveTeamName(String teamId) {
        // If the provider has no such team, the raw teamId is returned as the name.
        String name = teamId;
        Team team = AppContext.getTeamProvider().getTeam(teamId);
        if (team != null) {
            if (TextUtils.isEmpty(team.getName())) {
                name = team.getId();
            } else {
                name = team.getName();
            }
        }
        return name;
    }

    public static String resolveTeamNick(String gid, String account) {
        // 检查是否为高级群消息
        Team team = AppContext.getTeamProvider().getTeam(gid);
        if (team == null || team.getType() != TeamTypeEnum.Advanced) {
            // 普通群消息
            return null;
        }
        // 检查是否有群昵称
        TeamMember member = AppContext.getTeamProvider().getTeamMember(gid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return null;
    }
}
