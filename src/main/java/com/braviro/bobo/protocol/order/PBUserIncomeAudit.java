/*
 * Immutable income audit message that carries an audit id, type, user id and name, a UINT64
 * amount, the reviewing admin, a status, device type, generation and start dates, an invalid flag,
 * and the user as a nested PBWinUser. Many field names overlap PBUserIncome but use different tags
 * (generateDate is tag 4 here and 9 there), so values have to be copied by name, not by tag.
 * Instances come from the Builder, and equality and the cached hash cover all twelve fields.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBUserIncomeAudit extends Message {

    public static final Long DEFAULT_AUDITID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_GENERATEDATE = 0L;
    public static final String DEFAULT_USERNAME = "";
    public static final Long DEFAULT_RMBAMOUNT = 0L;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final Long DEFAULT_STARTDATE = 0L;
    /**
     * invalid is a Boolean, so null, false and true are three distinct states for equals and
     * hashCode; false still differs from unset even though it equals this default.
     */
    public static final Boolean DEFAULT_INVALID = false;
    private static final long serialVersionUID = 0L;
    /**
     * 审核Id
     */
    @ProtoField(tag = 1, type = UINT64)
    public final Long auditId;
    /**
     * 类型
     */
    @ProtoField(tag = 2, type = INT32)
    public final Integer type;
    /**
     * 用户Id
     */
    @ProtoField(tag = 3, type = STRING)
    public final String userId;
    /**
     * 生成订单日期
     */
    @ProtoField(tag = 4, type = UINT64)
    public final Long generateDate;
    /**
     * 用户名
     */
    @ProtoField(tag = 5, type = STRING)
    public final String userName;
    /**
     * 交易人民币金额
     */
    @ProtoField(tag = 6, type = UINT64)
    public final Long rmbAmount;
    /**
     * 审核员工
     */
    @ProtoField(tag = 7)
    public final PBAdminUser auditAdminUser;
    /**
     * 订单状态
     */
    @ProtoField(tag = 8, type = INT32)
    public final Integer status;
    /**
     * 设备类型
     */
    @ProtoField(tag = 9, type = INT32)
    public final Integer deviceType;
    /**
     * 开始日期
     */
    @ProtoField(tag = 10, type = UINT64)
    public final Long startDate;
    /**
     * 是否无效
     */
    @ProtoField(tag = 11, type = BOOL)
    public final Boolean invalid;
    /**
     * 用户
     */
    @ProtoField(tag = 12)
    public final PBWinUser user;

    /**
     * Parameters follow declaration order, and several adjacent ones share a type (Long
     * generateDate, String userName, Long rmbAmount), which makes the Builder the less error-prone
     * route; both nested messages are stored by reference.
     */
    public PBUserIncomeAudit(Long auditId, Integer type, String userId, Long generateDate, String userName, Long rmbAmount, PBAdminUser auditAdminUser, Integer status, Integer deviceType, Long startDate, Boolean invalid, PBWinUser user) {
        this.auditId = auditId;
        this.type = type;
        this.userId = userId;
        this.generateDate = generateDate;
        this.userName = userName;
        this.rmbAmount = rmbAmount;
        this.auditAdminUser = auditAdminUser;
        this.status = status;
        this.deviceType = deviceType;
        this.startDate = startDate;
        this.invalid = invalid;
        this.user = user;
    }

    /**
     * Copies the builder's fields through the public constructor, then registers the builder with
     * the Message base class.
     */
    private PBUserIncomeAudit(Builder builder) {
        this(builder.auditId, builder.type, builder.userId, builder.generateDate, builder.userName, builder.rmbAmount, builder.auditAdminUser, builder.status, builder.deviceType, builder.startDate, builder.invalid, builder.user);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserIncomeAudit)) return false;
        PBUserIncomeAudit o = (PBUserIncomeAudit) other;
        // Returns false for null or a foreign type, then compares the twelve fields in order, with
        // the nested admin and user messages using their own equals.
        return equals(auditId, o.auditId)
                && equals(type, o.type)
                && equals(userId, o.userId)
                && equals(generateDate, o.generateDate)
                && equals(userName, o.userName)
                && equals(rmbAmount, o.rmbAmount)
                && equals(auditAdminUser, o.auditAdminUser)
                && equals(status, o.status)
                && equals(deviceType, o.deviceType)
                && equals(startDate, o.startDate)
                && equals(invalid, o.invalid)
                && equals(user, o.user);
    }

    @Override
    public int hashCode() {
        // Zero in the inherited cache means not computed, so an all-null audit, which hashes to 0,
        // is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = auditId != null ? auditId.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (generateDate != null ? generateDate.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
            result = result * 37 + (auditAdminUser != null ? auditAdminUser.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
            // Boolean hashes to 1231 for true and 1237 for false; with only invalid false set, the
            // fold gives 1237 and then 1237*37 + 0 for the null user = 45769.
            result = result * 37 + (invalid != null ? invalid.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUserIncomeAudit> {

        public Long auditId;
        public Integer type;
        public String userId;
        public Long generateDate;
        public String userName;
        public Long rmbAmount;
        public PBAdminUser auditAdminUser;
        public Integer status;
        public Integer deviceType;
        public Long startDate;
        public Boolean invalid;
        public PBWinUser user;

        public Builder() {
        }

        /**
         * Copies every field from an existing audit so that, for example, status or invalid can be
         * changed and rebuilt; a null message yields an empty builder.
         */
        public Builder(PBUserIncomeAudit message) {
            super(message);
            if (message == null) return;
            this.auditId = message.auditId;
            this.type = message.type;
            this.userId = message.userId;
            this.generateDate = message.generateDate;
            this.userName = message.userName;
            this.rmbAmount = message.rmbAmount;
            this.auditAdminUser = message.auditAdminUser;
            this.status = message.status;
            this.deviceType = message.deviceType;
            this.startDate = message.startDate;
            this.invalid = message.invalid;
            this.user = message.user;
        }

        public Builder auditId(Long auditId) {
            this.auditId = auditId;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder generateDate(Long generateDate) {
            this.generateDate = generateDate;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder rmbAmount(Long rmbAmount) {
            this.rmbAmount = rmbAmount;
            return this;
        }

        public Builder auditAdminUser(PBAdminUser auditAdminUser) {
            this.auditAdminUser = auditAdminUser;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder startDate(Long startDate) {
            this.startDate = startDate;
            return this;
        }

        /**
         * Passing null returns the flag to unset rather than false, which changes both equality
         * and hash.
         */
        public Builder invalid(Boolean invalid) {
            this.invalid = invalid;
            return this;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        @Override
        public PBUserIncomeAudit build() {
            // Each call produces a new message from the builder's current state, so later setter
            // calls do not affect messages already built.
            return new PBUserIncomeAudit(this);
        }
    }

}
