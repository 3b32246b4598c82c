/*
 * Immutable Wire protobuf message holding six fields: a group id, a user id, the PBWinUser who did
 * the kick, an int32 reason code, free text and a session id. Callers fill the nested Builder
 * through chained setters and call build(). build() passes every builder field to the public
 * constructor and then hands the builder to setBuilder so the Message base can copy what it keeps
 * from it. equals compares all six fields, and hashCode combines the same six in the same order
 * and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatKickUserReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Proto-level defaults for the fields. The constructors store whatever they are given, so a
     * field that was never set stays null rather than taking these values.
     */
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_KICKREASON = 0;
    public static final String DEFAULT_KICKTEXT = "";
    public static final String DEFAULT_SESSIONID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String groupId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * No type attribute is given, so Wire treats tag 3 as an embedded message of the field's
     * declared class.
     */
    @ProtoField(tag = 3)
    public final PBWinUser kickByUser;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer kickReason;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String kickText;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String sessionId;

    public PBGroupChatKickUserReq(String groupId, String userId, PBWinUser kickByUser, Integer kickReason, String kickText, String sessionId) {
        this.groupId = groupId;
        this.userId = userId;
        this.kickByUser = kickByUser;
        this.kickReason = kickReason;
        this.kickText = kickText;
        this.sessionId = sessionId;
    }

    /**
     * Reached from build(). The field copy runs first, and setBuilder then lets the Message base
     * take the state it keeps on the builder.
     */
    private PBGroupChatKickUserReq(Builder builder) {
        this(builder.groupId, builder.userId, builder.kickByUser, builder.kickReason, builder.kickText, builder.sessionId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupChatKickUserReq)) return false;
        PBGroupChatKickUserReq other = (PBGroupChatKickUserReq) o;
        // The inherited two-argument equals tolerates nulls, so two messages that both leave the
        // same field null still compare equal on that field.
        return equals(groupId, other.groupId)
                && equals(userId, other.userId)
                && equals(kickByUser, other.kickByUser)
                && equals(kickReason, other.kickReason)
                && equals(kickText, other.kickText)
                && equals(sessionId, other.sessionId);
    }

    @Override
    public int hashCode() {
        // The cached value 0 means not yet computed. A message whose combined hash really is 0,
        // such as one with every field null, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = groupId != null ? groupId.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. Integer overflow simply wraps, so large hashes stay valid int
            // values.
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (kickByUser != null ? kickByUser.hashCode() : 0);
            result = result * 37 + (kickReason != null ? kickReason.hashCode() : 0);
            result = result * 37 + (kickText != null ? kickText.hashCode() : 0);
            result = result * 37 + (sessionId != null ? sessionId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area whose fields are public and whose setters return this for chaining.
     * Nothing is validated, so build() accepts any mix of null fields.
     */
    public static final class Builder extends Message.Builder<PBGroupChatKickUserReq> {

        public String groupId;
        public String userId;
        public PBWinUser kickByUser;
        public Integer kickReason;
        public String kickText;
        public String sessionId;

        public Builder() {
        }

        /**
         * Turns an existing message back into editable form. super(message) takes the base-class
         * state first, and a null message leaves every field null.
         */
        public Builder(PBGroupChatKickUserReq message) {
            super(message);
            if (message == null) return;
            this.groupId = message.groupId;
            this.userId = message.userId;
            this.kickByUser = message.kickByUser;
            this.kickReason = message.kickReason;
            this.kickText = message.kickText;
            this.sessionId = message.sessionId;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder kickByUser(PBWinUser kickByUser) {
            this.kickByUser = kickByUser;
            return this;
        }

        public Builder kickReason(Integer kickReason) {
            this.kickReason = kickReason;
            return this;
        }

        public Builder kickText(String kickText) {
            this.kickText = kickText;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @Override
        public PBGroupChatKickUserReq build() {
            return new PBGroupChatKickUserReq(this);
        }
    }
}
