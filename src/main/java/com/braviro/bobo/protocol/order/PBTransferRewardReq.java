/*
 * Immutable protocol-buffer message for a reward transfer request that carries a payee name, bank
 * name, bank account, an amount held as a Double and a memo, under tags 1 to 5. Callers build
 * instances with the public constructor or with the nested Builder, whose setters fill public
 * fields and whose build call passes them to the private constructor. Equality and the cached hash
 * both cover exactly these five fields.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBTransferRewardReq extends Message {

    /**
     * Each field stays null when it is unset, and these constants hold the matching protobuf zero
     * or empty value; DEFAULT_RMBAMOUNT is a Double, unlike the Long amount constants in the
     * income messages.
     */
    public static final String DEFAULT_TRUENAME = "";
    public static final String DEFAULT_BANKNAME = "";
    public static final String DEFAULT_BANKACCOUNT = "";
    public static final Double DEFAULT_RMBAMOUNT = 0D;
    public static final String DEFAULT_MEMO = "";
    private static final long serialVersionUID = 0L;
    /**
     * 真实姓名
     */
    @ProtoField(tag = 1, type = STRING)
    public final String trueName;
    /**
     * 银行名称
     */
    @ProtoField(tag = 2, type = STRING)
    public final String bankName;
    /**
     * 银行账号
     */
    @ProtoField(tag = 3, type = STRING)
    public final String bankAccount;
    /**
     * 人民币额度
     */
    @ProtoField(tag = 4, type = DOUBLE)
    public final Double rmbAmount;
    /**
     * 打赏备注
     */
    @ProtoField(tag = 5, type = STRING)
    public final String memo;

    public PBTransferRewardReq(String trueName, String bankName, String bankAccount, Double rmbAmount, String memo) {
        this.trueName = trueName;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.rmbAmount = rmbAmount;
        this.memo = memo;
    }

    /**
     * Reuses the public constructor for the field copy, then hands the builder to the Message base
     * class through setBuilder.
     */
    private PBTransferRewardReq(Builder builder) {
        this(builder.trueName, builder.bankName, builder.bankAccount, builder.rmbAmount, builder.memo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails the instanceof test and returns false; after that, fields are
        // compared in declaration order and the comparison stops at the first mismatch.
        if (other == this) return true;
        if (!(other instanceof PBTransferRewardReq)) return false;
        PBTransferRewardReq o = (PBTransferRewardReq) other;
        return equals(trueName, o.trueName)
                && equals(bankName, o.bankName)
                && equals(bankAccount, o.bankAccount)
                && equals(rmbAmount, o.rmbAmount)
                && equals(memo, o.memo);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a
        // message whose fields all hash to 0 (for example, every field null) is recomputed on each
        // call.
        int result = hashCode;
        if (result == 0) {
            // Folds the fields as ((((h1*37+h2)*37+h3)*37+h4)*37+h5) in wrapping int arithmetic,
            // with null counting as 0; with only trueName "a" (hash 97) set, the result is 97*37^4
            // = 181793617, while with only memo "a" set it is 97.
            result = trueName != null ? trueName.hashCode() : 0;
            result = result * 37 + (bankName != null ? bankName.hashCode() : 0);
            result = result * 37 + (bankAccount != null ? bankAccount.hashCode() : 0);
            result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBTransferRewardReq> {

        public String trueName;
        public String bankName;
        public String bankAccount;
        public Double rmbAmount;
        public String memo;

        public Builder() {
        }

        /**
         * Copying an existing message lets a caller change one field and rebuild; a null message
         * leaves every builder field null, and references are assigned rather than cloned.
         */
        public Builder(PBTransferRewardReq message) {
            super(message);
            if (message == null) return;
            this.trueName = message.trueName;
            this.bankName = message.bankName;
            this.bankAccount = message.bankAccount;
            this.rmbAmount = message.rmbAmount;
            this.memo = message.memo;
        }

        public Builder trueName(String trueName) {
            this.trueName = trueName;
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

        public Builder rmbAmount(Double rmbAmount) {
            this.rmbAmount = rmbAmount;
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        @Override
        public PBTransferRewardReq build() {
            // Each call creates a new message from the builder's current fields, so one builder
            // can produce several messages as its fields change.
            return new PBTransferRewardReq(this);
        }
    }

}
