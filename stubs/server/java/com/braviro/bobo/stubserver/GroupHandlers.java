/*
 * Answers the group, member, post and chat requests of the client from in-memory data. The
 * constructor seeds one owner with three groups and two posts, then registers one handler per
 * message type on the server; each handler parses its payload, checks existence, membership or
 * role, and stores rebuilt immutable messages in GroupStore, taking or giving coins through the
 * balances in StubStore. Breaking a rule throws StubServer.Failure with a TVError code. Changes
 * that others should see are pushed to the group's chat room through GroupChatSocket and recorded
 * as notices through GroupNotices. GroupExtraHandlers is built last and shares this object and the
 * same GroupStore.
 */
package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.chat.PBDeleteGroupChatReq;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatGetChatListReq;
import com.braviro.bobo.protocol.chat.PBGroupChatList;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.chat.PBGroupChatUserJoinGroupReq;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;
import com.braviro.bobo.protocol.chat.PBWithdrawGroupChatReq;
import com.braviro.bobo.protocol.redpack.PBRedPack;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.common.PBPageInfo;
import com.braviro.bobo.protocol.common.PBStrValue;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBCanUserCreateGroupReq;
import com.braviro.bobo.protocol.group.PBGetGroupByIdExtReq;
import com.braviro.bobo.protocol.group.PBGetGroupMemberReq;
import com.braviro.bobo.protocol.group.PBGetGroupPrideBoardReq;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;
import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.group.PBGroupMemberStatus;
import com.braviro.bobo.protocol.group.PBGroupRankItem;
import com.braviro.bobo.protocol.group.PBGroupRankings;
import com.braviro.bobo.protocol.group.PBGroupType;
import com.braviro.bobo.protocol.group.PBGroupTypeTagList;
import com.braviro.bobo.protocol.group.PBJoinGroupReq;
import com.braviro.bobo.protocol.group.PBJoinGroupRsp;
import com.braviro.bobo.protocol.group.PBListGroupRankingReq;
import com.braviro.bobo.protocol.group.PBListMoreGroupReq;
import com.braviro.bobo.protocol.group.PBProcessGroupMemberReq;
import com.braviro.bobo.protocol.group.PBProcessGroupMemberResultType;
import com.braviro.bobo.protocol.group.PBQueryGroupPostListReq;
import com.braviro.bobo.protocol.group.PBQueryGroupReq;
import com.braviro.bobo.protocol.group.PBQuitGroupReq;
import com.braviro.bobo.protocol.group.PBRechargeGroupReq;
import com.braviro.bobo.protocol.group.PBSearchMemberReq;
import com.braviro.bobo.protocol.group.PBSetMemberAssistantReq;
import com.braviro.bobo.protocol.group.PBSetMemberGuestReq;
import com.braviro.bobo.protocol.group.PBSetMemberSilencedReq;
import com.braviro.bobo.protocol.group.PBTag;
import com.braviro.bobo.protocol.group.PBUserGroupRelation;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.order.PBGiftSourceType;
import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.post.PBComplaint;
import com.braviro.bobo.protocol.post.PBGroupListAndSearchReq;
import com.braviro.bobo.protocol.post.PBGroupPostRewardGiftReq;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.post.PBPostActionReq;
import com.braviro.bobo.protocol.post.PBPostList;
import com.braviro.bobo.protocol.post.PBPromoteGroupPostReq;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The replacement server's handlers of the groups and chat part (groups, posts, members, chat over HTTP); registered on
 * the server with {@code server.on(type, handler)}. Answers are computed from the request and {@link GroupStore}; coins
 * are taken from the users' balances in {@link StubStore#users}.
 */
final class GroupHandlers {
    static final long DAY = 24L * 3600 * 1000;
    /** how many groups one user may own */
    static final int GROUPS_PER_USER = 3;
    static final int SILENCED_DAYS = 1;
    static final List<PBGroupChargeProduct> CHARGE_PRODUCTS = Arrays.asList(
            new PBGroupChargeProduct.Builder().productId("group_30").days(30).winCoin(3000).build(),
            new PBGroupChargeProduct.Builder().productId("group_90").days(90).winCoin(8000).build());
    static final List<PBGiftType> GIFT_TYPES = Arrays.asList(
            new PBGiftType.Builder().type(1).name("鲜花").winCoins(100L).image("gift/1.png").build(),
            new PBGiftType.Builder().type(2).name("啤酒").winCoins(500L).image("gift/2.png").build(),
            new PBGiftType.Builder().type(3).name("跑车").winCoins(2000L).image("gift/3.png").build());

    private final StubServer server;
    private final StubStore store;
    private final GroupStore groups;
    private final GroupChatSocket socket;
    private final GroupNotices notices;

