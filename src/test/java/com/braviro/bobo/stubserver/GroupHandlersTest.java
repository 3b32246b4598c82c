package com.braviro.bobo.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.post.PBComplaint;
import com.braviro.bobo.protocol.group.PBGetGroupMemberReq;
import com.braviro.bobo.protocol.group.PBGetGroupPrideBoardReq;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.post.PBGroupListAndSearchReq;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.group.PBJoinGroupReq;
import com.braviro.bobo.protocol.group.PBJoinGroupRsp;
import com.braviro.bobo.protocol.group.PBProcessGroupMemberReq;
import com.braviro.bobo.protocol.group.PBQueryGroupReq;
import com.braviro.bobo.protocol.group.PBQuitGroupReq;
import com.braviro.bobo.protocol.group.PBProcessGroupMemberResultType;
import com.braviro.bobo.protocol.group.PBSetMemberSilencedReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.post.PBPostActionReq;
import com.braviro.bobo.protocol.post.PBPostList;
import com.braviro.bobo.protocol.group.PBQueryGroupPostListReq;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.util.Arrays;

import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The groups part's HTTP messages on the replacement server, one test per job of issue 8 (feed and search; create and
 * edit; index page and join; posts; members, settings and report). Requests go to the server's envelope handling as
 * the app sends them, unencrypted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupHandlersTest {

    private final StubServer server;

    public GroupHandlersTest() throws Exception {
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private PBMessageResponse call(PBWinMessageType type, Message request) {
        return server.answer(new PBMessageRequest.Builder().type(type.getValue()).encrypt(false).requestId(1L)
                .timeStamp(System.currentTimeMillis()).messageData(ByteString.of(request.toByteArray())).build().toByteArray());
    }

    private <M extends Message> M ok(PBWinMessageType type, Message request, Class<M> answer) throws Exception {
        PBMessageResponse response = call(type, request);
        assertEquals(type + ": " + response.resultInfo, 0, (int) response.resultCode);
        return answer == null || response.messageData == null ? null : StubServer.parse(response.messageData.toByteArray(), answer);
    }

    private int error(PBWinMessageType type, Message request) {
        return call(type, request).resultCode;
    }

    private String newUser(String name, long coins) {
        long id = server.store.nextId();
        server.store.users.put(id, new PBWinUser.Builder().userId(String.valueOf(id)).userName(name).winCoins(coins).build());
        return String.valueOf(id);
    }

    private PBGroup findGroup(String keyword) throws Exception {
        PBGroupList list = ok(PBWinMessageType.QUERY_GROUP, new PBQueryGroupReq.Builder().keyword(keyword).offset(0).limit(20).build(), PBGroupList.class);
        assertFalse(list.groups.isEmpty());
        return list.groups.get(0);
    }

    private static PBWinUser ref(String userId) {
        return new PBWinUser.Builder().userId(userId).build();
    }

    /** Job 1: the Groups tab feed (posts with their groups) and the search by name. */
    @Test
    public void feedAndSearch() throws Exception {
        PBPostList feed = ok(PBWinMessageType.GROUP_LIST_AND_SEARCH, new PBGroupListAndSearchReq.Builder().isFirst(true).offset(0).limit(20).build(), PBPostList.class);
        assertFalse(feed.posts.isEmpty());
        assertNotNull(feed.posts.get(0).group.name);
        PBGroup found = findGroup("nba");
        assertEquals("NBA篮球圈", found.name);
        PBGroupList none = ok(PBWinMessageType.QUERY_GROUP, new PBQueryGroupReq.Builder().keyword("没有这个群").build(), PBGroupList.class);
        assertTrue(none.groups == null || none.groups.isEmpty());
    }

    /** Job 2: create a group (paid from the balance), then edit it with only the changed field. */
    @Test
    public void createAndEditGroup() throws Exception {
        String owner = newUser("新群主", 10000);
        assertEquals(TVError.GROUP_NAME_EMPTY.getValue(), error(PBWinMessageType.CREATE_CHARGE_GROUP,
                new PBGroup.Builder().name(" ").createUser(ref(owner)).build()));
        PBGroup created = ok(PBWinMessageType.CREATE_CHARGE_GROUP, new PBGroup.Builder().name("西甲夜话").desc("看球聊天").type(0)
                .tags(Arrays.asList(2)).createUser(ref(owner)).build(), PBGroup.class);
        assertEquals("西甲夜话", created.name);
        assertEquals(1, (int) created.memberCount);
        assertEquals(7000L, (long) server.store.users.get(Long.parseLong(owner)).winCoins);
        PBGroup edited = ok(PBWinMessageType.UPDATE_GROUP, new PBGroup.Builder().groupId(created.groupId).desc("只改简介").build(), PBGroup.class);
        assertEquals("西甲夜话", edited.name);
        assertEquals("只改简介", edited.desc);
        assertEquals(Arrays.asList(2), edited.tags);
    }

    /** Job 3: the index page's post list and board, and joining (a second join is refused with the code's error). */
    @Test
    public void indexPageAndJoin() throws Exception {
        PBGroup group = findGroup("英超");
        String fan = newUser("球迷", 0);
        PBPostList posts = ok(PBWinMessageType.GET_GROUP_POST, new PBQueryGroupPostListReq.Builder().groupId(group.groupId).offset(0).limit(30)
                .requestUserId(fan).build(), PBPostList.class);
        assertEquals("周末英超前瞻", posts.posts.get(0).postTitle);
        PBJoinGroupRsp joined = ok(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan).build(), PBJoinGroupRsp.class);
        assertTrue(joined.isApprovedNow);
        assertEquals(TVError.GROUP_MEMBER_JOIN_ALREADY_MEMBER.getValue(),
                error(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan).build()));
        PBGroupMemberList board = ok(PBWinMessageType.GET_PRIDE_BOARD, new PBGetGroupPrideBoardReq.Builder().groupId(group.groupId).boardType(2)
                .offset(0).limit(30).build(), PBGroupMemberList.class);
        assertEquals(2, board.members.size());
        assertEquals(1, (int) board.members.get(0).rank);
    }

    /** Job 4: write a post (members only), praise it once, delete it. */
    @Test
    public void writePraiseDeletePost() throws Exception {
        PBGroup group = findGroup("英超");
        String owner = group.createUser.userId;
        String stranger = newUser("路人", 0);
        PBPost draft = new PBPost.Builder().postTitle("赛后总结").text("精彩").group(new PBGroup.Builder().groupId(group.groupId).build())
                .user(ref(stranger)).build();
        assertEquals(TVError.GROUP_CAN_NOT_CREATE_POST.getValue(), error(PBWinMessageType.CREATE_POST, draft));
        PBPost post = ok(PBWinMessageType.CREATE_POST, new PBPost.Builder(draft).user(ref(owner)).build(), PBPost.class);
        PBPost praised = ok(PBWinMessageType.POST_ACTION_UP, new PBPostActionReq.Builder().postId(post.postId).userId(stranger).build(), PBPost.class);
        assertEquals(1, (int) praised.upCount);
        praised = ok(PBWinMessageType.POST_ACTION_UP, new PBPostActionReq.Builder().postId(post.postId).userId(stranger).build(), PBPost.class);
        assertEquals(1, (int) praised.upCount);
        ok(PBWinMessageType.DELETE_POST, new PBIdObject.Builder().id(post.postId).requestUserId(owner).build(), null);
        assertEquals(TVError.POST_NOT_EXIST.getValue(), error(PBWinMessageType.POST_ACTION_UP,
                new PBPostActionReq.Builder().postId(post.postId).userId(stranger).build()));
    }

    /** Job 5: approvals in a closed group, silence, quit, and a report with empty text refused. */
    @Test
    public void membersSettingsAndReport() throws Exception {
        PBGroup group = findGroup("竞猜高手");
        String owner = group.createUser.userId;
        String fan = newUser("申请人", 0);
        PBJoinGroupRsp asked = ok(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan).build(), PBJoinGroupRsp.class);
        assertFalse(asked.isApprovedNow);
        PBGroupMemberList pending = ok(PBWinMessageType.LIST_GROUP_MEMBER, new PBGetGroupMemberReq.Builder().groupId(group.groupId).type(1).offset(0).limit(30).build(), PBGroupMemberList.class);
        assertEquals(fan, pending.members.get(0).user.userId);
        ok(PBWinMessageType.PROCESS_MEMBER_REQUEST, new PBProcessGroupMemberReq.Builder().groupId(group.groupId).operateUserId(owner)
                .targetUserId(fan).result(PBProcessGroupMemberResultType.APPROVE_MEMBER.getValue()).build(), null);
        PBGroupMemberList all = ok(PBWinMessageType.LIST_GROUP_MEMBER, new PBGetGroupMemberReq.Builder().groupId(group.groupId).type(0).offset(0).limit(30).build(), PBGroupMemberList.class);
        assertEquals(2, all.members.size());
        assertEquals(TVError.USER_NOT_GROUP_MEMBER.getValue(), error(PBWinMessageType.SET_MEMBER_SILENCED,
                new PBSetMemberSilencedReq.Builder().groupId(group.groupId).userId(fan).targetUserId(owner).build()));
        ok(PBWinMessageType.SET_MEMBER_SILENCED, new PBSetMemberSilencedReq.Builder().groupId(group.groupId).userId(owner).targetUserId(fan).build(), null);
        ok(PBWinMessageType.QUIT_GROUP, new PBQuitGroupReq.Builder().groupId(group.groupId).userId(fan).build(), null);
        assertEquals(TVError.GROUP_OWNER_CANNOT_QUIT.getValue(), error(PBWinMessageType.QUIT_GROUP,
                new PBQuitGroupReq.Builder().groupId(group.groupId).userId(owner).build()));
        assertEquals(TVError.POST_ACTION_COMPLAINT_DATA_EMPTY.getValue(), error(PBWinMessageType.COMPLAINT_GROUP,
                new PBComplaint.Builder().text("").group(new PBGroup.Builder().groupId(group.groupId).build()).user(ref(fan)).build()));
        PBComplaint filed = ok(PBWinMessageType.COMPLAINT_GROUP, new PBComplaint.Builder().text("广告刷屏")
                .group(new PBGroup.Builder().groupId(group.groupId).build()).user(ref(fan)).build(), PBComplaint.class);
        assertNotNull(filed.complaintId);
    }
}
