/*
 * Defines an immutable Wire protobuf message for one user's presence in a group chat. It holds the
 * user's identity, the node and session they are attached to, the group, match and room ids, three
 * timestamps, a numeric status and device details. A message is made either through the public
 * constructor or by filling a Builder and calling build(), which goes through the private
 * constructor so the base class also receives the builder. equals and hashCode cover all fourteen
 * fields, and the hash is cached after its first computation.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

/**
 * 群组聊天在线用户
 */
public final class PBGroupChatOnlineUser extends Message {

    /**
     * Fallback values for absent fields. Neither constructor applies them, so an unset field stays
     * null and readers must substitute these themselves.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_NODEID = "";
    public static final String DEFAULT_SESSIONID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_ROOMID = "";
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_MODIFYDATE = 0L;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_LASTCHATNOTICEDATE = 0L;
    public static final String DEFAULT_LOGINSESSIONID = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final Integer DEFAULT_DEVICETYPE = 0;

    /**
     * 用户 userId
     */
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * 用户信息
     */
    @ProtoField(tag = 2)
    public final PBWinUser user;

    /**
     * 所属节点 nodeId
     */
    @ProtoField(tag = 3, type = STRING)
    public final String nodeId;

    /**
     * 节点的 sessionId
     */
    @ProtoField(tag = 4, type = STRING)
    public final String sessionId;

    /**
     * 聊天群 groupId
     */
    @ProtoField(tag = 5, type = STRING)
    public final String groupId;

    /**
     * 对阵id
     */
    @ProtoField(tag = 6, type = STRING)
    public final String matchId;

    /**
     * 直播间id
     */
    @ProtoField(tag = 7, type = STRING)
    public final String roomId;

    /**
     * 创建时间
     */
    @ProtoField(tag = 8, type = UINT64)
    public final Long createDate;

    /**
     * 修改时间
     */
    @ProtoField(tag = 9, type = UINT64)
    public final Long modifyDate;

    /**
     * 在线状态
     */
    @ProtoField(tag = 10, type = UINT32)
    public final Integer status;

    /**
     * 最后一次发出聊天通知时间
     */
    @ProtoField(tag = 11, type = UINT64)
    public final Long lastChatNoticeDate;

    /**
     * loginSessionId
     */
    @ProtoField(tag = 12, type = STRING)
    public final String loginSessionId;

    /**
     * Tag 13, encoded as a string; like every field here it is null when never set.
     */
    @ProtoField(tag = 13, type = STRING)
    public final String deviceId;

    /**
     * Tag 14, an unsigned 32-bit wire value held as a boxed Integer; DEFAULT_DEVICETYPE is its
     * fallback.
     */
    @ProtoField(tag = 14, type = UINT32)
    public final Integer deviceType;

    /**
     * Fixed Java serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Arguments follow tag order 1 to 14 and are stored as given, with no null check, default or
     * range check; this path attaches no builder.
     */
    public PBGroupChatOnlineUser(String userId, PBWinUser user, String nodeId, String sessionId, String groupId, String matchId, String roomId, Long createDate, Long modifyDate, Integer status, Long lastChatNoticeDate, String loginSessionId, String deviceId, Integer deviceType) {
        this.userId = userId;
        this.user = user;
        this.nodeId = nodeId;
        this.sessionId = sessionId;
        this.groupId = groupId;
        this.matchId = matchId;
        this.roomId = roomId;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
        this.status = status;
        this.lastChatNoticeDate = lastChatNoticeDate;
        this.loginSessionId = loginSessionId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    /**
     * Reads every builder field once, so later changes to the builder do not affect this message;
     * setBuilder then passes the builder to the base class.
     */
    private PBGroupChatOnlineUser(Builder builder) {
        this(builder.userId, builder.user, builder.nodeId, builder.sessionId, builder.groupId, builder.matchId, builder.roomId, builder.createDate, builder.modifyDate, builder.status, builder.lastChatNoticeDate, builder.loginSessionId, builder.deviceId, builder.deviceType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The instanceof test rejects null and other types, and since the class is final no
        // subclass can break symmetry.
        if (!(other instanceof PBGroupChatOnlineUser)) return false;
        PBGroupChatOnlineUser o = (PBGroupChatOnlineUser) other;
        // The base helper treats two nulls as equal but null and a value as different, so a status
        // left null is not equal to one set to 0.
        return equals(userId, o.userId)
                && equals(user, o.user)
                && equals(nodeId, o.nodeId)
                && equals(sessionId, o.sessionId)
                && equals(groupId, o.groupId)
                && equals(matchId, o.matchId)
                && equals(roomId, o.roomId)
                && equals(createDate, o.createDate)
                && equals(modifyDate, o.modifyDate)
                && equals(status, o.status)
                && equals(lastChatNoticeDate, o.lastChatNoticeDate)
                && equals(loginSessionId, o.loginSessionId)
                && equals(deviceId, o.deviceId)
                && equals(deviceType, o.deviceType);
    }

    @Override
    public int hashCode() {
        // The base class's hashCode field is the cache, and 0 means not yet computed. A message
        // whose fields all hash to 0, such as an empty one, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Each step is result * 37 + the field's hash, with null counting as 0 and int
            // overflow wrapping. For example, with only status = 2 set, four later fields multiply
            // it by 37 each: 2 * 1874161 = 3748322.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (nodeId != null ? nodeId.hashCode() : 0);
            result = result * 37 + (sessionId != null ? sessionId.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (lastChatNoticeDate != null ? lastChatNoticeDate.hashCode() : 0);
            result = result * 37 + (loginSessionId != null ? loginSessionId.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable builder whose public fields can be assigned directly or through the chained
     * setters, none of which validate. Each build() call creates a new message from the current
     * values.
     */
    public static final class Builder extends Message.Builder<PBGroupChatOnlineUser> {

        public String userId;
        public PBWinUser user;
        public String nodeId;
        public String sessionId;
        public String groupId;
        public String matchId;
        public String roomId;
        public Long createDate;
        public Long modifyDate;
        public Integer status;
        public Long lastChatNoticeDate;
        public String loginSessionId;
        public String deviceId;
        public Integer deviceType;

        public Builder() {
        }

        /**
         * super(message) runs first so the base builder sees the source message. A null message
         * leaves every field null, the same as the no-argument constructor.
         */
        public Builder(PBGroupChatOnlineUser message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            // The nested user reference is shared with the source message, not duplicated.
            this.user = message.user;
            this.nodeId = message.nodeId;
            this.sessionId = message.sessionId;
            this.groupId = message.groupId;
            this.matchId = message.matchId;
            this.roomId = message.roomId;
            this.createDate = message.createDate;
            this.modifyDate = message.modifyDate;
            this.status = message.status;
            this.lastChatNoticeDate = message.lastChatNoticeDate;
            this.loginSessionId = message.loginSessionId;
            this.deviceId = message.deviceId;
            this.deviceType = message.deviceType;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder nodeId(String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        public Builder roomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder modifyDate(Long modifyDate) {
            this.modifyDate = modifyDate;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder lastChatNoticeDate(Long lastChatNoticeDate) {
            this.lastChatNoticeDate = lastChatNoticeDate;
            return this;
        }

        public Builder loginSessionId(String loginSessionId) {
            this.loginSessionId = loginSessionId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        @Override
        public PBGroupChatOnlineUser build() {
            // Goes through the private constructor so the builder reaches setBuilder.
            return new PBGroupChatOnlineUser(this);
        }
    }
}
