/*
 * Immutable income record message that holds record and audit ids, type and status codes, the
 * user, an amount as a UINT64 Long, the reviewing admin as a nested PBAdminUser, bank details,
 * device type, several timestamps, a memo and payment info. Every field is nullable and stays null
 * when unset. Instances come from the Builder, or from copying a message into a Builder to change
 * fields and rebuild. Equality and the cached hash span all seventeen fields.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

/**
 * 收入
 */
public final class PBUserIncome extends Message {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final Long DEFAULT_USERINCOMEID = 0L;
    public static final Long DEFAULT_AUDITID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    /**
     * The amount constant is a Long zero that matches the UINT64 field, whereas
     * PBTransferRewardReq carries its amount as a Double, so moving a value between the two needs
     * an explicit conversion.
     */
    public static final Long DEFAULT_RMBAMOUNT = 0L;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_GENERATEDATE = 0L;
    public static final String DEFAULT_BANKNAME = "";
    public static final String DEFAULT_BANKACCOUNT = "";
    public static final String DEFAULT_TRUENAME = "";
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_OPERATEDATE = 0L;
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_PAYMENTINFO = "";
    private static final long serialVersionUID = 0L;
    /**
     * 唯一ID
     */
    @ProtoField(tag = 1, type = UINT64)
    public final Long userIncomeId;
    /**
     * 审核Id
     */
    @ProtoField(tag = 2, type = UINT64)
    public final Long auditId;
    /**
     * 类型
     */
    @ProtoField(tag = 3, type = INT32)
    public final Integer type;
    /**
     * 用户Id
     */
    @ProtoField(tag = 4, type = STRING)
    public final String userId;
    /**
     * 用户名字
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
     * 生成订单日期
     */
    @ProtoField(tag = 9, type = UINT64)
    public final Long generateDate;
    /**
     * 银行名称
     */
    @ProtoField(tag = 10, type = STRING)
    public final String bankName;
    /**
     * 银行账号
     */
    @ProtoField(tag = 11, type = STRING)
    public final String bankAccount;
    /**
     * 真实姓名
     */
    @ProtoField(tag = 12, type = STRING)
    public final String trueName;
    /**
     * 设备类型
     */
    @ProtoField(tag = 13, type = INT32)
    public final Integer deviceType;
    /**
     * 创建时间
     */
    @ProtoField(tag = 20, type = UINT64)
    public final Long createDate;
    /**
     * 操作时间
     */
    @ProtoField(tag = 21, type = UINT64)
    public final Long operateDate;
    /**
     * 备注
     */
    @ProtoField(tag = 22, type = STRING)
    public final String memo;
    /**
     * 支付信息
     */
    @ProtoField(tag = 23, type = STRING)
    public final String paymentInfo;

    /**
     * Parameters follow field declaration order, not tag numbers (tags jump from 13 to 20). Many
     * neighbouring parameters share a type (Long, Long, Integer, String, String, Long), so swapped
     * arguments still compile; the Builder's named setters avoid that risk.
     */
    public PBUserIncome(Long userIncomeId, Long auditId, Integer type, String userId, String userName, Long rmbAmount, PBAdminUser auditAdminUser, Integer status, Long generateDate, String bankName, String bankAccount, String trueName, Integer deviceType, Long createDate, Long operateDate, String memo, String paymentInfo) {
        this.userIncomeId = userIncomeId;
        this.auditId = auditId;
        this.type = type;
        this.userId = userId;
        this.userName = userName;
        this.rmbAmount = rmbAmount;
        // The nested admin message is stored by reference, and equals and hashCode defer to
        // PBAdminUser's own implementations of those methods.
        this.auditAdminUser = auditAdminUser;
        this.status = status;
        this.generateDate = generateDate;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.trueName = trueName;
        this.deviceType = deviceType;
        this.createDate = createDate;
        this.operateDate = operateDate;
        this.memo = memo;
        this.paymentInfo = paymentInfo;
    }

