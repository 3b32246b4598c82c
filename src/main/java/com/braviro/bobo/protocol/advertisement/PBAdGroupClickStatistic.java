/*
 * Immutable message describing an ad click. It carries the clicked ad publish ID, the group, the
 * target URL, the placer's and clicker's IDs, the clicker's IP, device ID and device type, and two
 * counters, ipCount and pvCount. The Builder sets each of the ten fields through chained setters,
 * and build() routes them through the private constructor into the public one before calling
 * setBuilder. Equality compares all ten fields, and hashCode folds them in the same order, caching
 * the result in the base class.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdGroupClickStatistic extends Message {

    /**
     * These defaults are constants only; no constructor or builder applies them, so unset strings
     * stay null instead of empty.
     */
    public static final Long DEFAULT_ADPUBLISHID = 0L;
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_ADURL = "";
    public static final String DEFAULT_ADUSERID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_IP = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final Long DEFAULT_IPCOUNT = 0L;
    public static final Long DEFAULT_PVCOUNT = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * 广告被点击的id
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long adPublishId;
    /**
     * 所属商家Id
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String groupId;
    /**
     * goto url
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String adUrl;
    /**
     * 广告投放者的id
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String adUserId;
    /**
     * 广告的点击者Id
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String userId;
    /**
     * 广告点击者IP
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String ip;
    /**
     * 广告点击者设备ID
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String deviceId;
    /**
     * 设备类型
     */
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer deviceType;
    /**
     * ip条数
     */
    @ProtoField(tag = 15, type = Datatype.INT64)
    public final Long ipCount;
    /**
     * pv条数
     */
    @ProtoField(tag = 16, type = Datatype.INT64)
    public final Long pvCount;

    /**
     * Six String arguments appear in a row, so passing two of them in swapped order still
     * compiles; the Builder's named setters avoid that. Tags jump from 8 to 15 for ipCount and
     * pvCount, and this class uses none of tags 9 to 14.
     */
    public PBAdGroupClickStatistic(Long adPublishId, String groupId, String adUrl, String adUserId, String userId, String ip, String deviceId, Integer deviceType, Long ipCount, Long pvCount) {
        this.adPublishId = adPublishId;
        this.groupId = groupId;
        this.adUrl = adUrl;
        this.adUserId = adUserId;
        this.userId = userId;
        this.ip = ip;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.ipCount = ipCount;
        this.pvCount = pvCount;
    }

    /**
     * setBuilder runs only after the public constructor has assigned every field.
     */
    private PBAdGroupClickStatistic(Builder builder) {
        this(builder.adPublishId, builder.groupId, builder.adUrl, builder.adUserId, builder.userId, builder.ip, builder.deviceId, builder.deviceType, builder.ipCount, builder.pvCount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check short-circuits comparison with itself, and the instanceof test also
        // rejects null.
        if (other == this) return true;
        if (!(other instanceof PBAdGroupClickStatistic)) return false;
        PBAdGroupClickStatistic o = (PBAdGroupClickStatistic) other;
        // Each pair goes through the base class's null-safe equals, so two null fields count as
        // equal. Comparison stops at the first field that differs.
        return equals(adPublishId, o.adPublishId)
                && equals(groupId, o.groupId)
                && equals(adUrl, o.adUrl)
                && equals(adUserId, o.adUserId)
                && equals(userId, o.userId)
                && equals(ip, o.ip)
                && equals(deviceId, o.deviceId)
                && equals(deviceType, o.deviceType)
                && equals(ipCount, o.ipCount)
                && equals(pvCount, o.pvCount);
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed cache, so a message with all ten fields null hashes to 0 and is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Examples: with only pvCount set to 5 the result is 5, since the earlier zeros stay
            // zero under *37. With only adPublishId set to 3 the result is 3*37^9, which passes
            // int range and wraps, which is fine for a hash.
            result = adPublishId != null ? adPublishId.hashCode() : 0;
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (adUrl != null ? adUrl.hashCode() : 0);
            result = result * 37 + (adUserId != null ? adUserId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (ip != null ? ip.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (ipCount != null ? ipCount.hashCode() : 0);
            result = result * 37 + (pvCount != null ? pvCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdGroupClickStatistic> {

        public Long adPublishId;
        public String groupId;
        public String adUrl;
        public String adUserId;
        public String userId;
        public String ip;
        public String deviceId;
        public Integer deviceType;
        public Long ipCount;
        public Long pvCount;

        public Builder() {
        }

        /**
         * Copies all ten fields by reference. They are Strings and boxed numbers, so the builder
         * and the message cannot change each other's values. A null message yields an empty
         * builder.
         */
        public Builder(PBAdGroupClickStatistic message) {
            super(message);
            if (message == null) return;
            this.adPublishId = message.adPublishId;
            this.groupId = message.groupId;
            this.adUrl = message.adUrl;
            this.adUserId = message.adUserId;
            this.userId = message.userId;
            this.ip = message.ip;
            this.deviceId = message.deviceId;
            this.deviceType = message.deviceType;
            this.ipCount = message.ipCount;
            this.pvCount = message.pvCount;
        }

        /**
         * 广告被点击的id
         */
        public Builder adPublishId(Long adPublishId) {
            this.adPublishId = adPublishId;
            return this;
        }

        /**
         * 所属商家Id
         */
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * goto url
         */
        public Builder adUrl(String adUrl) {
            this.adUrl = adUrl;
            return this;
        }

        /**
         * 广告投放者的id
         */
        public Builder adUserId(String adUserId) {
            this.adUserId = adUserId;
            return this;
        }

        /**
         * 广告的点击者Id
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 广告点击者IP
         */
        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        /**
         * 广告点击者设备ID
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * 设备类型
         */
        public Builder deviceType(Integer deviceType) {
            // Any Integer is accepted here; nothing in this class limits deviceType to a
            // particular set of values.
            this.deviceType = deviceType;
            return this;
        }

        /**
         * ip条数
         */
        public Builder ipCount(Long ipCount) {
            this.ipCount = ipCount;
            return this;
        }

        /**
         * pv条数
         */
        public Builder pvCount(Long pvCount) {
            this.pvCount = pvCount;
            return this;
        }

        /**
         * No field is required, so build() succeeds even on an empty builder and produces a
         * message with every field null.
         */
        @Override
        public PBAdGroupClickStatistic build() {
            return new PBAdGroupClickStatistic(this);
        }
    }
}