    GroupHandlers(StubServer server, StubStore store) {
        this.server = server;
        this.store = store;
        this.groups = GroupStore.of(store);
        this.notices = new GroupNotices(store);
        this.socket = new GroupChatSocket(server.chat, this, groups);
        seed();
        // the config with the fields this part reads (group types, tags, charge products, gift types, rules)
        server.on(PBWinMessageType.GET_BASIC_CONFIG, (request, payload) -> basicConfig(CoreHandlers.basicConfig(server.url())));

        server.on(PBWinMessageType.CREATE_CHARGE_GROUP, (request, payload) -> createGroup(StubServer.parse(payload, PBGroup.class)));
        server.on(PBWinMessageType.UPDATE_GROUP, (request, payload) -> updateGroup(StubServer.parse(payload, PBGroup.class)));
        server.on(PBWinMessageType.RECHARGE_GROUP, (request, payload) -> rechargeGroup(StubServer.parse(payload, PBRechargeGroupReq.class)));
        server.on(PBWinMessageType.QUERY_GROUP, (request, payload) -> queryGroup(StubServer.parse(payload, PBQueryGroupReq.class)));
        server.on(PBWinMessageType.GROUP_LIST_AND_SEARCH, (request, payload) -> feed(StubServer.parse(payload, PBGroupListAndSearchReq.class)));
        server.on(PBWinMessageType.LIST_GROUP_RANKINGS, (request, payload) -> rankings(StubServer.parse(payload, PBListGroupRankingReq.class)));
        server.on(PBWinMessageType.LIST_MORE_GROUP, (request, payload) -> moreGroups(StubServer.parse(payload, PBListMoreGroupReq.class)));
        server.on(PBWinMessageType.GET_GROUP_BY_ID, (request, payload) -> view(group(StubServer.parse(payload, PBStrValue.class).value), null));
        server.on(PBWinMessageType.GET_GROUP_BY_ID_EXT, (request, payload) -> groupExt(StubServer.parse(payload, PBGetGroupByIdExtReq.class)));
        server.on(PBWinMessageType.CAN_USER_CREATE_GROUP, (request, payload) -> canCreate(StubServer.parse(payload, PBCanUserCreateGroupReq.class)));
        server.on(PBWinMessageType.COMPLAINT_GROUP, (request, payload) -> complain(StubServer.parse(payload, PBComplaint.class)));

        server.on(PBWinMessageType.JOIN_GROUP, (request, payload) -> join(StubServer.parse(payload, PBJoinGroupReq.class)));
        server.on(PBWinMessageType.QUIT_GROUP, (request, payload) -> quit(StubServer.parse(payload, PBQuitGroupReq.class)));
        server.on(PBWinMessageType.UPDATE_GROUP_MEMBER, (request, payload) -> updateMember(StubServer.parse(payload, PBGroupMember.class)));
        server.on(PBWinMessageType.LIST_GROUP_MEMBER, (request, payload) -> listMembers(StubServer.parse(payload, PBGetGroupMemberReq.class)));
        server.on(PBWinMessageType.SEARCH_MEMBER, (request, payload) -> searchMembers(StubServer.parse(payload, PBSearchMemberReq.class)));
        server.on(PBWinMessageType.PROCESS_MEMBER_REQUEST, (request, payload) -> processMember(StubServer.parse(payload, PBProcessGroupMemberReq.class)));
        server.on(PBWinMessageType.SET_MEMBER_ASSISTANT, (request, payload) -> {
            PBSetMemberAssistantReq req = StubServer.parse(payload, PBSetMemberAssistantReq.class);
            return setRole(req.groupId, req.userId, req.targetUserId, Boolean.TRUE.equals(req.isCancel) ? 0 : PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue());
        });
        server.on(PBWinMessageType.SET_MEMBER_GUEST, (request, payload) -> {
            PBSetMemberGuestReq req = StubServer.parse(payload, PBSetMemberGuestReq.class);
            return setRole(req.groupId, req.userId, req.targetUserId, Boolean.TRUE.equals(req.isCancel) ? 0 : PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue());
        });
        server.on(PBWinMessageType.SET_MEMBER_SILENCED, (request, payload) -> silence(StubServer.parse(payload, PBSetMemberSilencedReq.class)));
        server.on(PBWinMessageType.LOCK_USER_FRONT, (request, payload) -> lock(StubServer.parse(payload, com.braviro.bobo.protocol.user.PBLockUserReq.class)));
        server.on(PBWinMessageType.GET_PRIDE_BOARD, (request, payload) -> prideBoard(StubServer.parse(payload, PBGetGroupPrideBoardReq.class)));

        server.on(PBWinMessageType.GET_GROUP_POST, (request, payload) -> groupPosts(StubServer.parse(payload, PBQueryGroupPostListReq.class)));
        server.on(PBWinMessageType.GET_POST_BY_ID, (request, payload) -> {
            PBIdObject req = StubServer.parse(payload, PBIdObject.class);
            PBPost post = postView(post(req.id), req.requestUserId);
            // the post's group as the viewer sees it: the detail's owner menu (top) and promotion read the relation and role
            return new PBPost.Builder(post).group(view(group(post.group.groupId), req.requestUserId)).build();
        });
        server.on(PBWinMessageType.CREATE_POST, (request, payload) -> createPost(StubServer.parse(payload, PBPost.class)));
        server.on(PBWinMessageType.POST_UPDATE, (request, payload) -> updatePost(StubServer.parse(payload, PBPost.class)));
        server.on(PBWinMessageType.POST_ACTION_UP, (request, payload) -> praise(StubServer.parse(payload, PBPostActionReq.class)));
        server.on(PBWinMessageType.POST_ACTION_SET_TOP, (request, payload) -> setTop(StubServer.parse(payload, PBIdObject.class), true));
        server.on(PBWinMessageType.POST_ACTION_CANCEL_TOP, (request, payload) -> setTop(StubServer.parse(payload, PBIdObject.class), false));
        server.on(PBWinMessageType.DELETE_POST, (request, payload) -> deletePost(StubServer.parse(payload, PBIdObject.class)));
        server.on(PBWinMessageType.POST_ACTION_REWARD, (request, payload) -> rewardPost(StubServer.parse(payload, PBGroupPostRewardGiftReq.class)));
        server.on(PBWinMessageType.POST_ACTION_PROMOTE, (request, payload) -> promote(StubServer.parse(payload, PBPromoteGroupPostReq.class)));
        server.on(PBWinMessageType.READ_GROUP_NOTICE_POST, (request, payload) -> readPosts(StubServer.parse(payload, com.braviro.bobo.protocol.notice.PBUserReadGroupNoticePostReq.class)));

        server.on(PBWinMessageType.GROUP_CHAT_SEND_CHAT, (request, payload) -> sendChat(StubServer.parse(payload, PBGroupChat.class)));
        server.on(PBWinMessageType.GROUP_CHAT_GET_CHAT_LIST, (request, payload) -> chatList(StubServer.parse(payload, PBGroupChatGetChatListReq.class)));
        server.on(PBWinMessageType.DELETE_GROUP_CHAT, (request, payload) -> deleteChat(StubServer.parse(payload, PBDeleteGroupChatReq.class)));
        server.on(PBWinMessageType.GROUP_CHAT_WITHDRAW, (request, payload) -> withdrawChat(StubServer.parse(payload, PBWithdrawGroupChatReq.class)));
        // quizzes, the win-quiz hub, ad rewards and paid posts: the part's second handler file
        new GroupExtraHandlers(server, store, this, groups);
    }

    // ---- config and seed data

    static PBBasicConfig basicConfig(PBBasicConfig base) {
        return new PBBasicConfig.Builder(base)
                .groupTypes(Arrays.asList(new PBGroupType.Builder().type(0).name("足球").build(),
                        new PBGroupType.Builder().type(1).name("篮球").build()))
                .groupTypeTags(Arrays.asList(
                        new PBGroupTypeTagList.Builder().type(0).tags(Arrays.asList(new PBTag.Builder().tagId(1).name("英超").type(0).build(),
                                new PBTag.Builder().tagId(2).name("西甲").type(0).build())).build(),
                        new PBGroupTypeTagList.Builder().type(1).tags(Arrays.asList(new PBTag.Builder().tagId(11).name("NBA").type(1).build())).build()))
                .groupChargeProducts(CHARGE_PRODUCTS)
                .groupNamePrice(500)
                .groupMemberSilencedDays(SILENCED_DAYS)
                .postPromotionCost((int) POST_PROMOTION_COST).postPromotionDurationLimit(24)
                .giftTypes(base.giftTypes == null || base.giftTypes.isEmpty() ? GIFT_TYPES : base.giftTypes)
                .build();
    }

