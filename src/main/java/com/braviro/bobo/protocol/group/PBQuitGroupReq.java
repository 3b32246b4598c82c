/*
 * Describes one member leaving one group as a Wire protobuf message. It names the member (userId),
 * the group, the user who issued the request and a numeric reason. requestUserId is kept apart
 * from userId, so the request records both who leaves and who asked. Builder collects the four
 * values and build() passes them through the public constructor. equals and hashCode compare all
 * four fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuitGroupReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_REQUESTUSERID = "";
    /**
     * The default reason is 0. The field stays null when unset, because the constructor stores its
     * arguments as given.
     */
    public static final Integer DEFAULT_QUITREASON = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String groupId;

    /**
     * 该字段表示是请求是谁发起的
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String requestUserId;

    /**
     * Held as a plain Integer. Nothing here ties it to PBQuitGroupReasonType, so any uint32 value
     * passes through unchecked, and a value above 2147483647 appears negative.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer quitReason;

    public PBQuitGroupReq(String userId, String groupId, String requestUserId, Integer quitReason) {
        this.userId = userId;
        this.groupId = groupId;
        this.requestUserId = requestUserId;
        this.quitReason = quitReason;
    }

    private PBQuitGroupReq(Builder builder) {
        this(builder.userId, builder.groupId, builder.requestUserId, builder.quitReason);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBQuitGroupReq)) return false;
        PBQuitGroupReq o = (PBQuitGroupReq) other;
        return equals(userId, o.userId)
                && equals(groupId, o.groupId)
                && equals(requestUserId, o.requestUserId)
                && equals(quitReason, o.quitReason);
    }

    @Override
    public int hashCode() {
        // The result is cached after the first call unless it comes out 0. Example with userId
        // "a", groupId "b" and the other fields null: 97, then 97*37+98 = 3687, then 136419, then
        // 5047503.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (requestUserId != null ? requestUserId.hashCode() : 0);
            result = result * 37 + (quitReason != null ? quitReason.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQuitGroupReq> {

        public String userId;
        public String groupId;
        public String requestUserId;
        public Integer quitReason;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise all four fields are copied, so the
         * request can be changed and rebuilt.
         */
        public Builder(PBQuitGroupReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.groupId = message.groupId;
            this.requestUserId = message.requestUserId;
            this.quitReason = message.quitReason;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder requestUserId(String requestUserId) {
            this.requestUserId = requestUserId;
            return this;
        }

        public Builder quitReason(Integer quitReason) {
            this.quitReason = quitReason;
            return this;
        }

        @Override
        public PBQuitGroupReq build() {
            return new PBQuitGroupReq(this);
        }
    }
}
