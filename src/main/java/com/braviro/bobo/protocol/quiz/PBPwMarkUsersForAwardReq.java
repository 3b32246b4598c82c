/*
 * Asks for a list of users to be marked with a type and two flags, hasAward and fastMark, as a
 * Wire protobuf message. The repeated userIds field goes through checkForNulls in the Builder
 * setter and through immutableCopyOf in the constructor. The three scalar fields are assigned as
 * given. build sends the builder's fields to the constructor and then attaches the builder.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBPwMarkUsersForAwardReq extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<String> DEFAULT_USERIDS = Collections.emptyList();
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final Boolean DEFAULT_HASAWARD = Boolean.valueOf(false);
    public static final Boolean DEFAULT_FASTMARK = Boolean.valueOf(false);
    /**
     * Label.REPEATED makes userIds a list field, with each element written as one string under tag
     * 1.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> userIds;
    /**
     * type is a signed INT32, unlike the UINT32 offsets and limits of the list requests in this
     * package.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer type;
    @ProtoField(tag = 3, type = Datatype.BOOL)
    public final Boolean hasAward;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public final Boolean fastMark;

    public PBPwMarkUsersForAwardReq(List<String> userIds, Integer type, Boolean hasAward, Boolean fastMark) {
        this.userIds = immutableCopyOf(userIds);
        this.type = type;
        this.hasAward = hasAward;
        this.fastMark = fastMark;
    }

    private PBPwMarkUsersForAwardReq(PBPwMarkUsersForAwardReq.Builder builder) {
        this(builder.userIds, builder.type, builder.hasAward, builder.fastMark);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBPwMarkUsersForAwardReq)) return false;
        PBPwMarkUsersForAwardReq o = (PBPwMarkUsersForAwardReq) obj;
        return equals(userIds, o.userIds)
                && equals(type, o.type)
                && equals(hasAward, o.hasAward)
                && equals(fastMark, o.fastMark);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, where a null scalar contributes 0. Example: userIds null,
            // type 2 and both flags null give 1, then 1*37+2 = 39, then 39*37 = 1443, then 1443*37
            // = 53391.
            result = userIds != null ? userIds.hashCode() : 1;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (hasAward != null ? hasAward.hashCode() : 0);
            result = result * 37 + (fastMark != null ? fastMark.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwMarkUsersForAwardReq> {

        public List<String> userIds;
        public Integer type;
        public Boolean hasAward;
        public Boolean fastMark;

        public Builder() {
        }

        public Builder(PBPwMarkUsersForAwardReq message) {
            super(message);
            if (message == null) return;
            // Lists are taken through copyOf, while the scalar fields are assigned directly.
            this.userIds = copyOf(message.userIds);
            this.type = message.type;
            this.hasAward = message.hasAward;
            this.fastMark = message.fastMark;
        }

        /**
         * This setter replaces the whole list and there is no per-element add. A caller builds the
         * full list before calling it.
         */
        public PBPwMarkUsersForAwardReq.Builder userIds(List<String> userIds) {
            this.userIds = checkForNulls(userIds);
            return this;
        }

        public PBPwMarkUsersForAwardReq.Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public PBPwMarkUsersForAwardReq.Builder hasAward(Boolean hasAward) {
            this.hasAward = hasAward;
            return this;
        }

        public PBPwMarkUsersForAwardReq.Builder fastMark(Boolean fastMark) {
            this.fastMark = fastMark;
            return this;
        }

        @Override
        public PBPwMarkUsersForAwardReq build() {
            return new PBPwMarkUsersForAwardReq(this);
        }
    }

}
