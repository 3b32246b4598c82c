/*
 * Represents one per-user statistics record as a Wire protobuf message: unsigned 64-bit id and
 * date, user id and name, a device type, the unsigned 64-bit counters chargeSum, chargeTimes,
 * income, upCount and pwViewIncome, a regIpAddress string and a signed sameIpUserCount. It is
 * created either with the twelve-argument public constructor or through Builder.build(), which
 * passes through the private constructor so the builder is attached with setBuilder. All fields
 * are final. equals and hashCode walk the same twelve fields in tag order, so adding a field means
 * updating the constructors, the Builder, equals and hashCode together.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUserStatistic extends Message {

    /**
     * Empty or zero defaults for each field. Nothing in this class applies them, so any field not
     * supplied stays null.
     */
    public static final String DEFAULT_USERNAME = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final Long DEFAULT_CHARGESUM = 0L;
    public static final Long DEFAULT_CHARGETIMES = 0L;
    public static final Long DEFAULT_INCOME = 0L;
    public static final Long DEFAULT_UPCOUNT = 0L;
    public static final Long DEFAULT_PWVIEWINCOME = 0L;
    public static final String DEFAULT_REGIPADDRESS = "";
    public static final Integer DEFAULT_SAMEIPUSERCOUNT = 0;

    /**
     * Tags 1 to 12 are the wire identity of each field and must not be renumbered. The UINT64
     * fields sit in a signed Long, so an unsigned value above Long.MAX_VALUE reads as negative in
     * Java, and arithmetic on these counters has to allow for that.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long id;
    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long date;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String userName;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer deviceType;
    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long chargeSum;
    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long chargeTimes;
    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long income;
    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long upCount;
    @ProtoField(tag = 10, type = Message.Datatype.UINT64)
    public final Long pwViewIncome;
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String regIpAddress;
    /**
     * This is the only field declared as signed INT32, so a negative count is valid here. Standard
     * protobuf encoding writes a negative int32 as a ten-byte varint.
     */
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer sameIpUserCount;

    public PBUserStatistic(Long id, Long date, String userId, String userName, Integer deviceType, Long chargeSum, Long chargeTimes, Long income, Long upCount, Long pwViewIncome, String regIpAddress, Integer sameIpUserCount) {
        this.id = id;
        this.date = date;
        this.userId = userId;
        this.userName = userName;
        this.deviceType = deviceType;
        this.chargeSum = chargeSum;
        this.chargeTimes = chargeTimes;
        this.income = income;
        this.upCount = upCount;
        this.pwViewIncome = pwViewIncome;
        this.regIpAddress = regIpAddress;
        this.sameIpUserCount = sameIpUserCount;
    }

    /**
     * Routes the builder's values through the public constructor, then calls setBuilder so that
     * state the Message base keeps on the builder carries over to the new message.
     */
    private PBUserStatistic(Builder builder) {
        this(builder.id, builder.date, builder.userId, builder.userName, builder.deviceType, builder.chargeSum, builder.chargeTimes, builder.income, builder.upCount, builder.pwViewIncome, builder.regIpAddress, builder.sameIpUserCount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null. The inherited null-safe equals(a, b) helper makes
        // two unset fields compare equal.
        if (other == this) return true;
        if (!(other instanceof PBUserStatistic)) return false;
        PBUserStatistic o = (PBUserStatistic) other;
        return equals(id, o.id)
                && equals(date, o.date)
                && equals(userId, o.userId)
                && equals(userName, o.userName)
                && equals(deviceType, o.deviceType)
                && equals(chargeSum, o.chargeSum)
                && equals(chargeTimes, o.chargeTimes)
                && equals(income, o.income)
                && equals(upCount, o.upCount)
                && equals(pwViewIncome, o.pwViewIncome)
                && equals(regIpAddress, o.regIpAddress)
                && equals(sameIpUserCount, o.sameIpUserCount);
    }

    @Override
    public int hashCode() {
        // The value is cached in the inherited hashCode field, and zero means not yet computed.
        // Long fields contribute Long.hashCode, which folds the high and low 32 bits together.
        // Overflow wraps silently: with only chargeSum = 1 set, the result is 1 after chargeSum,
        // then 37, 1369, 50653, 1874161 and 69343957, and the final step gives 2565726409, which
        // wraps to -1729240887.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (chargeSum != null ? chargeSum.hashCode() : 0);
            result = result * 37 + (chargeTimes != null ? chargeTimes.hashCode() : 0);
            result = result * 37 + (income != null ? income.hashCode() : 0);
            result = result * 37 + (upCount != null ? upCount.hashCode() : 0);
            result = result * 37 + (pwViewIncome != null ? pwViewIncome.hashCode() : 0);
            result = result * 37 + (regIpAddress != null ? regIpAddress.hashCode() : 0);
            result = result * 37 + (sameIpUserCount != null ? sameIpUserCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable assembly point for a record. Each setter stores its argument without checks and
     * returns this for chaining, so nulls and out-of-range numbers reach the built message
     * unchanged.
     */
    public static final class Builder extends Message.Builder<PBUserStatistic> {

        public Long id;
        public Long date;
        public String userId;
        public String userName;
        public Integer deviceType;
        public Long chargeSum;
        public Long chargeTimes;
        public Long income;
        public Long upCount;
        public Long pwViewIncome;
        public String regIpAddress;
        public Integer sameIpUserCount;

        public Builder() {
        }

        /**
         * Copies every field from an existing record so a few values can be changed before
         * rebuilding. If message is null, the method returns early and every field stays null,
         * giving the same state as the no-argument constructor.
         */
        public Builder(PBUserStatistic message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.date = message.date;
            this.userId = message.userId;
            this.userName = message.userName;
            this.deviceType = message.deviceType;
            this.chargeSum = message.chargeSum;
            this.chargeTimes = message.chargeTimes;
            this.income = message.income;
            this.upCount = message.upCount;
            this.pwViewIncome = message.pwViewIncome;
            this.regIpAddress = message.regIpAddress;
            this.sameIpUserCount = message.sameIpUserCount;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder chargeSum(Long chargeSum) {
            this.chargeSum = chargeSum;
            return this;
        }

        public Builder chargeTimes(Long chargeTimes) {
            this.chargeTimes = chargeTimes;
            return this;
        }

        public Builder income(Long income) {
            this.income = income;
            return this;
        }

        public Builder upCount(Long upCount) {
            this.upCount = upCount;
            return this;
        }

        public Builder pwViewIncome(Long pwViewIncome) {
            this.pwViewIncome = pwViewIncome;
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

        /**
         * Every call produces a fresh immutable record from the builder's current values, so later
         * setter calls do not affect records already built.
         */
        @Override
        public PBUserStatistic build() {
            return new PBUserStatistic(this);
        }
    }
}
