/*
 * Builds the rows of a team member picker in two passes. loadMembers fetches the members and drops
 * the current user, adding an everyone row if that user is owner or manager, and collects the
 * other owners and managers under the key "管". appendMembers then sorts the remaining members into
 * letter groups and flattens all groups into header and member rows, recording each section's
 * first row, which getUnreadCount looks up by key. addListener must come before setCallback
 * because it sets the view and creates the shared groups map; clear() nulls both, so a fetch that
 * returns later delivers nothing.
 */
package app.team.member.ui;

import android.view.View;

import com.veltevio.chat_lib.R;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import app.chat.ait.AitMemberStore;
import app.chat.index.LetterHelper;
import app.chat.name.TeamNameResolver;
import app.im.chat.core.AppContext;
import app.core.callback.ResultCallback;
import app.im.chat.session.service.api.ChatService;
import app.im.chat.session.service.api.SessionListener;
import app.team.member.model.MemberGroup;
import app.team.member.model.MemberInfo;
import app.team.member.model.MemberItem;
import app.team.member.model.SectionHeaderItem;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群成员列表：把群成员按管理员分组和首字母分组整理成列表项。
 */
public final class TeamMemberPresenter implements ChatService {
    public final String teamId;
    public SessionListener view;
    /**
     * Maps a section key to its group; it is null until addListener and again after clear. Each
     * load adds into the current map, and only addListener replaces it.
     */
    public HashMap<String, MemberGroup> groups;

    public TeamMemberPresenter(final String teamId) {
        this.teamId = teamId;
    }

    @Override
    public void clear() {
        this.view = null;
        this.groups = null;
    }

    @Override
    public int getUnreadCount(final String letter) {
        // Returns the first row of the key's section as recorded by buildSection, or -1 when
        // nothing is loaded or the key has no group.
        final HashMap<String, MemberGroup> groups = this.groups;
        if (groups == null) {
            return -1;
        }
        if (groups.containsKey(letter)) {
            final MemberGroup memberGroup = groups.get(letter);
            return memberGroup.getIndex();
        } else {
            return -1;
        }
    }

    @Override
    public void addListener(final SessionListener view) {
        this.view = view;
        this.groups = new HashMap<String, MemberGroup>();
    }

    @Override
    public void setCallback(final DataCallback<ItemData> callback) {
        // A cached team loads at once; otherwise the team is fetched first. If that fetch fails or
        // yields a null team, the callback is never called.
        if (AppContext.getTeamProvider().getTeam(this.teamId) != null) {
            this.loadMembers(callback);
        } else {
            AppContext.getTeamProvider().fetchTeamById(this.teamId, new ResultCallback<Team>() {
                @Override
                public final void onResult(final boolean success, final Team team, final int code) {
                    if (success && team != null) {
                        TeamMemberPresenter.this.loadMembers(callback);
                    }
                }
            });
        }
    }