    private void seed() {
        long ownerId = store.nextId();
        PBWinUser owner = new PBWinUser.Builder().userId(String.valueOf(ownerId)).userName("群主小王").avatar("owner.png")
                .winCoins(100000L).regDate(System.currentTimeMillis()).build();
        store.users.put(ownerId, owner);
        PBGroup football = newGroup(owner, "英超球迷会", "聊英超，看直播", 0, Arrays.asList(1), PBGroupAccessType.ALLOW_ALL.getValue(), CHARGE_PRODUCTS.get(0));
        PBGroup basketball = newGroup(owner, "NBA篮球圈", "篮球爱好者", 1, Arrays.asList(11), PBGroupAccessType.ALLOW_ALL.getValue(), CHARGE_PRODUCTS.get(0));
        newGroup(owner, "竞猜高手群", "入群需群主同意", 0, Arrays.asList(2), PBGroupAccessType.NEED_APPROVE.getValue(), CHARGE_PRODUCTS.get(1));
        addPost(new PBPost.Builder().postTitle("周末英超前瞻").text("本周末的焦点战，大家怎么看？").user(owner).group(football).build());
        addPost(new PBPost.Builder().postTitle("季后赛预测").text("谁能拿下总冠军？").user(owner).group(basketball).build());
    }

    private PBGroup newGroup(PBWinUser owner, String name, String desc, int type, List<Integer> tags, int accessType, PBGroupChargeProduct product) {
        long now = System.currentTimeMillis();
        String groupId = "g" + store.nextId();
        PBGroup group = new PBGroup.Builder().groupId(groupId).groupNumber(groupId.substring(1)).name(name).desc(desc)
                .avatar("group/" + groupId + ".png").type(type).tags(tags).accessType(accessType).createUser(brief(owner))
                .createDate(now).updateDate(now).chargeProduct(product).expireDate(now + days(product) * DAY).remainDays(days(product))
                .minRewardTimes(0).isLock(false).isSilence(false).silenceStartHour(0).silenceDuration(0)
                .messageCount(0).rewardCount(0).quizCoinCount(0).rewardPeopleCount(0L).rewardAmount(0L).build();
        groups.groups.put(groupId, group);
        groups.membersOf(groupId).put(owner.userId, new PBGroupMember.Builder().memberId(groupId + ">" + owner.userId).groupId(groupId)
                .user(brief(owner)).status(PBGroupMemberStatus.NORMAL.getValue()).isOwner(true).joinDate(now)
                .role(PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue()).noticeType(0).rewardAmount(0L).rewardCount(0L).build());
        link(owner.userId, groupId, true, true);
        notices.joined(groupId, owner.userId, true);
        return group;
    }

    /**
     * Keeps the user's own lists in step: groupIds (groups the user owns; the ad-award page lets only owners in) and
     * joinGroupIds (groups the user joined).
     */
    void link(String userId, String groupId, boolean owner, boolean add) {
        Long key;
        try {
            key = userId == null ? null : Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return;
        }
        PBWinUser user = key == null ? null : store.users.get(key);
        if (user == null) {
            return;
        }
        List<String> ids = new ArrayList<>(owner ? (user.groupIds == null ? new ArrayList<>() : user.groupIds)
                : (user.joinGroupIds == null ? new ArrayList<>() : user.joinGroupIds));
        ids.remove(groupId);
        if (add) {
            ids.add(groupId);
        }
        store.users.put(key, owner ? new PBWinUser.Builder(user).groupIds(ids).build() : new PBWinUser.Builder(user).joinGroupIds(ids).build());
    }

    private static int days(PBGroupChargeProduct product) {
        return product == null || product.days == null ? 30 : product.days;
    }

    // ---- helpers

    static <T> T fail(TVError error, String info) throws StubServer.Failure {
        throw new StubServer.Failure(error, info);
    }

    static PBPageInfo page(int total, int offset, int size) {
        return new PBPageInfo.Builder().total((long) total).pageOffset((long) offset).pageSize((long) size).build();
    }

    PBWinUser user(String userId) throws StubServer.Failure {
        return store.user(userId);
    }

    /** The public part of a user, as other users see it. */
    static PBWinUser brief(PBWinUser user) {
        return user == null ? null : new PBWinUser.Builder().userId(user.userId).userName(user.userName).avatar(user.avatar).build();
    }

    /** Takes coins from the user's balance; the user with the new balance. */
    PBWinUser pay(String userId, long coins) throws StubServer.Failure {
        return pay(userId, coins, TVError.WINCOIN_BALANCE_NOT_ENOUGH);
    }

    /** Pays, failing a shortage with the code the caller's reply reads (unlock and promotion read WIN_BALANCE_NOT_ENOUGH). */
    PBWinUser pay(String userId, long coins, TVError shortage) throws StubServer.Failure {
        PBWinUser user = user(userId);
        long balance = user.winCoins == null ? 0 : user.winCoins;
        if (balance < coins) {
            fail(shortage, "win币不足");
        }
        PBWinUser paid = new PBWinUser.Builder(user).winCoins(balance - coins).build();
        store.users.put(Long.parseLong(userId), paid);
        return paid;
    }

    /** Gives the user coins (a donation's receiver, a quiz's winner). */
    void credit(String userId, long coins) throws StubServer.Failure {
        PBWinUser user = user(userId);
        store.users.put(Long.parseLong(user.userId), new PBWinUser.Builder(user).winCoins((user.winCoins == null ? 0 : user.winCoins) + coins).build());
    }

    PBGroup group(String groupId) throws StubServer.Failure {
        PBGroup group = groupId == null ? null : groups.groups.get(groupId);
        return group != null ? group : fail(TVError.GROUP_NOT_EXIST, "群组不存在");
    }

    PBGroupMember member(String groupId, String userId) {
        return userId == null ? null : groups.membersOf(groupId).get(userId);
    }

    boolean isMember(String groupId, String userId) {
        PBGroupMember member = member(groupId, userId);
        return member != null && member.status == PBGroupMemberStatus.NORMAL.getValue();
    }

    int role(String groupId, String userId) {
        PBGroupMember member = member(groupId, userId);
        return member == null || member.status != PBGroupMemberStatus.NORMAL.getValue() || member.role == null ? 0 : member.role;
    }

    /** Owner and assistants manage a group. */
    void requireManager(String groupId, String userId) throws StubServer.Failure {
        if (role(groupId, userId) < PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue()) {
            fail(TVError.USER_NOT_GROUP_MEMBER, "没有权限");
        }
    }

    List<PBGroupMember> approved(String groupId) {
        return groups.membersOf(groupId).values().stream().filter(m -> m.status == PBGroupMemberStatus.NORMAL.getValue())
                .sorted(Comparator.comparing((PBGroupMember m) -> -(m.role == null ? 0 : m.role)).thenComparing(m -> m.joinDate == null ? 0 : m.joinDate))
                .collect(Collectors.toList());
    }

