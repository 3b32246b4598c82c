/*
 * Defines an immutable Wire message for a vote: its id, the voting user's id, the receiving user's
 * id, a device type and a creation date. Instances come from the public constructor or from the
 * nested Builder, whose build() uses a private constructor that also calls setBuilder. A Builder
 * constructed from an existing message copies its five fields, so a changed copy can be built.
 * Equality compares all five fields and the hash is cached after first use.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBVote extends Message {

    /**
     * Defaults for each field; nothing here applies them, so an unset field reads as null.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_RECEIVEDUSERID = "";
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final Long DEFAULT_CREATEDATE = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * id and createDate are signed INT64, and deviceType is a raw int32, so any integer decodes
     * into it.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String receivedUserId;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer deviceType;
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long createDate;

    public PBVote(Long id, String userId, String receivedUserId, Integer deviceType, Long createDate) {
        this.id = id;
        this.userId = userId;
        this.receivedUserId = receivedUserId;
        this.deviceType = deviceType;
        this.createDate = createDate;
    }

    /**
     * Reached only from build(); after the field copy, setBuilder passes the builder to the
     * Message base.
     */
    private PBVote(Builder builder) {
        this(builder.id, builder.userId, builder.receivedUserId, builder.deviceType, builder.createDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBVote)) return false;
        PBVote o = (PBVote) obj;
        return equals(id, o.id)
                && equals(userId, o.userId)
                && equals(receivedUserId, o.receivedUserId)
                && equals(deviceType, o.deviceType)
                && equals(createDate, o.createDate);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, id 2L with the other fields null gives 2, then 74, 2738, 101306 and
            // finally 3748322. With every field null the result is 0, which is never cached and so
            // is recomputed each call.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (receivedUserId != null ? receivedUserId.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBVote> {

        public Long id;
        public String userId;
        public String receivedUserId;
        public Integer deviceType;
        public Long createDate;

        public Builder() {
        }

        /**
         * Calls super(message), then returns an empty builder when message is null; otherwise it
         * copies all five fields.
         */
        public Builder(PBVote message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.userId = message.userId;
            this.receivedUserId = message.receivedUserId;
            this.deviceType = message.deviceType;
            this.createDate = message.createDate;
        }

        /**
         * Setters assign without checks and return this for chaining.
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder receivedUserId(String receivedUserId) {
            this.receivedUserId = receivedUserId;
            return this;
        }

        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        /**
         * No field is validated, so an untouched builder yields an all-null vote.
         */
        public PBVote build() {
            return new PBVote(this);
        }
    }
}
