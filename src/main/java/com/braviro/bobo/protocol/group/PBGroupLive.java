/*
 * Immutable Wire protobuf message describing a live session tied to a group. It holds group,
 * match, user, session and node identifier strings, an audio flag and two signed 64-bit date
 * values. Builder keeps the same eight fields as public mutable members, each set by a chained
 * setter, and build() hands them to the public constructor through the private one. equals
 * compares all eight fields, and hashCode combines them in declaration order with a multiplier of
 * 37, caching the result in the base class so later calls skip the work.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupLive extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_USERID = "";
    /**
     * The constructors assign only their arguments, so an unset isAudioLive stays null rather than
     * false. Unboxing it without a null check throws NullPointerException.
     */
    public static final Boolean DEFAULT_ISAUDIOLIVE = false;
    public static final Long DEFAULT_MODIFYDATE = 0L;
    public static final Long DEFAULT_STARTDATE = 0L;
    public static final String DEFAULT_SESSIONID = "";
    public static final String DEFAULT_NODEID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String groupId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String matchId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean isAudioLive;
    /**
     * INT64, unlike the UINT64 counters in the sibling messages, is signed on the wire too, so
     * negative values round-trip unchanged.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long modifyDate;
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long startDate;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String sessionId;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String nodeId;

    public PBGroupLive(String groupId, String matchId, String userId, Boolean isAudioLive, Long modifyDate, Long startDate, String sessionId, String nodeId) {
        this.groupId = groupId;
        this.matchId = matchId;
        this.userId = userId;
        this.isAudioLive = isAudioLive;
        this.modifyDate = modifyDate;
        this.startDate = startDate;
        this.sessionId = sessionId;
        this.nodeId = nodeId;
    }

    private PBGroupLive(Builder builder) {
        this(builder.groupId, builder.matchId, builder.userId, builder.isAudioLive, builder.modifyDate, builder.startDate, builder.sessionId, builder.nodeId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupLive)) return false;
        PBGroupLive other = (PBGroupLive) o;
        return equals(groupId, other.groupId)
                && equals(matchId, other.matchId)
                && equals(userId, other.userId)
                && equals(isAudioLive, other.isAudioLive)
                && equals(modifyDate, other.modifyDate)
                && equals(startDate, other.startDate)
                && equals(sessionId, other.sessionId)
                && equals(nodeId, other.nodeId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Hash arithmetic is int and wraps on overflow. Example with only isAudioLive = true,
            // whose Boolean hash is 1231: 1231 after the flag, then 45547, 1685239 and 62353843.
            // The last step, 62353843*37 = 2307092191, exceeds the int range and wraps to
            // -1987875105.
            result = groupId != null ? groupId.hashCode() : 0;
            result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (isAudioLive != null ? isAudioLive.hashCode() : 0);
            result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
            result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
            result = result * 37 + (sessionId != null ? sessionId.hashCode() : 0);
            result = result * 37 + (nodeId != null ? nodeId.hashCode() : 0);
            // Storing the result lets later calls return it directly. A hash that comes out as
            // exactly zero is recomputed each time, because zero is the not-yet-computed marker.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupLive> {

        public String groupId;
        public String matchId;
        public String userId;
        public Boolean isAudioLive;
        public Long modifyDate;
        public Long startDate;
        public String sessionId;
        public String nodeId;

        public Builder() {
        }

        /**
         * With a null message every field stays null. Otherwise all eight references are taken
         * from the message, so calling build() with no further changes yields an instance equal to
         * it.
         */
        public Builder(PBGroupLive message) {
            super(message);
            if (message == null) return;
            this.groupId = message.groupId;
            this.matchId = message.matchId;
            this.userId = message.userId;
            this.isAudioLive = message.isAudioLive;
            this.modifyDate = message.modifyDate;
            this.startDate = message.startDate;
            this.sessionId = message.sessionId;
            this.nodeId = message.nodeId;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Takes a Boolean, so null is accepted and sets the flag back to unset.
         */
        public Builder isAudioLive(Boolean isAudioLive) {
            this.isAudioLive = isAudioLive;
            return this;
        }

        public Builder modifyDate(Long modifyDate) {
            this.modifyDate = modifyDate;
            return this;
        }

        public Builder startDate(Long startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder nodeId(String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        @Override
        public PBGroupLive build() {
            return new PBGroupLive(this);
        }
    }
}
