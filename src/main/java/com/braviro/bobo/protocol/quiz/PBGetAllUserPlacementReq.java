/*
 * Immutable request message for the Wire protobuf runtime carrying a match id, a user id, a group
 * id, a correct-only flag and an offset/limit pair. Callers either pass all six values to the
 * public constructor or fill a Builder and call build(), which goes through the private
 * constructor. equals and hashCode read the same six fields, so a field added to one must be added
 * to the other.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBGetAllUserPlacementReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_GROUPID = "";
    /**
     * The only DEFAULT_ constant set to true; the constructors never substitute these constants,
     * so an unset isCorrectOnly stays null in the message.
     */
    public static final Boolean DEFAULT_ISCORRECTONLY = true;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    @ProtoField(tag = 1, type = STRING)
    public final String matchId;
    @ProtoField(tag = 2, type = STRING)
    public final String userId;
    @ProtoField(tag = 3, type = STRING)
    public final String groupId;
    @ProtoField(tag = 4, type = BOOL)
    public final Boolean isCorrectOnly;
    /**
     * Tags jump from 4 to 7; the tag, not the field order, identifies each value in the encoded
     * bytes, so existing tags must not be renumbered.
     */
    @ProtoField(tag = 7, type = INT32)
    public final Integer offset;
    @ProtoField(tag = 8, type = INT32)
    public final Integer limit;

    public PBGetAllUserPlacementReq(String matchId, String userId, String
            groupId, Boolean isCorrectOnly, Integer offset, Integer limit) {
        this.matchId = matchId;
        this.userId = userId;
        this.groupId = groupId;
        this.isCorrectOnly = isCorrectOnly;
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * Delegates to the public constructor first, as Java requires, and only then calls setBuilder
     * so the base Message receives the builder.
     */
    private PBGetAllUserPlacementReq(Builder builder) {
        this(builder.matchId, builder.userId, builder.groupId, builder.isCorrectOnly, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof PBGetAllUserPlacementReq)) {
            return false;
        }

        PBGetAllUserPlacementReq req = (PBGetAllUserPlacementReq) o;

        // Compares field by field with the base class's two-argument equals and stops at the first
        // mismatch; two messages with the same six values are equal however they were built.
        return equals(matchId, req.matchId) && equals(userId, req.userId) && equals(groupId, req.groupId)
                && equals(isCorrectOnly, req.isCorrectOnly) && equals(offset, req.offset) && equals(limit, req.limit);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field; 0 means not yet computed, so a
        // message whose hash works out to 0 is recomputed on every call.
        int hashCode_ = hashCode;
        if (hashCode_ == 0) {
            // Each step multiplies the running value by 37 before adding the next field, and a
            // null field adds 0; with only offset 2 and limit 5 set, the result is (0 + 2) * 37 +
            // 5 = 79.
            hashCode_ = (matchId != null ? matchId.hashCode() : 0) * 37;
            hashCode_ = (hashCode_ + (userId != null ? userId.hashCode() : 0)) * 37;
            hashCode_ = (hashCode_ + (groupId != null ? groupId.hashCode() : 0)) * 37;
            hashCode_ = (hashCode_ + (isCorrectOnly != null ? isCorrectOnly.hashCode() : 0)) * 37;
            hashCode_ = (hashCode_ + (offset != null ? offset.hashCode() : 0)) * 37;
            hashCode_ = hashCode_ + (limit != null ? limit.hashCode() : 0);
            hashCode = hashCode_;
        }

        return hashCode_;
    }

    public static final class Builder extends Message.Builder<PBGetAllUserPlacementReq> {

        public String matchId;
        public String userId;
        public String groupId;
        public Boolean isCorrectOnly;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        /**
         * Copies all six fields from an existing message so one can be changed and rebuilt; a null
         * message leaves every field null.
         */
        public Builder(PBGetAllUserPlacementReq message) {
            super(message);
            if (message != null) {
                this.matchId = message.matchId;
                this.userId = message.userId;
                this.groupId = message.groupId;
                this.isCorrectOnly = message.isCorrectOnly;
                this.offset = message.offset;
                this.limit = message.limit;
            }
        }

        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder isCorrectOnly(Boolean isCorrectOnly) {
            this.isCorrectOnly = isCorrectOnly;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBGetAllUserPlacementReq build() {
            return new PBGetAllUserPlacementReq(this);
        }
    }
}
