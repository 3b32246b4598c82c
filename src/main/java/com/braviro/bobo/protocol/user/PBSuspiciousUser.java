/*
 * Holds one record as an immutable Wire protobuf message: a PBWinUser, a Long date and nine
 * further Integer and String values, each bound to a fixed wire tag from 1 to 11. Values are
 * gathered on the mutable nested Builder and turned into a message by build(), which passes them
 * to the public constructor and then calls setBuilder. equals and hashCode both walk the same
 * eleven fields in tag order, and hashCode caches its result in the inherited hashCode field. Any
 * field may be null.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 可疑用户
 */
public final class PBSuspiciousUser extends Message {

    /**
     * Only matters under Java serialization, where a changed value rejects instances written with
     * 0L.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the ten scalar fields, one each for all but user; the constructor and build()
     * never apply them, so an unset field stays null and readers must fall back to these
     * themselves.
     */
    public static final Long DEFAULT_DATE = 0L;
    public static final Integer DEFAULT_SENDCHATCOUNT = 0;
    public static final Integer DEFAULT_SENDCHATSIMILARITY = 0;
    public static final Integer DEFAULT_GIFTSOURCEUSERCOUNT = 0;
    public static final Integer DEFAULT_GIFTSOURCEIPSIMILARITY = 0;
    public static final Integer DEFAULT_GIFTSOURCEDEVICESIMILARITY = 0;
    public static final String DEFAULT_REGDEVICEID = "";
    public static final Integer DEFAULT_SAMEDEVICEUSERCOUNT = 0;
    public static final String DEFAULT_REGIPADDRESS = "";
    public static final Integer DEFAULT_SAMEIPUSERCOUNT = 0;

    /**
     * 玩家
     */
    @ProtoField(tag = 1)
    public final PBWinUser user;

    /**
     * 日期
     */
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long date;

    /**
     * 发言条数
     */
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer sendChatCount;

    /**
     * 发言相似度
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer sendChatSimilarity;

    /**
     * 赠送来源玩家数
     */
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer giftSourceUserCount;

    /**
     * 赠送玩家IP相似度
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer giftSourceIpSimilarity;

    /**
     * 赠送玩家设备相似度
     */
    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer giftSourceDeviceSimilarity;

    /**
     * 注册设备号
     */
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String regDeviceId;

    /**
     * 同设备号玩家数
     */
    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer sameDeviceUserCount;

    /**
     * 注册IP
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String regIpAddress;

    /**
     * 同IP玩家数
     */
    @ProtoField(tag = 11, type = Datatype.INT32)
    public final Integer sameIpUserCount;

    /**
     * Stores each argument as given, with no null or range check, so any combination, including
     * all nulls, is accepted; user is kept by reference, so the message shares that PBWinUser with
     * the caller.
     */
    public PBSuspiciousUser(PBWinUser user, Long date, Integer sendChatCount, Integer sendChatSimilarity, Integer giftSourceUserCount, Integer giftSourceIpSimilarity, Integer giftSourceDeviceSimilarity, String regDeviceId, Integer sameDeviceUserCount, String regIpAddress, Integer sameIpUserCount) {
        this.user = user;
        this.date = date;
        this.sendChatCount = sendChatCount;
        this.sendChatSimilarity = sendChatSimilarity;
        this.giftSourceUserCount = giftSourceUserCount;
        this.giftSourceIpSimilarity = giftSourceIpSimilarity;
        this.giftSourceDeviceSimilarity = giftSourceDeviceSimilarity;
        this.regDeviceId = regDeviceId;
        this.sameDeviceUserCount = sameDeviceUserCount;
        this.regIpAddress = regIpAddress;
        this.sameIpUserCount = sameIpUserCount;
    }