    List<PBWinUser> withRole(String groupId, int role) {
        return approved(groupId).stream().filter(m -> m.role != null && m.role == role).map(m -> m.user).collect(Collectors.toList());
    }

    /** The group as the user (null = nobody) sees it: counts, the user's relation and role, assistants and guests. */
    PBGroup view(PBGroup group, String userId) {
        String groupId = group.groupId;
        PBGroup.Builder builder = new PBGroup.Builder(group).memberCount(approved(groupId).size())
                .members(approved(groupId))
                .assistants(withRole(groupId, PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue()))
                .guests(withRole(groupId, PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue()))
                .remainDays((int) Math.max(0, ((group.expireDate == null ? 0 : group.expireDate) - System.currentTimeMillis() + DAY - 1) / DAY));
        if (userId != null) {
            int role = role(groupId, userId);
            int relation = role == PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue() ? PBUserGroupRelation.OWNER_RELATION.getValue()
                    : isMember(groupId, userId) ? PBUserGroupRelation.MEMBER_RELATION.getValue() : PBUserGroupRelation.NO_RELATION.getValue();
            builder.userRelation(relation).userMemberRole(role)
                    .unverifiedMemberCount((int) groups.membersOf(groupId).values().stream()
                            .filter(m -> m.status == PBGroupMemberStatus.TO_BE_APPROVED.getValue()).count())
                    .hasNewPost(groups.hasNewPost(groupId, userId));
        }
        return builder.build();
    }

    /** The user has read the group's posts: the group's new-post mark goes for the user, and from the user's notice of the group. */
    Message readPosts(com.braviro.bobo.protocol.notice.PBUserReadGroupNoticePostReq req) throws StubServer.Failure {
        PBGroup group = group(req.groupId);
        PBWinUser user = user(req.userId);
        groups.postReads.put(user.userId + ">" + group.groupId, System.currentTimeMillis());
        List<com.braviro.bobo.protocol.notice.PBGroupNotice> notices = MessageStore.of(store).groupNotices.get(user.userId);
        if (notices != null) {
            notices.replaceAll(n -> group.groupId.equals(n.groupId) ? new com.braviro.bobo.protocol.notice.PBGroupNotice.Builder(n).hasNewPost(false).build() : n);
        }
        return null;
    }

    // ---- groups

    PBGroup createGroup(PBGroup req) throws StubServer.Failure {
        if (req.name == null || req.name.trim().isEmpty()) {
            fail(TVError.GROUP_NAME_EMPTY, "群组名称不能为空");
        }
        if (req.name.getBytes(java.nio.charset.StandardCharsets.UTF_8).length > 48) {
            fail(TVError.GROUP_NAME_TOO_LONG, "群组名称太长");
        }
        String ownerId = user(req.createUser == null ? null : req.createUser.userId).userId;
        canCreate(new PBCanUserCreateGroupReq.Builder().userId(ownerId).build());
        PBGroupChargeProduct product = req.chargeProduct != null ? req.chargeProduct : CHARGE_PRODUCTS.get(0);
        PBWinUser owner = pay(ownerId, product.winCoin == null ? 0 : product.winCoin);
        PBGroup group = newGroup(owner, req.name, req.desc, req.type == null ? 0 : req.type, req.tags,
                req.accessType == null ? PBGroupAccessType.ALLOW_ALL.getValue() : req.accessType, product);
        if (req.avatar != null) {
            group = new PBGroup.Builder(group).avatar(req.avatar).build();
            groups.groups.put(group.groupId, group);
        }
        return view(group, owner.userId);
    }

    /** Takes the fields the request sets (the client sends only the changed ones). */
    PBGroup updateGroup(PBGroup req) throws StubServer.Failure {
        PBGroup group = group(req.groupId);
        String ownerId = group.createUser == null ? null : group.createUser.userId;
        PBGroup.Builder b = new PBGroup.Builder(group).updateDate(System.currentTimeMillis());
        if (req.name != null && !req.name.equals(group.name)) {
            if (req.name.trim().isEmpty()) {
                fail(TVError.GROUP_NAME_EMPTY, "群组名称不能为空");
            }
            pay(ownerId, 500);
            b.name(req.name);
        }
        if (req.desc != null) b.desc(req.desc);
        if (req.avatar != null) b.avatar(req.avatar);
        if (req.type != null) b.type(req.type);
        if (req.tags != null && !req.tags.isEmpty()) b.tags(req.tags);
        if (req.accessType != null) b.accessType(req.accessType);
        if (req.minRewardTimes != null) b.minRewardTimes(req.minRewardTimes);
        if (req.isSilence != null) b.isSilence(req.isSilence);
        if (req.silenceStartHour != null) b.silenceStartHour(req.silenceStartHour);
        if (req.silenceDuration != null) b.silenceDuration(req.silenceDuration);
        if (req.noticeType != null) b.noticeType(req.noticeType);
        PBGroup updated = b.build();
        groups.groups.put(updated.groupId, updated);
        return view(updated, ownerId);
    }

    PBGroup rechargeGroup(PBRechargeGroupReq req) throws StubServer.Failure {
        PBGroup group = group(req.groupId);
        PBGroupChargeProduct product = req.chargeProduct != null ? req.chargeProduct : CHARGE_PRODUCTS.get(0);
        pay(req.userId, product.winCoin == null ? 0 : product.winCoin);
        long from = Math.max(System.currentTimeMillis(), group.expireDate == null ? 0 : group.expireDate);
        PBGroup renewed = new PBGroup.Builder(group).chargeProduct(product).expireDate(from + days(product) * DAY).build();
        groups.groups.put(renewed.groupId, renewed);
        return view(renewed, req.userId);
    }

