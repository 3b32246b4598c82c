/*
 * Immutable protocol-buffer message holding five signed 32-bit values for one ad: its id, its
 * location, an IP count, a view count and a device type code. Values reach it either positionally
 * through the public constructor or through the Builder, whose build() forwards them and then
 * calls setBuilder. equals compares all five fields, and hashCode folds them with a multiplier of
 * 37 and caches the result on first use. PBCheckAdStatisticList holds these as its repeated items.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBCheckAdStatistic extends Message {

    /**
     * Declared zero defaults; the constructors do not apply them, so an unset counter is null
     * rather than 0.
     */
    public static final Integer DEFAULT_ADID = 0;
    public static final Integer DEFAULT_ADLOCATION = 0;
    public static final Integer DEFAULT_IPCOUNT = 0;
    public static final Integer DEFAULT_VIEWCOUNT = 0;
    public static final Integer DEFAULT_DEVICETYPE = 0;



    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer adId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer adLocation;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ipCount; // IP数量
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer viewCount; // 查看次数
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer deviceType; // 设备类型

    /**
     * All five parameters are Integer, so the compiler cannot catch two swapped arguments; the
     * order is id, location, IP count, view count, device type.
     */
    public PBCheckAdStatistic(Integer adId,
                              Integer adLocation, Integer ipCount,
                              Integer viewCount, Integer deviceType) {
        this.adId = adId;
        this.adLocation = adLocation;
        this.ipCount = ipCount;
        this.viewCount = viewCount;
        this.deviceType = deviceType;
    }

    private PBCheckAdStatistic(Builder builder) {
        this(builder.adId, builder.adLocation,
                builder.ipCount, builder.viewCount, builder.deviceType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBCheckAdStatistic)) return false;
        PBCheckAdStatistic other = (PBCheckAdStatistic) o;
        return equals(adId, other.adId)
                && equals(adLocation, other.adLocation)
                && equals(ipCount, other.ipCount)
                && equals(viewCount, other.viewCount)
                && equals(deviceType, other.deviceType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example with adId 5, adLocation 1, ipCount 2, viewCount 3 and deviceType
            // null: 5, then 186, 6884, 254711 and finally 9424307.
            result = adId != null ? adId.hashCode() : 0;
            result = result * 37 + (adLocation != null ? adLocation.hashCode() : 0);
            result = result * 37 + (ipCount != null ? ipCount.hashCode() : 0);
            result = result * 37 + (viewCount != null ? viewCount.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBCheckAdStatistic> {
        public Integer adId;
        public Integer adLocation;
        public Integer ipCount;
        public Integer viewCount;
        public Integer deviceType;


        public Builder() {
        }

        /**
         * A null message leaves all five counters null.
         */
        public Builder(PBCheckAdStatistic message) {
            super(message);
            if (message == null) return;
            this.adId = message.adId;
            this.adLocation = message.adLocation;

            this.ipCount = message.ipCount;
            this.viewCount = message.viewCount;
            this.deviceType = message.deviceType;
        }

        public Builder adId(Integer adId) {
            this.adId = adId;
            return this;
        }

        public Builder adLocation(Integer adLocation) {
            this.adLocation = adLocation;
            return this;
        }

        public Builder ipCount(Integer ipCount) {
            this.ipCount = ipCount;
            return this;
        }

        public Builder viewCount(Integer viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * No field is required; a builder with nothing set yields a message whose counters are all
         * null.
         */
        @Override
        public PBCheckAdStatistic build() {
            return new PBCheckAdStatistic(this);
        }
    }
}
