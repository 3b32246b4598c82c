package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMemberStatus;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.notice.PBGroupNotice;
import com.braviro.bobo.protocol.notice.PBSystemNotice;
import com.braviro.bobo.protocol.notice.PBSystemNoticeType;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

/**
 * The notices the replacement server makes from the group events it handles (a stand-in for the app's backend, for
 * running here): each member's row of the group in {@link MessageStore#groupNotices} (the chat's newest text and date,
 * unread for all but its sender, the @ of the member, a new post) and the system notices of {@link PBSystemNoticeType}
 * (removed from a group, made assistant, first join of a group, group linked to a match). The group and live handlers
 * call it; {@link MessageHandlers} lists the rows and reads, deletes and pins them.
 */
final class GroupNotices {
    /** what a chat without text shows in the row, by chat type */
    private static final Map<Integer, String> LABELS = Map.of(PBGroupChatType.IMAGE.getValue(), "[图片]",
            PBGroupChatType.VOICE.getValue(), "[语音]", PBGroupChatType.GIFT.getValue(), "[礼物]",
            PBGroupChatType.RED_PACK.getValue(), "[红包]", PBGroupChatType.RED_PACK_AGAIN.getValue(), "[红包]",
            PBGroupChatType.DONATE_WIN_COIN.getValue(), "[打赏]", PBGroupChatType.QUIZ.getValue(), "[竞猜]",
            PBGroupChatType.POST.getValue(), "[帖子]");

    private final StubStore store;
    private final GroupStore groups;
    private final MessageStore data;

    GroupNotices(StubStore store) {
        this.store = store;
        this.groups = GroupStore.of(store);
        this.data = MessageStore.of(store);
    }

    /** A new member (its creator, a joiner, one let in) has the group's row; a user's first join of any group is welcomed. */
    void joined(String groupId, String userId, boolean owner) {
        List<PBGroupChat> chats = groups.chatsOf(groupId);
        String last = chats.isEmpty() ? null : summary(chats.get(chats.size() - 1));
        row(groupId, userId, n -> n.groupChatText != null ? n : new PBGroupNotice.Builder(n).groupChatText(last).build());
        PBGroup group = groups.groups.get(groupId);
        if (!owner && data.joinedAGroup.add(userId)) {
            system(userId, PBSystemNoticeType.FIRST_JOIN_GROUP_ENCOURAGE, "欢迎加入群组「" + group.name + "」，快去群里和球友们聊聊吧", group, null, null);
        }
    }

    /** The member left the group or was removed by another (by): the row goes, and the removed member is told. */
    void left(String groupId, String userId, PBWinUser by) {
        MessageStore.listOf(data.groupNotices, userId).removeIf(n -> groupId.equals(n.groupId));
        PBGroup group = groups.groups.get(groupId);
        if (by != null) {
            system(userId, PBSystemNoticeType.REMOVE_BY_GROUP, "你已被" + by.userName + "移出群组「" + group.name + "」", group, by, null);
        }
    }

    /** The owner (by) made the member an assistant. */
    void assistant(String groupId, String userId, PBWinUser by) {
        PBGroup group = groups.groups.get(groupId);
        system(userId, PBSystemNoticeType.GROUP_SET_ASSISTANT, "你已被设为群组「" + group.name + "」的副群主", group, by, null);
    }

    /** The owner linked the group to a match: its other members who take connect notices are told. */
    void linked(PBGroup group, PBMatch match) {
        String ownerId = group.createUser == null ? null : group.createUser.userId;
        for (String userId : members(group.groupId)) {
            if (!userId.equals(ownerId) && data.connectNotice.getOrDefault(userId, true)) {
                system(userId, PBSystemNoticeType.GROUP_CONNECT_MATCH, "群组「" + group.name + "」关联了比赛 "
                        + match.homeTeamName + " VS " + match.awayTeamName, group, group.createUser, match);
            }
        }
    }

    /** A chat: every member's row takes its text and date, unread for all but its sender; the members it @s see it. */
    void chat(PBGroupChat chat) {
        String from = chat.fromUser == null ? null : chat.fromUser.userId;
        Set<String> at = chat.atUsers == null ? Set.of() : chat.atUsers.stream().map(u -> u.userId).collect(Collectors.toSet());
        String text = summary(chat);
        for (String userId : members(chat.groupId)) {
            boolean own = userId.equals(from);
            row(chat.groupId, userId, n -> new PBGroupNotice.Builder(n).groupChatId(chat.chatId).groupChatText(text).date(chat.date)
                    .hasNewGroupChat(!own).hasRead(own)
                    .isAtUser(!own && (at.contains(userId) || !Boolean.TRUE.equals(n.hasRead) && Boolean.TRUE.equals(n.isAtUser))).build());
        }
    }

    /** A post: the other members' rows show it as new until they read the group's posts (READ_GROUP_NOTICE_POST). */
    void post(PBPost post) {
        String author = post.user == null ? null : post.user.userId;
        for (String userId : members(post.group.groupId)) {
            if (!userId.equals(author)) {
                row(post.group.groupId, userId, n -> new PBGroupNotice.Builder(n).hasNewPost(true).postId(post.postId).postText(post.postTitle).build());
            }
        }
    }

    private List<String> members(String groupId) {
        return groups.membersOf(groupId).entrySet().stream().filter(e -> e.getValue().status == PBGroupMemberStatus.NORMAL.getValue())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    /** Changes the user's row of the group, made first when the user has none (a new member, or one who deleted it). */
    private void row(String groupId, String userId, UnaryOperator<PBGroupNotice> change) {
        List<PBGroupNotice> rows = MessageStore.listOf(data.groupNotices, userId);
        synchronized (rows) {
            for (int i = 0; i < rows.size(); i++) {
                if (groupId.equals(rows.get(i).groupId)) {
                    rows.set(i, change.apply(rows.get(i)));
                    return;
                }
            }
            rows.add(change.apply(new PBGroupNotice.Builder().noticeId(store.nextId()).userId(userId).groupId(groupId)
                    .group(groups.groups.get(groupId)).date(System.currentTimeMillis()).hasRead(true).isTop(false)
                    .hasNewPost(false).isAtUser(false).isDeleted(false).build()));
        }
    }

    private void system(String userId, PBSystemNoticeType type, String text, PBGroup group, PBWinUser related, PBMatch match) {
        MessageStore.listOf(data.systemNotices, userId).add(new PBSystemNotice.Builder().noticeId(store.nextId()).userId(userId)
                .type(type.getValue()).text(text).groupId(group.groupId).group(group).matchId(match == null ? null : match.matchId)
                .match(match).relatedUserId(related == null ? null : related.userId).relatedUser(GroupHandlers.brief(related))
                .date(System.currentTimeMillis()).hasRead(false).build());
    }

    private static String summary(PBGroupChat chat) {
        return chat.text != null && !chat.text.isEmpty() ? chat.text : LABELS.getOrDefault(chat.type, "");
    }
}
