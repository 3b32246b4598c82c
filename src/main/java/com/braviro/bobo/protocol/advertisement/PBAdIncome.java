/*
 * Immutable protobuf message, built on the Square Wire runtime, for one advertisement income
 * record. It holds its own id, the linked ad audit id, the group, the RMB amount as a float, a
 * status code, a creation time, the user's bank details and the admin who operated on it.
 * Instances come either from the public all-fields constructor or from Builder, whose setters
 * chain and whose build() goes through the private constructor. Equality and the cached hash cover
 * all eight fields, so two records that differ only in operateAdmin are unequal.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.braviro.bobo.protocol.group.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 广告收益
 */
public final class PBAdIncome extends Message {

    /**
     * The constructors never apply these defaults: a field left unset stays null in the message.
     * Each constant is the zero value of its field's wire type.
     */
    public static final Long DEFAULT_ADINCOMEID = 0L;
    public static final Long DEFAULT_ADAUDITID = 0L;
    public static final Float DEFAULT_RMBAMOUNT = 0F;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_CREATETIME = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * 广告收益id
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long adIncomeId;

    /**
     * 广告审核id
     */
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long adAuditId;

    /**
     * 群信息
     */
    @ProtoField(tag = 3)
    public final PBGroup group;

    /**
     * 收益金额(RMB)
     */
    @ProtoField(tag = 5, type = Datatype.FLOAT)
    public final Float rmbAmount;

    /**
     * 状态
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer status;

    /**
     * 创建时间
     */
    @ProtoField(tag = 10, type = Datatype.INT64)
    public final Long createTime;

    /**
     * 用户银行信息
     */
    @ProtoField(tag = 12)
    public final PBAdUserBank userBank;

    /**
     * 操作人
     */
    @ProtoField(tag = 15)
    public final PBAdminUser operateAdmin;

    /**
     * Assigns every field as given, with no null checks and no defaults. Parameter order follows
     * the field declarations, so positional callers must match it, for example status before
     * createTime. Tag numbers, not this order, identify fields on the wire, and renumbering a tag
     * would make records already encoded decode into the wrong field.
     */
    public PBAdIncome(Long adIncomeId, Long adAuditId, PBGroup group, Float rmbAmount, Integer status, Long createTime, PBAdUserBank userBank, PBAdminUser operateAdmin) {
        this.adIncomeId = adIncomeId;
        this.adAuditId = adAuditId;
        this.group = group;
        this.rmbAmount = rmbAmount;
        this.status = status;
        this.createTime = createTime;
        this.userBank = userBank;
        this.operateAdmin = operateAdmin;
    }

    /**
     * Reached only from Builder.build(). The public constructor sets the fields first, then
     * setBuilder passes the builder to the Message base so that state kept there, such as unknown
     * fields read off the wire, stays with the message.
     */
    private PBAdIncome(Builder builder) {
        this(builder.adIncomeId, builder.adAuditId, builder.group, builder.rmbAmount, builder.status, builder.createTime, builder.userBank, builder.operateAdmin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // The identity check is a shortcut. The instanceof test rejects both null and other
        // message types.
        if (o == this) return true;
        if (!(o instanceof PBAdIncome)) return false;
        PBAdIncome other = (PBAdIncome) o;
        // The two-argument equals from Message compares each pair so that two nulls match. The
        // nested group, userBank and operateAdmin are compared by their own equals.
        return equals(adIncomeId, other.adIncomeId)
                && equals(adAuditId, other.adAuditId)
                && equals(group, other.group)
                && equals(rmbAmount, other.rmbAmount)
                && equals(status, other.status)
                && equals(createTime, other.createTime)
                && equals(userBank, other.userBank)
                && equals(operateAdmin, other.operateAdmin);
    }

    @Override
    public int hashCode() {
        // hashCode is a field inherited from Message and used here as a cache, with 0 meaning not
        // yet computed. A message whose hash really works out to 0 repeats the work on each call,
        // with the same result, because every field is final.
        int result = hashCode;
        if (result == 0) {
            // Each null field adds 0, and each step multiplies the running value by 37 before
            // adding the next field. For example, adIncomeId 2 and adAuditId 3 give 2*37+3 = 77,
            // which is then multiplied by 37 six more times when the rest are null.
            result = adIncomeId != null ? adIncomeId.hashCode() : 0;
            result = result * 37 + (adAuditId != null ? adAuditId.hashCode() : 0);
            result = result * 37 + (group != null ? group.hashCode() : 0);
            result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (userBank != null ? userBank.hashCode() : 0);
            result = result * 37 + (operateAdmin != null ? operateAdmin.hashCode() : 0);
            // Concurrent callers can at worst both compute and store the same value, since every
            // input is final.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdIncome> {

        /**
         * These are mutable mirrors of the message fields. They are public, so callers may assign
         * them directly instead of using the chained setters.
         */
        public Long adIncomeId;
        public Long adAuditId;
        public PBGroup group;
        public Float rmbAmount;
        public Integer status;
        public Long createTime;
        public PBAdUserBank userBank;
        public PBAdminUser operateAdmin;

        public Builder() {
        }

        /**
         * super(message) runs before the null check, so a null message leaves an empty builder.
         * Otherwise the fields take the message's references, and nested messages are shared with
         * the source message.
         */
        public Builder(PBAdIncome message) {
            super(message);
            if (message == null) return;
            this.adIncomeId = message.adIncomeId;
            this.adAuditId = message.adAuditId;
            this.group = message.group;
            this.rmbAmount = message.rmbAmount;
            this.status = message.status;
            this.createTime = message.createTime;
            this.userBank = message.userBank;
            this.operateAdmin = message.operateAdmin;
        }

        public Builder adIncomeId(Long adIncomeId) {
            this.adIncomeId = adIncomeId;
            return this;
        }

        public Builder adAuditId(Long adAuditId) {
            this.adAuditId = adAuditId;
            return this;
        }

        public Builder group(PBGroup group) {
            this.group = group;
            return this;
        }

        public Builder rmbAmount(Float rmbAmount) {
            this.rmbAmount = rmbAmount;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder createTime(Long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder userBank(PBAdUserBank userBank) {
            this.userBank = userBank;
            return this;
        }

        public Builder operateAdmin(PBAdminUser operateAdmin) {
            this.operateAdmin = operateAdmin;
            return this;
        }

        /**
         * Each call creates a new message from the builder's current values. The builder can
         * therefore be changed and built again without affecting messages built earlier.
         */
        @Override
        public PBAdIncome build() {
            return new PBAdIncome(this);
        }
    }
}
