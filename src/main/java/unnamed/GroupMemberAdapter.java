/*
 * Shows a group's members in a RecyclerView and lets the owner or an admin change a member's role,
 * silence them or remove them from each row's menu. setMembers copies the given list into the
 * adapter's own list, which onBindViewHolder reads by position. Each MemberViewHolder keeps the
 * member last bound to it and acts on that member. Role, silence and removal requests go through
 * the group service; on success they post EventBus events and show a toast. Silence and removal
 * also edit the local list and notify only the affected row, found by its current index. The mode
 * passed to the constructor decides whether the row menu is wired and shown.
 */
package unnamed;

import rx.functions.Action1;
import rx.functions.Action2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.group.PBQuitGroupReasonType;
import com.braviro.bobo.protocol.message.TVError;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.MemberViewHolder> {
    /**
     * Values for the mode argument: 0 gives no row menu, 1 the owner menu, 2 the admin menu. Any
     * other nonzero value wires the menu click with isOwner false, but bind hides the button.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_OWNER = 1;
    private static final int MODE_ADMIN = 2;

    private Context context;
    private String groupId;
    private int mode;
    private OnMemberClickListener listener;

    private LayoutInflater inflater;

    /**
     * List owned by the adapter; setMembers copies into it, and silence and delete results edit it
     * in place by index.
     */
    private List<PBGroupMember> members = new ArrayList<>();

    /**
     * Clears, then copies the given list. It calls no notify method itself, so rows update only
     * when the caller or RecyclerView refreshes them. A null argument fails in addAll after the
     * list has already been cleared.
     */
    public void setMembers(List<PBGroupMember> members) {
        this.members.clear();
        this.members.addAll(members);
    }

    /**
     * Takes the context from the fragment once; the inflater and the row menu dialogs both use it.
     */
    public GroupMemberAdapter(GroupMemberAllFragment fragment, String groupId, int mode) {
        this.context = fragment.getContext();
        this.groupId = groupId;
        this.mode = mode;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * The item id is just the row position, so it changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_member_view2, parent, false);

        return new MemberViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder viewHolder, int position) {
        PBGroupMember member = members.get(position);
        // Null entries are skipped, so the holder's views and member stay as they were.
        if (member != null) {
            viewHolder.bind(member, position);
        }
    }

    /**
     * Holds one row's views plus the member and position last passed to bind; every menu action
     * reads or captures that member.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView roleView;
        ImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView silencedView;
        LinearLayout timeLayout;
        ImageView moreButton;

        PBGroupMember member;
        int position;

        MemberViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            roleView = (TextView) rootView.findViewById(R.id.tv_role);
            avatarView = (ImageView) rootView.findViewById(R.id.iv_avatar);
            nameView = (TextView) rootView.findViewById(R.id.tv_name);
            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            silencedView = (TextView) rootView.findViewById(R.id.tv_silenced);
            timeLayout = (LinearLayout) rootView.findViewById(R.id.ll_time);
            moreButton = (ImageView) rootView.findViewById(R.id.iv_more);

            // The listener is checked once, when the holder is created, so a listener set after
            // holders exist is never wired into them.
            if (listener != null) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            // The menu click is wired whenever mode is nonzero; bind decides separately, per row,
            // whether the button is visible.
            if (mode != MODE_NONE) {
                final boolean isOwner = mode == MODE_OWNER;
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        showRoleMenu(isOwner, v);
                    }
                });
            }
        }

        private void onItemClick(View v) {
            listener.onMemberClick(rootView, member);
        }

        /**
         * Picks the menu labels from the member's current state: cancel labels when the member is
         * already an assistant or guest, set labels otherwise. The chosen item comes back through
         * handleAction.
         */
        private void showRoleMenu(boolean isOwner, View v) {
            // 副群主
            int role2 = NullSafe.toBoolean(member.isAssistant)
                ? R.string.menu_cancel_assistant
                : R.string.menu_set_assistant;

            // 特邀
            int role3 = NullSafe.toInt(member.role) == PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue()
                ? R.string.menu_cancel_guest
                : R.string.menu_set_guest;

            // The dialog returns the chosen item as an Object, which is cast here to
            // GroupMemberAction.
            ChoiceDialogs.showMemberActionMenu(context, isOwner, role2, role3, new Action1() {
                @Override public void call(Object o) {
                    GroupMemberAction action = (GroupMemberAction) o;
                    handleAction(action);
                }
            });
        }

        /**
         * Any action value not listed falls through the switch and does nothing.
         */
        private void handleAction(GroupMemberAction action) {
            switch (action) {
                case SET_CANCEL:
                    toggleAssistant();
                    break;
                case SET_CANCEL_GUEST:
                    toggleGuest();
                    break;

                case GAB:
                    Integer silencedLeftDays = member.silencedLeftDays;
                    // A member who still has silenced days left is not silenced again: only a
                    // toast is shown and no request is sent.
                    if (NullSafe.toInt(silencedLeftDays) > 0) {
                        ToastUtils.showBottomToast("该用户已经禁言,无需再次禁言");
                    } else {
                        silence();
                    }
                    break;

                case DELETE:
                    delete();
                    break;
            }
        }

        /**
         * Role badges follow the order owner, assistant, guest, so a member with several flags
         * shows only the first one that matches.
         */
        void bind(PBGroupMember member, int position) {
            this.member = member;
            this.position = position;
            boolean isGuest = NullSafe.toInt(member.role) == PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue();
            if (NullSafe.toBoolean(member.isOwner)) {
                roleView.setVisibility(View.VISIBLE);
                roleView.setBackgroundResource(R.drawable.shape_group_owner);
                roleView.setText(ViewUtils.getString(R.string.role_owner));

            } else if (NullSafe.toBoolean(member.isAssistant)) {
                roleView.setVisibility(View.VISIBLE);
                roleView.setBackgroundResource(R.drawable.shape_group_assistant);
                roleView.setText(ViewUtils.getString(R.string.role_assistant));

            }else if (isGuest){
                roleView.setVisibility(View.VISIBLE);
                roleView.setBackgroundResource(R.drawable.shape_group_guest);
                roleView.setText(ViewUtils.getString(R.string.role_guest));

            } else {
                roleView.setVisibility(View.GONE);
            }

            // member.user must be non-null here and in every menu action, since they all read its
            // fields.
            nameView.setText(member.user.userName);

            // 如果被禁言，显示禁言剩余时间，否则显示发言时间
            int leftDays = NullSafe.toInt(member.silencedLeftDays);
            // Example: a null lastChatDate with 0 days left hides the whole time row. With 3 days
            // left, the gab_fmt text for 3 is shown and timeView is hidden. With 0 days and a chat
            // date, the relative time goes into silencedView.
            if ((member.lastChatDate == null || member.lastChatDate == 0) && leftDays == 0) {
                timeLayout.setVisibility(View.GONE);

            } else {
                timeLayout.setVisibility(View.VISIBLE);
                if (leftDays > 0) {
                    timeView.setVisibility(View.GONE);
                    silencedView.setText(ViewUtils.getString(R.string.gab_fmt, leftDays));

                } else {
                    timeView.setVisibility(View.VISIBLE);
                    silencedView.setText(FormatUtils.formatRelativeTime(NullSafe.toLong(member.lastChatDate)));
                }
            }

            // Owner mode shows the menu on every row except the owner's; admin mode also hides it
            // on assistant and guest rows.
            if (mode == MODE_OWNER) {
                moreButton.setVisibility(NullSafe.toBoolean(member.isOwner) ? View.GONE : View.VISIBLE);

            } else if (mode == MODE_ADMIN) {
                moreButton.setVisibility(
                    NullSafe.toBoolean(member.isOwner) || NullSafe.toBoolean(member.isAssistant) || isGuest
                        ? View.GONE
                        : View.VISIBLE
                );

            } else {
                moreButton.setVisibility(View.GONE);
            }

            ImageLoader.displayCover(member.user.avatar, avatarView);
        }

        // 设置或取消副群主
        private void toggleAssistant() {
            // isCancel is true when the member is already an assistant, so the same call either
            // removes or grants the role.
            final boolean isCancel = NullSafe.toBoolean(member.isAssistant);
            AppContext.component()
                .groupService()
                .setMemberAssistant(groupId, member.user.userId, isCancel, new ResponseCallback<Message>() {
                    @Override public void onSuccessResponse(Message message, int resultCode, String resultMessage) {
                        // This callback reads the holder's member field when the response arrives,
                        // whereas silence and delete capture their target before sending the
                        // request.
                        EventBus.post(new GroupMemberEvent(GroupMemberAction.SET_CANCEL, null, 0));

                        Logger.logDebug("onModifyAssistantEvent setOrCancelLord() called isCancel = [%s] userId = [%s]",
                            isCancel, member.user.userId);
                        // ModifyAssistantEvent gets the user id as its second argument when
                        // cancelling and as its first when setting.
                        if (isCancel) {
                            ToastUtils.showBottomToast("取消副群主成功");

                            EventBus.post(new ModifyAssistantEvent(null, member.user.userId));

                        } else {
                            ToastUtils.showBottomToast("设置副群主成功");
                            EventBus.post(new ModifyAssistantEvent(member.user.userId, null));
                        }
                    }
                });
        }

        private void toggleGuest() {
            // Guest status is derived from role, as in bind; true means this request removes the
            // guest role.
            final boolean isCancan = NullSafe.toInt(member.role) == PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue();
            AppContext.component().groupService()
                .setMemberGuest(groupId, member.user.userId, isCancan, new ResponseCallback<Message>() {
                    @Override public void onSuccessResponse(Message message, int resultCode, String resultMessage) {
                        Logger.logDebug("call onSuccess(): message = [%s], resultCode = [%s], resultMessage = [%s]", message,
                            resultCode, resultMessage);

                        EventBus.post(new GroupMemberEvent(GroupMemberAction.SET_CANCEL_GUEST, null, 0));

                        if (isCancan) {
                            ToastUtils.showBottomToast("取消特邀成功");

                            EventBus.post(new GuestChangedEvent(null, member.user.userId));

                        } else {
                            // Making an assistant a guest also posts a ModifyAssistantEvent with
                            // the id in the same position toggleAssistant uses on cancel.
                            if (NullSafe.toBoolean(member.isAssistant)){
                                EventBus.post(new ModifyAssistantEvent(null, member.user.userId));
                            }

                            ToastUtils.showBottomToast("设置特邀成功");
                            EventBus.post(new GuestChangedEvent(member.user.userId, null));
                        }
                    }
                });
        }

        private void silence() {
            AppContext.component()
                .groupService()
                .setMemberSilenced(member.user.userId, groupId, new Action2<Integer, String>() {
                    // Captures the member at request time, so the result applies to that member
                    // even if the holder is bound to another row before the reply.
                    final PBGroupMember target = member;

                    @Override public void call(Integer o, String o2) {
                        onSilenced(target, o, o2);
                    }
                });
        }

        private void onSilenced(Integer code, String message) {
            onSilenced(member, code, message);
        }

        private void onSilenced(PBGroupMember target, Integer code, String message) {
            // Any code other than success ends here with no list change and no toast.
            if (code != TVError.SUCCESS.getValue()) {
                return;
            }

            // The silenced day count comes from the app config, not from the response.
            int silencedDays = NullSafe.toInt(AppContext.component().configManager().getConfig().groupMemberSilencedDays);
            GroupMemberListItem mi = new GroupMemberListItem(target);
            mi.getBuilder().silencedLeftDays(silencedDays);
            // Replaces the silenced member's current entry and redraws only that row.
            int index = members.indexOf(target);
            // Example: with 7 configured days and the target at index 4, entry 4 becomes a copy
            // with silencedLeftDays 7, and the event and the notify both use 4.
            if (index >= 0) {
                members.set(index, mi.getBuilder().build());
                EventBus.post(new GroupMemberEvent(GroupMemberAction.GAB, mi.getBuilder().build(), index));
                notifyItemChanged(index);
            }
            // The success toast is shown even when the member is no longer in the list.
            ToastUtils.showBottomToast("用户禁言成功");
        }

        private void delete() {
            // Captures the member, so the removal reaches the right entry even if the holder is
            // bound to another row before the reply.
            final PBGroupMember target = member;
            AppContext.component()
                .groupService()
                .quitGroup(
                    groupId, member.user.userId, PBQuitGroupReasonType.QUIT_BY_GROUP_OWNER_REMOVE,
                    new ResponseCallback<PBMessageResponse>() {
                        // Errors go to onDeleteError, which treats only a not-found result as the
                        // member already being removed.
                        @Override public void onError(PBMessageResponse message, int resultCode, String resultMessage) {
                            onDeleteError(message, resultCode, resultMessage);
                        }

                        @Override public void onSuccessResponse(PBMessageResponse message, int resultCode, String resultMessage) {
                            onDeleteSuccess(message, resultCode, resultMessage);
                        }

                        public void onDeleteSuccess(PBMessageResponse response, int resultCode, String resultMessage) {
                            Logger.logDebug("delete success:%s", response);

                            // Uses the removed member's current position for the list, the event
                            // and the notify alike.
                            int index = members.indexOf(target);
                            // If the member has already left the list, nothing is posted or
                            // notified.
                            if (index < 0) {
                                return;
                            }
                            members.remove(index);
                            EventBus.post(new GroupMemberEvent(GroupMemberAction.DELETE, null, index));
                            notifyItemRemoved(index);
                        }

                        public void onDeleteError(PBMessageResponse response, int resultCode, String resultMessage) {
                            // A GROUP_MEMBER_NOT_FOUND error means the member is already gone on
                            // the server, so the row is dropped just as on success; any other
                            // error leaves the list unchanged.
                            int index = members.indexOf(target);
                            if (resultCode == TVError.GROUP_MEMBER_NOT_FOUND.getValue() && index >= 0) {
                                members.remove(index);
                                EventBus.post(new GroupMemberEvent(GroupMemberAction.DELETE, null, index));
                                notifyItemRemoved(index);
                            }
                        }
                    }
                );
        }
    }
}