    PBGroupList queryGroup(PBQueryGroupReq req) {
        String keyword = req.keyword == null ? "" : req.keyword.trim();
        // A keyword search spans every type: the Groups tab's search sends groupType 0 (the field's
        // default) with the typed name, and finds basketball groups too.
        boolean byType = req.groupType != null && keyword.isEmpty();
        List<PBGroup> found = groupList(g -> (!byType || req.groupType.equals(g.type))
                && (req.tags == null || req.tags.isEmpty() || (g.tags != null && g.tags.stream().anyMatch(req.tags::contains)))
                && (keyword.isEmpty() || contains(g.name, keyword) || keyword.equals(g.groupNumber)));
        List<PBGroup> page = StubStore.page(found, req.offset, req.limit);
        return new PBGroupList.Builder().groups(page).pageInfo(page(found.size(), req.offset == null ? 0 : req.offset, page.size())).build();
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    List<PBGroup> groupList(Predicate<PBGroup> filter) {
        synchronized (groups.groups) {
            return groups.groups.values().stream().filter(g -> !Boolean.TRUE.equals(g.isHide)).filter(filter)
                    .map(g -> view(g, null)).collect(Collectors.toList());
        }
    }

    /** The Groups tab feed: every post, newest first, each with its group. */
    PBPostList feed(PBGroupListAndSearchReq req) {
        List<PBPost> all = groups.posts.values().stream().filter(p -> !Boolean.TRUE.equals(p.isDelete))
                .sorted(Comparator.comparing((PBPost p) -> p.date == null ? 0 : -p.date)).collect(Collectors.toList());
        List<PBPost> page = StubStore.page(all, req.offset, req.limit == null ? PBGroupListAndSearchReq.DEFAULT_LIMIT : req.limit);
        return new PBPostList.Builder().posts(page).pageInfo(page(all.size(), req.offset == null ? 0 : req.offset, page.size())).build();
    }

    PBGroupRankings rankings(PBListGroupRankingReq req) {
        List<PBGroup> list = groupList(g -> (req.type == null || req.type.equals(g.type))
                && (req.tagId == null || (g.tags != null && g.tags.contains(req.tagId))));
        list.sort(Comparator.comparing((PBGroup g) -> -(g.memberCount == null ? 0 : g.memberCount)));
        return new PBGroupRankings.Builder().list(Arrays.asList(new PBGroupRankItem.Builder().title("人气群组").groups(list)
                .location(0).type(req.type).build())).build();
    }

    PBGroupList moreGroups(PBListMoreGroupReq req) {
        List<PBGroup> all = groupList(g -> true);
        List<PBGroup> page = StubStore.page(all, req.offset, req.limit);
        return new PBGroupList.Builder().groups(page).pageInfo(page(all.size(), req.offset == null ? 0 : req.offset, page.size())).build();
    }

    PBGroup groupExt(PBGetGroupByIdExtReq req) throws StubServer.Failure {
        PBGroup group = group(req.groupId);
        if (Boolean.TRUE.equals(group.isLock)) {
            fail(TVError.GROUP_IS_LOCKED, "该群组已被锁定");
        }
        return view(group, req.userId);
    }

    Message canCreate(PBCanUserCreateGroupReq req) throws StubServer.Failure {
        PBWinUser user = user(req.userId);
        long owned = groups.groups.values().stream().filter(g -> g.createUser != null && user.userId.equals(g.createUser.userId)).count();
        if (owned >= GROUPS_PER_USER) {
            fail(TVError.GROUP_REACH_LIMIT_FOR_USER, "创建的群组已达上限");
        }
        return null;
    }

    PBComplaint complain(PBComplaint req) throws StubServer.Failure {
        if (req.text == null || req.text.trim().isEmpty()) {
            fail(TVError.POST_ACTION_COMPLAINT_DATA_EMPTY, "举报内容不能为空");
        }
        PBComplaint complaint = new PBComplaint.Builder(req).complaintId("c" + store.nextId()).date(System.currentTimeMillis())
                .isProcessed(false).build();
        groups.complaints.add(complaint);
        return complaint;
    }

    // ---- members

    PBJoinGroupRsp join(PBJoinGroupReq req) throws StubServer.Failure {
        PBGroup group = group(req.groupId);
        PBWinUser user = user(req.userId);
        PBGroupMember member = member(group.groupId, user.userId);
        if (member != null && Boolean.TRUE.equals(member.isOwner)) {
            fail(TVError.GROUP_MEMBER_JOIN_BUT_IS_OWNER, "你是群主");
        }
        if (member != null && member.status == PBGroupMemberStatus.NORMAL.getValue()) {
            fail(TVError.GROUP_MEMBER_JOIN_ALREADY_MEMBER, "已经是群成员");
        }
        if (member != null && member.status == PBGroupMemberStatus.TO_BE_APPROVED.getValue()) {
            fail(TVError.GROUP_MEMBER_JOIN_ALREADY_WAIT_APPROVAL, "已申请，等待群主审核");
        }
        int access = group.accessType == null ? PBGroupAccessType.ALLOW_ALL.getValue() : group.accessType;
        if (access == PBGroupAccessType.ALLOW_NONE.getValue()) {
            fail(TVError.GROUP_NOT_ALLOW_ANYONE_JOIN, "该群组不允许加入");
        }
        boolean now = access == PBGroupAccessType.ALLOW_ALL.getValue();
        groups.membersOf(group.groupId).put(user.userId, new PBGroupMember.Builder().memberId(group.groupId + ">" + user.userId)
                .groupId(group.groupId).user(brief(user)).isOwner(false).joinDate(System.currentTimeMillis()).role(0).noticeType(0)
                .status(now ? PBGroupMemberStatus.NORMAL.getValue() : PBGroupMemberStatus.TO_BE_APPROVED.getValue())
                .rewardAmount(0L).rewardCount(0L).build());
        if (now) {
            joined(group.groupId, user);
        }
        return new PBJoinGroupRsp.Builder().isApprovedNow(now).leftDays(0).build();
    }

    /** Tells the room that a user became a member. */
    private void joined(String groupId, PBWinUser user) {
        link(user.userId, groupId, false, true);
        notices.joined(groupId, user.userId, false);
        push(groupId, PBWinMessageType.GROUP_CHAT_USER_JOIN_GROUP, new PBGroupChatUserJoinGroupReq.Builder().user(brief(user))
                .groupId(groupId).date(System.currentTimeMillis()).build());
    }

    Message quit(PBQuitGroupReq req) throws StubServer.Failure {
        PBGroup group = group(req.groupId);
        PBGroupMember member = member(group.groupId, req.userId);
        if (member == null) {
            fail(TVError.GROUP_MEMBER_NOT_FOUND, "不是群成员");
        }
        if (Boolean.TRUE.equals(member.isOwner)) {
            fail(TVError.GROUP_OWNER_CANNOT_QUIT, "群主不能退出群组");
        }
        if (req.requestUserId != null && !req.requestUserId.equals(req.userId)) {
            requireManager(group.groupId, req.requestUserId);
        }
        groups.membersOf(group.groupId).remove(req.userId);
        link(req.userId, group.groupId, false, false);
        boolean removed = req.requestUserId != null && !req.requestUserId.equals(req.userId);
        notices.left(group.groupId, req.userId, removed ? user(req.requestUserId) : null);
        if (removed) {
            // the removed user, if in the room, hears why (911)
            push(group.groupId, PBWinMessageType.GROUP_CHAT_KICK_USER, new com.braviro.bobo.protocol.chat.PBGroupChatKickUserReq.Builder().groupId(group.groupId)
                    .userId(req.userId).kickByUser(user(req.requestUserId)).kickReason(com.braviro.bobo.protocol.user.PBKickUserReasonType.KICK_BY_GROUP_OWNER.getValue()).build());
        }
        return null;
    }

    PBGroupMember updateMember(PBGroupMember req) throws StubServer.Failure {
        String userId = req.user == null ? null : req.user.userId;
        PBGroupMember member = member(group(req.groupId).groupId, userId);
        if (member == null) {
            fail(TVError.GROUP_MEMBER_NOT_FOUND, "不是群成员");
        }
        PBGroupMember updated = new PBGroupMember.Builder(member).noticeType(req.noticeType != null ? req.noticeType : member.noticeType).build();
        groups.membersOf(req.groupId).put(userId, updated);
        return updated;
    }

    PBGroupMemberList listMembers(PBGetGroupMemberReq req) throws StubServer.Failure {
        String groupId = group(req.groupId).groupId;
        List<PBGroupMember> list = req.type != null && req.type == 1
                ? groups.membersOf(groupId).values().stream().filter(m -> m.status == PBGroupMemberStatus.TO_BE_APPROVED.getValue())
                .sorted(Comparator.comparing(m -> m.joinDate == null ? 0 : m.joinDate)).collect(Collectors.toList())
                : approved(groupId);
        List<PBGroupMember> page = StubStore.page(list, req.offset, req.limit);
        return new PBGroupMemberList.Builder().members(page).pageInfo(page(list.size(), req.offset == null ? 0 : req.offset, page.size())).build();
    }

    PBGroupMemberList searchMembers(PBSearchMemberReq req) throws StubServer.Failure {
        String name = req.userName == null ? "" : req.userName.trim();
        List<PBGroupMember> list = approved(group(req.groupId).groupId).stream()
                .filter(m -> m.user != null && contains(m.user.userName, name)).collect(Collectors.toList());
        return new PBGroupMemberList.Builder().members(list).pageInfo(page(list.size(), 0, list.size())).build();
    }

    Message processMember(PBProcessGroupMemberReq req) throws StubServer.Failure {
        String groupId = group(req.groupId).groupId;
        requireManager(groupId, req.operateUserId);
        PBGroupMember member = member(groupId, req.targetUserId);
        if (member == null || member.status != PBGroupMemberStatus.TO_BE_APPROVED.getValue()) {
            fail(TVError.GROUP_MEMBER_NOT_FOUND, "没有该申请");
        }
        if (req.result == null) {
            fail(TVError.GROUP_MEMBER_RESULT_TYPE_EMPTY, "处理结果为空");
        }
        if (req.result == PBProcessGroupMemberResultType.APPROVE_MEMBER.getValue()) {
            groups.membersOf(groupId).put(req.targetUserId, new PBGroupMember.Builder(member).status(PBGroupMemberStatus.NORMAL.getValue())
                    .isProcessed(true).processDate(System.currentTimeMillis()).build());
            joined(groupId, member.user);
        } else {
            groups.membersOf(groupId).remove(req.targetUserId);
        }
        return null;
    }

    Message setRole(String groupId, String operatorId, String targetUserId, int role) throws StubServer.Failure {
        group(groupId);
        if (role(groupId, operatorId) != PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue()) {
            fail(TVError.USER_NOT_GROUP_MEMBER, "只有群主可以设置");
        }
        PBGroupMember member = member(groupId, targetUserId);
        if (member == null || Boolean.TRUE.equals(member.isOwner)) {
            fail(TVError.GROUP_MEMBER_NOT_FOUND, "不是群成员");
        }
        groups.membersOf(groupId).put(targetUserId, new PBGroupMember.Builder(member).role(role)
                .isAssistant(role == PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue()).build());
        // the group's record names its assistants, as answers built from it (FAST_ENTER_GROUP_MATCH) pass them on
        groups.groups.computeIfPresent(groupId, (id, g) -> new PBGroup.Builder(g).assistants(withRole(id, PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue())).build());
        if (role == PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue()) {
            notices.assistant(groupId, targetUserId, user(operatorId));
        }
        return null;
    }

    Message silence(PBSetMemberSilencedReq req) throws StubServer.Failure {
        String groupId = group(req.groupId).groupId;
        requireManager(groupId, req.userId);
        PBGroupMember member = member(groupId, req.targetUserId);
        if (member == null) {
            fail(TVError.GROUP_MEMBER_NOT_FOUND, "不是群成员");
        }
        groups.membersOf(groupId).put(req.targetUserId, new PBGroupMember.Builder(member).silencedLeftDays(SILENCED_DAYS)
                .silencedDeadline(System.currentTimeMillis() + SILENCED_DAYS * DAY).build());
        return null;
    }

    /** A super user locks a user (LOCK_USER_FRONT): the server keeps the lock. */
    Message lock(com.braviro.bobo.protocol.user.PBLockUserReq req) throws StubServer.Failure {
        if (!Boolean.TRUE.equals(user(req.userId).isSuper)) {
            fail(TVError.USER_NOT_GROUP_MEMBER, "没有权限");
        }
        groups.locked.add(user(req.targetUserId).userId);
        return null;
    }

    boolean isSilenced(String groupId, String userId) {
        PBGroupMember member = member(groupId, userId);
        return member != null && member.silencedDeadline != null && member.silencedDeadline > System.currentTimeMillis();
    }

    PBGroupMemberList prideBoard(PBGetGroupPrideBoardReq req) throws StubServer.Failure {
        List<PBGroupMember> list = approved(group(req.groupId).groupId);
        list.sort(Comparator.comparing((PBGroupMember m) -> -(m.rewardAmount == null ? 0 : m.rewardAmount)));
        List<PBGroupMember> ranked = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ranked.add(new PBGroupMember.Builder(list.get(i)).rank(i + 1).build());
        }
        List<PBGroupMember> page = StubStore.page(ranked, req.offset, req.limit);
        return new PBGroupMemberList.Builder().members(page).pageInfo(page(ranked.size(), req.offset == null ? 0 : req.offset, page.size())).build();
    }

