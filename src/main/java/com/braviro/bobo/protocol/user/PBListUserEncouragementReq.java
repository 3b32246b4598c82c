/*
 * Requests a page of entries filtered by an integer encouragement type, a userId and a deviceId,
 * with offset and limit for paging. All five fields are optional and stay null when unset. equals
 * and hashCode read every field in declaration order, and build copies the builder's values
 * without checking them.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBListUserEncouragementReq extends Message {

    /**
     * None of these defaults is applied by this class, so an unset field stays null rather than
     * taking the matching DEFAULT_ value.
     */
    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_USERID = "";

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_ENCOURAGEMENTTYPE = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    /**
     * 鼓励类型
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer encouragementType;

    /**
     * 用户userId
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String userId;

    /**
     * 用户设备Id
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String deviceId;

    /**
     * 已加载条数
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer offset;

    /**
     * 本次拉取条数
     */
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer limit;

    /**
     * offset and limit are uint32 on the wire, unlike the int32 encouragementType. All three are
     * held in Java Integer, so an unsigned value above Integer.MAX_VALUE would read back negative.
     */
    public PBListUserEncouragementReq(Integer encouragementType, String userId, String deviceId, Integer offset, Integer limit) {
        this.encouragementType = encouragementType;
        this.userId = userId;
        this.deviceId = deviceId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBListUserEncouragementReq(Builder builder) {
        this(builder.encouragementType, builder.userId, builder.deviceId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBListUserEncouragementReq)) return false;
        PBListUserEncouragementReq o = (PBListUserEncouragementReq) other;
        // The helper from Message is null-safe, so a null userId matches only a null userId. Two
        // requests that differ only in paging are not equal.
        return equals(encouragementType, o.encouragementType)
                && equals(userId, o.userId)
                && equals(deviceId, o.deviceId)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = encouragementType != null ? encouragementType.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            // Example: encouragementType 1, userId null, deviceId null, offset 0, limit 10 gives
            // 1, then 37, then 1369, then 50653, then 50653*37+10=1874171. For larger values the
            // running product can overflow int and wrap, which does no harm to a hash.
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBListUserEncouragementReq> {

        public Integer encouragementType;
        public String userId;
        public String deviceId;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(PBListUserEncouragementReq message) {
            super(message);
            // A null source leaves all five fields null, the same as the no-argument constructor.
            if (message == null) return;
            this.encouragementType = message.encouragementType;
            this.userId = message.userId;
            this.deviceId = message.deviceId;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        /**
         * 鼓励类型
         */
        public Builder encouragementType(Integer encouragementType) {
            this.encouragementType = encouragementType;
            return this;
        }

        /**
         * 用户userId
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 用户设备Id
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * 已加载条数
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        /**
         * 本次拉取条数
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBListUserEncouragementReq build() {
            // No field is validated, so the built request may carry any mix of null and set
            // fields.
            return new PBListUserEncouragementReq(this);
        }
    }

}
