/*
 * Immutable Wire message holding a PBWinUser, a group id, a match id and a 64-bit date, with a
 * nested Builder that collects the same four values. build() goes through a private constructor
 * that assigns the fields and then passes the builder to setBuilder. equals and hashCode both
 * cover all four fields in declaration order, and the hash is cached after first use.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatLeaveRoomReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_MATCHID = "";
    /**
     * The date default is a boxed 0. Like the string defaults, the constructors never apply it, so
     * an unset date remains null.
     */
    public static final Long DEFAULT_DATE = 0L;

    @ProtoField(tag = 1)
    public final PBWinUser user;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String groupId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String matchId;

    /**
     * The date is encoded under field number 5, and no field in this class uses 4. Peers must
     * agree on 5 for this value to decode into date.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long date;

    public PBGroupChatLeaveRoomReq(PBWinUser user, String groupId, String matchId, Long date) {
        this.user = user;
        this.groupId = groupId;
        this.matchId = matchId;
        this.date = date;
    }

    private PBGroupChatLeaveRoomReq(Builder builder) {
        this(builder.user, builder.groupId, builder.matchId, builder.date);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupChatLeaveRoomReq)) return false;
        PBGroupChatLeaveRoomReq other = (PBGroupChatLeaveRoomReq) o;
        return equals(user, other.user)
                && equals(groupId, other.groupId)
                && equals(matchId, other.matchId)
                && equals(date, other.date);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: with only date set to 1L, the steps give 0, 0, 0 and then 0*37+1 = 1, which
            // is cached. An all-null message hashes to 0 and is recomputed each time.
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder with public fields and chained setters. It performs no checks, so any field
     * may be null when build() runs.
     */
    public static final class Builder extends Message.Builder<PBGroupChatLeaveRoomReq> {

        public PBWinUser user;
        public String groupId;
        public String matchId;
        public Long date;

        public Builder() {
        }

        /**
         * Copies the four fields of an existing message after super(message) has taken the base
         * state. A null argument leaves an empty builder.
         */
        public Builder(PBGroupChatLeaveRoomReq message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
            this.groupId = message.groupId;
            this.matchId = message.matchId;
            this.date = message.date;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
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

        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        @Override
        public PBGroupChatLeaveRoomReq build() {
            return new PBGroupChatLeaveRoomReq(this);
        }
    }
}