    private PBSuspiciousUser(Builder builder) {
        // Both construction paths assign fields the same way; a new field must be added to both
        // argument lists in the same order.
        this(builder.user, builder.date, builder.sendChatCount, builder.sendChatSimilarity, builder.giftSourceUserCount, builder.giftSourceIpSimilarity, builder.giftSourceDeviceSimilarity, builder.regDeviceId, builder.sameDeviceUserCount, builder.regIpAddress, builder.sameIpUserCount);
        // Runs after the fields are set and hands over state held by the Builder base class, which
        // the eleven fields here do not cover.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check also rejects null, and since the class is final no subclass can
        // break symmetry.
        if (o == this) return true;
        if (!(o instanceof PBSuspiciousUser)) return false;
        PBSuspiciousUser other = (PBSuspiciousUser) o;
        // Equal only when all eleven fields match through Message's two-argument equals helper;
        // base-class state such as the cached hash is not compared. A field added here must also
        // be added to hashCode, or equal messages could hash differently.
        return equals(user, other.user)
                && equals(date, other.date)
                && equals(sendChatCount, other.sendChatCount)
                && equals(sendChatSimilarity, other.sendChatSimilarity)
                && equals(giftSourceUserCount, other.giftSourceUserCount)
                && equals(giftSourceIpSimilarity, other.giftSourceIpSimilarity)
                && equals(giftSourceDeviceSimilarity, other.giftSourceDeviceSimilarity)
                && equals(regDeviceId, other.regDeviceId)
                && equals(sameDeviceUserCount, other.sameDeviceUserCount)
                && equals(regIpAddress, other.regIpAddress)
                && equals(sameIpUserCount, other.sameIpUserCount);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field doubles as a cache where 0 means not yet computed, so a
        // message whose fields are all null hashes to 0 and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Each later step multiplies by 37 and adds the next field's hash, null counting as 0,
            // with int overflow wrapping; with only sameIpUserCount = 3 set, every earlier term is
            // 0 and the result is 3.
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (sendChatCount != null ? sendChatCount.hashCode() : 0);
            result = result * 37 + (sendChatSimilarity != null ? sendChatSimilarity.hashCode() : 0);
            result = result * 37 + (giftSourceUserCount != null ? giftSourceUserCount.hashCode() : 0);
            result = result * 37 + (giftSourceIpSimilarity != null ? giftSourceIpSimilarity.hashCode() : 0);
            result = result * 37 + (giftSourceDeviceSimilarity != null ? giftSourceDeviceSimilarity.hashCode() : 0);
            result = result * 37 + (regDeviceId != null ? regDeviceId.hashCode() : 0);
            result = result * 37 + (sameDeviceUserCount != null ? sameDeviceUserCount.hashCode() : 0);
            result = result * 37 + (regIpAddress != null ? regIpAddress.hashCode() : 0);
            result = result * 37 + (sameIpUserCount != null ? sameIpUserCount.hashCode() : 0);
            // Stored only once the whole sum is done, so the cache never holds a partial value.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder with no checks; its public fields can be set directly or through the chained
     * setters, and build() does not clear them.
     */
    public static final class Builder extends Message.Builder<PBSuspiciousUser> {

        public PBWinUser user;
        public Long date;
        public Integer sendChatCount;
        public Integer sendChatSimilarity;
        public Integer giftSourceUserCount;
        public Integer giftSourceIpSimilarity;
        public Integer giftSourceDeviceSimilarity;
        public String regDeviceId;
        public Integer sameDeviceUserCount;
        public String regIpAddress;
        public Integer sameIpUserCount;

        public Builder() {
        }

        /**
         * Starts from an existing message for copy-and-modify; each field is copied by reference,
         * so the new message shares the same PBWinUser.
         */
        public Builder(PBSuspiciousUser message) {
            super(message);
            // A null message leaves every field unset, as with the no-argument constructor.
            if (message == null) return;
            this.user = message.user;
            this.date = message.date;
            this.sendChatCount = message.sendChatCount;
            this.sendChatSimilarity = message.sendChatSimilarity;
            this.giftSourceUserCount = message.giftSourceUserCount;
            this.giftSourceIpSimilarity = message.giftSourceIpSimilarity;
            this.giftSourceDeviceSimilarity = message.giftSourceDeviceSimilarity;
            this.regDeviceId = message.regDeviceId;
            this.sameDeviceUserCount = message.sameDeviceUserCount;
            this.regIpAddress = message.regIpAddress;
            this.sameIpUserCount = message.sameIpUserCount;
        }

        /**
         * Each setter below overwrites one field, accepts null to clear it, and returns this so
         * calls chain.
         */
        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        public Builder sendChatCount(Integer sendChatCount) {
            this.sendChatCount = sendChatCount;
            return this;
        }

        public Builder sendChatSimilarity(Integer sendChatSimilarity) {
            this.sendChatSimilarity = sendChatSimilarity;
            return this;
        }

        public Builder giftSourceUserCount(Integer giftSourceUserCount) {
            this.giftSourceUserCount = giftSourceUserCount;
            return this;
        }

        public Builder giftSourceIpSimilarity(Integer giftSourceIpSimilarity) {
            this.giftSourceIpSimilarity = giftSourceIpSimilarity;
            return this;
        }

        public Builder giftSourceDeviceSimilarity(Integer giftSourceDeviceSimilarity) {
            this.giftSourceDeviceSimilarity = giftSourceDeviceSimilarity;
            return this;
        }

        public Builder regDeviceId(String regDeviceId) {
            this.regDeviceId = regDeviceId;
            return this;
        }

        public Builder sameDeviceUserCount(Integer sameDeviceUserCount) {
            this.sameDeviceUserCount = sameDeviceUserCount;
            return this;
        }

        public Builder regIpAddress(String regIpAddress) {
            this.regIpAddress = regIpAddress;
            return this;
        }

        public Builder sameIpUserCount(Integer sameIpUserCount) {
            this.sameIpUserCount = sameIpUserCount;
            return this;
        }

        @Override
        public PBSuspiciousUser build() {
            // Each call makes a new message from the current values, so later setter calls do not
            // change messages already built.
            return new PBSuspiciousUser(this);
        }
    }

}