    // ---- posts

    PBPost addPost(PBPost post) {
        long now = System.currentTimeMillis();
        PBPost stored = new PBPost.Builder(post).postId(post.postId != null ? post.postId : "p" + store.nextId())
                .user(brief(post.user)).group(post.group == null ? null : new PBGroup.Builder(groups.groups.get(post.group.groupId)).build())
                .date(post.date != null ? post.date : now).modifyDate(now).upCount(post.upCount != null ? post.upCount : 0)
                .viewCount(post.viewCount != null ? post.viewCount : 0).rewardAmount(post.rewardAmount != null ? post.rewardAmount : 0).viewPaidCount(post.viewPaidCount != null ? post.viewPaidCount : 0)
                .isTop(post.isTop != null && post.isTop).showTitle(post.postTitle).isDelete(false)
                .paidGiftType(post.paidGiftType != null ? post.paidGiftType : PBPost.DEFAULT_PAIDGIFTTYPE).build();
        groups.posts.put(stored.postId, stored);
        return stored;
    }

    PBPost post(String postId) throws StubServer.Failure {
        PBPost post = postId == null ? null : groups.posts.get(postId);
        return post != null && !Boolean.TRUE.equals(post.isDelete) ? post : fail(TVError.POST_NOT_EXIST, "该动态已被删除");
    }

