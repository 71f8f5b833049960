package com.veltevio.chat_lib.module.attar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.lxj.xpopup.core.BottomPopupView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.attar.view.holder.AitAccountHolder;

import java.util.ArrayList;
import java.util.List;

import app.chat.name.TeamNameResolver;
import app.im.chat.core.AppContext;
import app.team.member.model.MemberItem;

/**
 * The member picker of an @-mention in a team chat, from the bottom of the screen: the team's
 * other members by their names in the team (the owner's and managers' with their badge), and for
 * the owner or a manager "所有人" first. A pick goes to the callback and closes the picker.
 */
public final class AitContactView extends BottomPopupView {

    /** Told the member picked (silent: "所有人", the whole team) and that the picker closed. */
    public interface Callback {
        void onContactSelected(String account, String name, boolean silent);

        void onDismiss();
    }

    private final String teamId;
    private Callback callback;

    public AitContactView(String teamId, Context context) {
        super(context);
        this.teamId = teamId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void addInnerContent() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_ait_contact, bottomPopupContainer, true);
        ((TextView) root.findViewById(R.id.ait_contact_title)).setText("选择提醒的人");
        RecyclerView list = root.findViewById(R.id.ait_contact_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        final Adapter adapter = new Adapter();
        list.setAdapter(adapter);
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> members) {
                adapter.setNewData(rows(members));
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    private List<MemberItem> rows(List<TeamMember> members) {
        List<MemberItem> rows = new ArrayList<>();
        String me = AppContext.getAccount();
        TeamMember mine = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, me);
        if (mine != null && (mine.getType() == TeamMemberType.Owner || mine.getType() == TeamMemberType.Manager)) {
            rows.add(row("", "所有人", true, -1));
        }
        for (TeamMember member : members) {
            if (member.getAccount().equals(me)) {
                continue;
            }
            int badge = member.getType() == TeamMemberType.Owner ? R.drawable.user_label_group_host
                    : member.getType() == TeamMemberType.Manager ? R.drawable.user_label_manager : -1;
            rows.add(row(member.getAccount(), TeamNameResolver.resolveDisplayName(teamId, member.getAccount()), false, badge));
        }
        return rows;
    }

    private MemberItem row(final String account, final String name, final boolean all, int badge) {
        MemberItem item = new MemberItem();
        item.setAccount(account);
        item.setName(name);
        item.setChecked(all);
        item.setPosition(badge);
        item.setClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onContactSelected(account, name, all);
                }
                dismiss();
            }
        });
        return item;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /** The member rows. */
    private static final class Adapter extends BaseQuickAdapter<MemberItem, BaseViewHolder<?>> {

        @Override
        protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new AitAccountHolder(getItemView(R.layout.holder_ait_account, parent));
        }
    }
}