    /**
     * Copies the builder's fields through the public constructor, then registers the builder with
     * the Message base class.
     */
    private PBUserIncome(Builder builder) {
        this(builder.userIncomeId, builder.auditId, builder.type, builder.userId, builder.userName, builder.rmbAmount, builder.auditAdminUser, builder.status, builder.generateDate, builder.bankName, builder.bankAccount, builder.trueName, builder.deviceType, builder.createDate, builder.operateDate, builder.memo, builder.paymentInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserIncome)) return false;
        PBUserIncome o = (PBUserIncome) other;
        // Returns false for null or for any other type, then compares all seventeen fields in
        // declaration order and stops at the first mismatch; only these declared fields take part.
        return equals(userIncomeId, o.userIncomeId)
                && equals(auditId, o.auditId)
                && equals(type, o.type)
                && equals(userId, o.userId)
                && equals(userName, o.userName)
                && equals(rmbAmount, o.rmbAmount)
                && equals(auditAdminUser, o.auditAdminUser)
                && equals(status, o.status)
                && equals(generateDate, o.generateDate)
                && equals(bankName, o.bankName)
                && equals(bankAccount, o.bankAccount)
                && equals(trueName, o.trueName)
                && equals(deviceType, o.deviceType)
                && equals(createDate, o.createDate)
                && equals(operateDate, o.operateDate)
                && equals(memo, o.memo)
                && equals(paymentInfo, o.paymentInfo);
    }

    @Override
    public int hashCode() {
        // Reads the inherited cache, where 0 means not yet computed; a message that hashes to 0,
        // such as an empty one, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Applies the same multiply-by-37 fold over seventeen fields with null as 0; with only
            // paymentInfo "a" set the result is 97, and with only memo "a" set it is 97*37 = 3589,
            // because one more multiplication follows memo.
            result = userIncomeId != null ? userIncomeId.hashCode() : 0;
            result = result * 37 + (auditId != null ? auditId.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
            result = result * 37 + (auditAdminUser != null ? auditAdminUser.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (generateDate != null ? generateDate.hashCode() : 0);
            result = result * 37 + (bankName != null ? bankName.hashCode() : 0);
            result = result * 37 + (bankAccount != null ? bankAccount.hashCode() : 0);
            result = result * 37 + (trueName != null ? trueName.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (operateDate != null ? operateDate.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            result = result * 37 + (paymentInfo != null ? paymentInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUserIncome> {

        public Long userIncomeId;
        public Long auditId;
        public Integer type;
        public String userId;
        public String userName;
        public Long rmbAmount;
        public PBAdminUser auditAdminUser;
        public Integer status;
        public Long generateDate;
        public String bankName;
        public String bankAccount;
        public String trueName;
        public Integer deviceType;
        public Long createDate;
        public Long operateDate;
        public String memo;
        public String paymentInfo;

        public Builder() {
        }

        /**
         * Starts from an existing record so a caller can change, say, status or operateDate and
         * rebuild; a null message gives an empty builder, and the nested admin object is shared,
         * not cloned.
         */
        public Builder(PBUserIncome message) {
            super(message);
            if (message == null) return;
            this.userIncomeId = message.userIncomeId;
            this.auditId = message.auditId;
            this.type = message.type;
            this.userId = message.userId;
            this.userName = message.userName;
            this.rmbAmount = message.rmbAmount;
            this.auditAdminUser = message.auditAdminUser;
            this.status = message.status;
            this.generateDate = message.generateDate;
            this.bankName = message.bankName;
            this.bankAccount = message.bankAccount;
            this.trueName = message.trueName;
            this.deviceType = message.deviceType;
            this.createDate = message.createDate;
            this.operateDate = message.operateDate;
            this.memo = message.memo;
            this.paymentInfo = message.paymentInfo;
        }

        public Builder userIncomeId(Long userIncomeId) {
            this.userIncomeId = userIncomeId;
            return this;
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

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        /**
         * The amount is a signed Long, while the wire type is uint64, so under the standard
         * protobuf mapping a negative Long stands for a uint64 above Long.MAX_VALUE.
         */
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

        public Builder generateDate(Long generateDate) {
            this.generateDate = generateDate;
            return this;
        }

        public Builder bankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public Builder bankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
            return this;
        }

        public Builder trueName(String trueName) {
            this.trueName = trueName;
            return this;
        }

        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder operateDate(Long operateDate) {
            this.operateDate = operateDate;
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder paymentInfo(String paymentInfo) {
            this.paymentInfo = paymentInfo;
            return this;
        }

        @Override
        public PBUserIncome build() {
            // Every call returns a new message built from the builder's current field values.
            return new PBUserIncome(this);
        }
    }

}