    PBPost postView(PBPost post, String userId) {
        return new PBPost.Builder(post).alreadyUp(userId != null && groups.ups.contains(userId + ">" + post.postId))
                .postUserRole(post.user == null ? 0 : role(post.group.groupId, post.user.userId))
                .hasViewPaidPriority(userId != null && (post.user != null && userId.equals(post.user.userId)
                        || role(post.group.groupId, userId) >= PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue())).build();
    }

    PBPostList groupPosts(PBQueryGroupPostListReq req) throws StubServer.Failure {
        String groupId = group(req.groupId).groupId;
        List<PBPost> list = groups.posts.values().stream()
                .filter(p -> !Boolean.TRUE.equals(p.isDelete) && p.group != null && groupId.equals(p.group.groupId))
                .sorted(Comparator.comparing((PBPost p) -> Boolean.TRUE.equals(p.isTop) ? 0 : 1).thenComparing(p -> -(p.date == null ? 0 : p.date)))
                .map(p -> postView(p, req.requestUserId)).collect(Collectors.toList());
        List<PBPost> page = StubStore.page(list, req.offset, req.limit);
        return new PBPostList.Builder().posts(page).pageInfo(page(list.size(), req.offset == null ? 0 : req.offset, page.size())).build();
    }

    PBPost createPost(PBPost req) throws StubServer.Failure {
        PBGroup group = group(req.group == null ? null : req.group.groupId);
        PBWinUser user = user(req.user == null ? null : req.user.userId);
        if (role(group.groupId, user.userId) < PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue()) {
            fail(TVError.GROUP_CAN_NOT_CREATE_POST, "不允许发布动态");
        }
        if (req.postTitle == null || req.postTitle.trim().isEmpty()) {
            fail(TVError.POST_CREATE_FAILURE, "标题不能为空");
        }
        PBPost post = addPost(new PBPost.Builder(req).postId(null).user(user).build());
        notices.post(post);
        return post;
    }

    PBPost updatePost(PBPost req) throws StubServer.Failure {
        PBPost post = post(req.postId);
        PBPost.Builder b = new PBPost.Builder(post).modifyDate(System.currentTimeMillis());
        if (req.postTitle != null) b.postTitle(req.postTitle).showTitle(req.postTitle);
        if (req.text != null) b.text(req.text);
        if (req.images != null) b.images(req.images);
        // the edit form offers no paid part: the post keeps its paid text, photos and gift
        PBPost updated = b.build();
        groups.posts.put(updated.postId, updated);
        return updated;
    }

    PBPost praise(PBPostActionReq req) throws StubServer.Failure {
        PBPost post = post(req.postId);
        if (groups.ups.add(req.userId + ">" + post.postId)) {
            post = new PBPost.Builder(post).upCount((post.upCount == null ? 0 : post.upCount) + 1).build();
            groups.posts.put(post.postId, post);
        }
        return postView(post, req.userId);
    }

    PBPost setTop(PBIdObject req, boolean top) throws StubServer.Failure {
        PBPost post = post(req.id);
        requireManager(post.group.groupId, req.requestUserId);
        PBPost updated = new PBPost.Builder(post).isTop(top).setDate(System.currentTimeMillis()).build();
        groups.posts.put(updated.postId, updated);
        return postView(updated, req.requestUserId);
    }

    Message deletePost(PBIdObject req) throws StubServer.Failure {
        PBPost post = post(req.id);
        boolean author = post.user != null && post.user.userId.equals(req.requestUserId);
        if (!author) {
            requireManager(post.group.groupId, req.requestUserId);
        }
        groups.posts.put(post.postId, new PBPost.Builder(post).isDelete(true).build());
        return null;
    }

    PBGiftTransaction rewardPost(PBGroupPostRewardGiftReq req) throws StubServer.Failure {
        PBPost post = post(req.postId);
        String userId = req.user == null ? null : req.user.userId;
        PBGiftType gift = GIFT_TYPES.stream().filter(g -> g.type.equals(req.giftType)).findFirst()
                .orElseThrow(() -> new StubServer.Failure(TVError.PARSE_POST_DATA, "没有该礼物"));
        String authorId = user(post.user == null ? null : post.user.userId).userId;
        PBWinUser payer = pay(userId, gift.winCoins);
        groups.posts.put(post.postId, new PBPost.Builder(post).rewardAmount((post.rewardAmount == null ? 0 : post.rewardAmount) + gift.winCoins.intValue()).build());
        String groupId = post.group.groupId;
        PBGroup group = groups.groups.get(groupId);
        groups.groups.put(groupId, new PBGroup.Builder(group).rewardCount((group.rewardCount == null ? 0 : group.rewardCount) + 1)
                .rewardAmount((group.rewardAmount == null ? 0 : group.rewardAmount) + gift.winCoins).build());
        PBGroupMember member = member(groupId, userId);
        if (member != null) {
            groups.membersOf(groupId).put(userId, new PBGroupMember.Builder(member)
                    .rewardAmount((member.rewardAmount == null ? 0 : member.rewardAmount) + gift.winCoins)
                    .rewardCount((member.rewardCount == null ? 0 : member.rewardCount) + 1).build());
        }
        UserStore.of(store).recordGift(payer, Collections.singletonList(user(authorId)), gift.type, 1, PBGiftSourceType.GROUP_POST, groupId, post.postId);
        return new PBGiftTransaction.Builder().transId("t" + store.nextId()).userId(userId).giftType(gift.type).gift(gift)
                .coinAmount(gift.winCoins).postId(post.postId).groupId(groupId).date(System.currentTimeMillis())
                .user(brief(payer)).build();
    }

    /** Win coins a post promotion costs per hour. */
    static final long POST_PROMOTION_COST = 100;

    Message promote(PBPromoteGroupPostReq req) throws StubServer.Failure {
        PBPost post = post(req.postId);
        int hours = req.duration == null ? 1 : req.duration;
        pay(req.userId, POST_PROMOTION_COST * hours, TVError.WIN_BALANCE_NOT_ENOUGH);
        groups.posts.put(post.postId, new PBPost.Builder(post).isPromotion(true)
                .promotionEndDate(System.currentTimeMillis() + hours * 3600_000L).build());
        return null;
    }

    // ---- chat over HTTP (the socket commands and pushes are in GroupChatSocket)

    /** Sends the message to the clients in the group's chat room. */
    void push(String groupId, PBWinMessageType type, Message message) {
        socket.pushToRoom(groupId, type, message);
    }