    /**
     * Emits a header plus one row per member for the group under letter, and records startIndex as
     * the group's first row. An absent group yields an empty list, so it takes no rows and does
     * not move later offsets.
     */
    public final ArrayList<ItemData> buildSection(final String letter, final int startIndex) {
        final ArrayList<ItemData> list = new ArrayList<ItemData>();
        if (this.groups == null) {
            return list;
        }
        final HashMap<String, MemberGroup> groups = this.groups;
        if (groups.containsKey(letter)) {
            final SectionHeaderItem sectionHeaderItem = new SectionHeaderItem();
            final MemberGroup member = this.groups.get(letter);
            sectionHeaderItem.setTitle(member.getTitle());
            list.add(sectionHeaderItem);
            member.setIndex(startIndex);
            final ArrayList<MemberInfo> members = member.getMembers();
            for (final MemberInfo memberInfo : members) {
                // The display name is resolved when the row is built, while the account is kept
                // for the click handler.
                final String resolveMessageName = TeamNameResolver.resolveMessageName(this.teamId, memberInfo.getAccount());
                final MemberItem memberItem = new MemberItem();
                memberItem.setName(resolveMessageName);
                memberItem.setAccount(memberInfo.getAccount());
                memberItem.setPosition(memberInfo.getIcon());
                memberItem.setClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        // The view is read at click time, so clicks after clear() do nothing; the
                        // false flag tells a single member apart from the everyone row, which
                        // passes true.
                        final SessionListener listener = TeamMemberPresenter.this.view;
                        if (listener != null) {
                            listener.onSessionUpdate(memberInfo.getAccount(), resolveMessageName, false);
                        }
                    }
                });
                list.add(memberItem);
            }
        }
        return list;
    }


    /**
     * 加载群成员
     *
     * @param callback 列表数据回调，用于向调用者返回整理好的列表项。
     */
    public final void loadMembers(final DataCallback<ItemData> callback) {
        //调用 AppContext.getTeamProvider().fetchTeamMembers() 方法查询群成员信息
        AppContext.getTeamProvider().fetchTeamMembers(this.teamId, new ResultCallback<List<TeamMember>>() {
            //使用异步回调方式，即在查询结果返回时执行一段代码（即回调函数）
            @Override
            public final void onResult(final boolean success, List<TeamMember> list, final int code) {
                // The view is null after clear() or without addListener. The callback is then
                // never invoked, and the same holds for a failed or empty result.
                if (view == null) {
                    return;
                }
                if (!success || list == null || list.isEmpty()) {
                    return;
                }
                //创建一个ArrayList对象list2，用于存储整理出的列表项。
                final ArrayList<ItemData> list2 = new ArrayList<ItemData>();
                //创建另一个ArrayList对象accounts，用于存储除自己以外所有成员的账号。
                final ArrayList<String> accounts = new ArrayList<String>();
                //遍历成员列表，群主、管理员和自己会从列表中移除，其余成员留给后面按首字母分组
                int index = 0;
                // This is a single pass: removing an entry shifts the next one into the same
                // index, so index only advances past members kept for letter grouping. Example:
                // [self as Owner, B as Manager, C] leaves list as [C], accounts as [B, C], and one
                // everyone row.
                while (true) {
                    while (index < list.size()) {
                        final TeamMember member = list.get(index);
                        // Every account is added first, and only the current user's is taken out
                        // again, so owners and managers stay in accounts. The check below treats a
                        // null current account as matching a member whose account is null.
                        accounts.add(member.getAccount());
                        //如果当前成员账号为自己的账号，则将该账号从accounts中移除，并判断自己是否为群主或管理员。
                        if (AppContext.getAccount() != null ? AppContext.getAccount().equals(member.getAccount()) : member.getAccount() == null) {
                            //如果自己是群主或管理员，则添加一个"所有人"的列表项。
                            accounts.remove(member.getAccount());
                            final TeamMemberType type = list.get(index).getType();
                            if (isAdminType(type)) {
                                final MemberItem memberItem = new MemberItem();
                                memberItem.setName("所有人");
                                // checked marks this as the everyone row; it has no account, and
                                // its position stays -1.
                                memberItem.setChecked(true);
                                memberItem.setClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(final View view) {
                                        final SessionListener listener = TeamMemberPresenter.this.view;
                                        if (listener != null) {
                                            listener.onSessionUpdate("", "所有人", true);
                                        }
                                    }
                                });
                                list2.add(memberItem);
                            }
                            // The current user is always removed from list, so they never appear
                            // in any section.
                            list.remove(index);
                        } else {
                            //如果当前成员账号不是自己的账号，则判断该成员是否为群主或管理员。
                            final TeamMemberType type = list.get(index).getType();
                            //群主和管理员放入"管"分组，分组不存在时先创建该分组。
                            if (isAdminType(type)) {
                                // When groups is null, an owner or manager is still removed from
                                // list below, so they get no row at all.
                                if (groups != null) {
                                    final HashMap<String, MemberGroup> groups = TeamMemberPresenter.this.groups;
                                    if (groups.containsKey("管")) {
                                        final MemberGroup group = groups.get("管");
                                        final ArrayList<MemberInfo> members = group.getMembers();
                                        final MemberInfo memberInfo = new MemberInfo();
                                        final String account = list.get(index).getAccount();
                                        memberInfo.setAccount(account);
                                        memberInfo.setIcon(getRoleIconRes(list.get(index)));
                                        members.add(memberInfo);
                                    } else {
                                        final MemberGroup group2 = new MemberGroup();
                                        // 0 is a placeholder that buildSection overwrites with the
                                        // section's real first row.
                                        group2.setIndex(0);
                                        group2.setTitle("管理员");
                                        group2.setMembers(new ArrayList<MemberInfo>());
                                        final ArrayList<MemberInfo> list3 = group2.getMembers();
                                        final MemberInfo memberInfo2 = new MemberInfo();
                                        final String account2 = list.get(index).getAccount();
                                        memberInfo2.setAccount(account2);
                                        memberInfo2.setIcon(getRoleIconRes(list.get(index)));
                                        list3.add(memberInfo2);
                                        groups.put("管", group2);
                                    }
                                }
                                list.remove(index);
                            } else {
                                ++index;
                            }
                        }
                    }
                    break;
                }
                //把除自己以外的成员账号和群 ID 交给 AitMemberStore。
                AitMemberStore.instance.setAccounts(accounts, teamId);
                //调用appendMembers()方法，把其余成员按首字母分组后和已有列表项合并。
                //通过callback返回整理好的列表项
                callback.onDataLoaded(appendMembers(list, list2));
            }
        });
    }


    //getRoleIconRes() 方法：获取群成员角色图标资源 ID 的方法。（图标）
    public final int getRoleIconRes(final TeamMember teamMember) {
        final TeamMemberType type = teamMember.getType();
        // The null check comes first because switching on a null enum throws a
        // NullPointerException.
        if (type == null) {
            return -1;
        }
        switch (type) {
            //其他类型没有角色图标
            default: {
                return -1;
            }
            //群主返回 R.drawable.user_label_group_host
            case Owner: {
                return R.drawable.user_label_group_host;
            }
            //管理员返回 R.drawable.user_label_manager
            case Manager: {
                return R.drawable.user_label_manager;
            }
        }
    }

    //appendMembers 函数，这个函数的作用是分组显示列表成员。传入的参数为一个成员列表和一个列表项，将成员按字母分组显示，最后将所有成员列表项合并，返回一个列表。
    //在函数中遍历成员列表将成员插入分组，然后按顺序将每个分组的列表项合并到传入的列表中。
    public final ArrayList<ItemData> appendMembers(final List<? extends TeamMember> list, final ArrayList<ItemData> list2) {
        // Without a map, only the rows built in loadMembers are returned and no sections are
        // added.
        if (groups == null) {
            return list2;
        }
        for (final TeamMember teamMember : list) {
            final String resolveMessageName = TeamNameResolver.resolveMessageName(teamId, teamMember.getAccount());
            // A member whose display name resolves to null gets no group and no row.
            if (resolveMessageName == null) {
                continue;
            }
            //获取昵称对应的首字母分组，没有时归入 "#" 分组。
            String s;
            // Any key LetterHelper returns still gets a group, but only "管", "A" to "Z" and "#"
            // are emitted below. A group under another key is never shown, and its index stays -1.
            if ((s = LetterHelper.getIndexLetter(resolveMessageName)) == null) {
                s = "#";
            }
            //如果该分组不存在，则先创建一个新的MemberGroup对象放入groups中。
            if (!groups.containsKey(s)) {
                final HashMap<String, MemberGroup> groups = this.groups;
                final MemberGroup memberGroup = new MemberGroup();
                // normalizeLetter returns its input and the result is not kept, so the title is
                // the key unchanged.
                normalizeLetter(s);
                memberGroup.setTitle(s);
                memberGroup.setMembers(new ArrayList<MemberInfo>());
                groups.put(s, memberGroup);
            }
            final MemberGroup memberGroup = groups.get(s);
            final ArrayList<MemberInfo> list3 = memberGroup.getMembers();
            final MemberInfo memberInfo = new MemberInfo();
            final String account = teamMember.getAccount();
            memberInfo.setAccount(account);
            memberInfo.setIcon(getRoleIconRes(teamMember));
            list3.add(memberInfo);
        }
        int index = list2.size();
        // Offsets count from the rows already in list2 (the "所有人" row, if any). For example, with
        // no such row an admin section with 2 members takes 3 rows (header included), so section
        // "A" starts at 3.
        final ArrayList<ItemData> section = buildSection("管", index);
        list2.addAll(section);
        index += section.size();
        int i = 0;
        //依次拼接管理员分组、A-Z 分组和 "#" 分组，并记录每个分组在列表中的起始位置。
        while (i <= 25) {
            // 65 + i walks the uppercase letters: i = 0 gives "A", and i = 25 gives "Z".
            final ArrayList<ItemData> section2 = buildSection(String.valueOf((char) (65 + i)), index);
            list2.addAll(section2);
            index += section2.size();
            ++i;
        }
        list2.addAll(buildSection("#", index));
        return list2;
    }


    //isAdminType() 判断成员类型是否是群主或管理员，其中 TeamMemberType 是成员类型枚举类。
    public final boolean isAdminType(final TeamMemberType teamMemberType) {
        // A null type matches neither constant, so that member counts as a plain member.
        return (teamMemberType == TeamMemberType.Owner || teamMemberType == TeamMemberType.Manager);
    }

    //normalizeLetter() 直接返回传入的分组字母。
    public final String normalizeLetter(final String s) {
        return s;
    }
}