    PBUserSendChatRsp sendChat(PBGroupChat req) throws StubServer.Failure {
        PBGroup group = group(req.groupId);
        String userId = req.fromUser == null ? null : req.fromUser.userId;
        PBWinUser user = user(userId);
        if (!isMember(group.groupId, userId)) {
            fail(TVError.USER_NOT_GROUP_MEMBER, "你不是该群成员");
        }
        if (isSilenced(group.groupId, userId)) {
            fail(TVError.GROUP_IS_SILENCE, "你已被禁言");
        }
        if (req.text != null && req.text.length() > 500) {
            fail(TVError.GROUP_CHAT_TEXT_TOO_LONG, "内容过长");
        }
        int type = req.type == null ? PBGroupChatType.TEXT.getValue() : req.type;
        // a new red pack (one without an id; a resend carries its pack's): its amount is paid, it gets the chat's id
        boolean newPack = req.redPack != null && req.redPack.redPackId == null
                && (type == PBGroupChatType.RED_PACK.getValue() || type == PBGroupChatType.RED_PACK_AGAIN.getValue());
        long coins = 0;
        if (type == PBGroupChatType.GIFT.getValue()) {
            PBGiftType gift = GIFT_TYPES.stream().filter(g -> g.type.equals(req.giftType)).findFirst()
                    .orElseThrow(() -> new StubServer.Failure(TVError.PARSE_POST_DATA, "没有该礼物"));
            coins = gift.winCoins * Math.max(1, req.giftUnit == null ? 1 : req.giftUnit);
        } else if (type == PBGroupChatType.DONATE_WIN_COIN.getValue() && req.donation != null) {
            // the amount the sender gives (the client sends it in the donation), paid to its receiver below
            coins = req.donation.amount == null ? 0 : req.donation.amount;
        } else if (type == PBGroupChatType.DONATE_WIN_COIN.getValue() || type == PBGroupChatType.QUIZ.getValue()) {
            coins = req.placeAmount == null ? 0 : req.placeAmount;
        } else if (newPack) {
            coins = req.redPack.totalAmount == null ? 0 : req.redPack.totalAmount;
        }
        if (coins > 0) {
            user = pay(userId, coins);
        }
        if (type == PBGroupChatType.GIFT.getValue()) {
            UserStore.of(store).recordGift(user, req.toUsers, req.giftType, Math.max(1, req.giftUnit == null ? 1 : req.giftUnit), PBGiftSourceType.GROUP_REWARD, group.groupId, null);
        }
        if (coins > 0 && type == PBGroupChatType.DONATE_WIN_COIN.getValue() && req.donation != null && req.donation.receiveUser != null) {
            credit(req.donation.receiveUser.userId, coins);
        }
        long now = System.currentTimeMillis();
        String chatId = groups.nextChatId();
        PBRedPack pack = !newPack ? req.redPack
                : new PBRedPack.Builder(req.redPack).redPackId(Long.parseLong(chatId)).userId(userId).groupId(group.groupId)
                .leftNum(req.redPack.totalNum).leftAmount(req.redPack.totalAmount).createDate(now).build();
        PBGroupChat chat = new PBGroupChat.Builder(req).chatId(chatId).date(now).fromUser(brief(user)).type(type)
                .redPack(pack).sendStatus(null).build();
        groups.chatsOf(group.groupId).add(chat);
        groups.groups.put(group.groupId, new PBGroup.Builder(group).messageCount((group.messageCount == null ? 0 : group.messageCount) + 1).build());
        push(group.groupId, PBWinMessageType.GROUP_CHAT_SEND_CHAT, chat);
        notices.chat(chat);
        return new PBUserSendChatRsp.Builder().chatId(chat.chatId).date(now).winCoins(user.winCoins).hasForbiddenWord(false).text(chat.text).build();
    }

    /**
     * A page of a room's chats, oldest first: after startChatId when it is set, before endChatId when it is set (the
     * newest ones before it), else the latest. Both request ids are echoed, as the client tells older pages by them.
     */
    PBGroupChatList chatList(PBGroupChatGetChatListReq req) throws StubServer.Failure {
        List<PBGroupChat> all = groups.chatsOf(group(req.groupId).groupId);
        List<PBGroupChat> window = all.stream()
                .filter(c -> isEmpty(req.startChatId) || c.chatId.compareTo(req.startChatId) > 0)
                .filter(c -> isEmpty(req.endChatId) || c.chatId.compareTo(req.endChatId) < 0)
                .collect(Collectors.toList());
        int limit = req.limit == null || req.limit <= 0 ? 30 : req.limit;
        List<PBGroupChat> page = isEmpty(req.startChatId) || !isEmpty(req.endChatId)
                ? window.subList(Math.max(0, window.size() - limit), window.size()) : window.subList(0, Math.min(limit, window.size()));
        return new PBGroupChatList.Builder().groupChats(new ArrayList<>(page)).requestStartChatId(req.startChatId)
                .requestEndChatId(req.endChatId).pageInfo(page(window.size(), 0, page.size())).build();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    PBGroupChat findChat(String groupId, String chatId) throws StubServer.Failure {
        return groups.chatsOf(group(groupId).groupId).stream().filter(c -> c.chatId.equals(chatId)).findFirst()
                .orElseThrow(() -> new StubServer.Failure(TVError.GROUP_CHAT_CAN_NOT_WITHDRAW, "该聊天记录不存在"));
    }

    Message deleteChat(PBDeleteGroupChatReq req) throws StubServer.Failure {
        PBGroupChat chat = findChat(req.groupId, req.chatId);
        requireManager(req.groupId, req.userId);
        groups.chatsOf(req.groupId).remove(chat);
        push(req.groupId, PBWinMessageType.DELETE_GROUP_CHAT, req);
        return null;
    }

    /** The sender takes back a chat within two minutes: it stays in the room as a WITHDRAW note. */
    Message withdrawChat(PBWithdrawGroupChatReq req) throws StubServer.Failure {
        PBGroupChat chat = findChat(req.groupId, req.chatId);
        boolean own = chat.fromUser != null && chat.fromUser.userId.equals(req.userId);
        if (!own || System.currentTimeMillis() - (chat.date == null ? 0 : chat.date) > 2 * 60_000L) {
            fail(TVError.GROUP_CHAT_CAN_NOT_WITHDRAW, "该聊天记录不可以撤销");
        }
        PBGroupChat withdrawn = new PBGroupChat.Builder(chat).type(PBGroupChatType.WITHDRAW.getValue()).text(null).image(null)
                .voice(null).build();
        List<PBGroupChat> list = groups.chatsOf(req.groupId);
        list.set(list.indexOf(chat), withdrawn);
        push(req.groupId, PBWinMessageType.GROUP_CHAT_WITHDRAW, withdrawn);
        return null;
    }
}
