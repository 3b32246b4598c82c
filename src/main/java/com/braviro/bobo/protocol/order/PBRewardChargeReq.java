/*
 * Requests a reward charge of win coins for a user as an immutable Wire message holding a user
 * name, coin amount, type, operation type and memo. It is made through the five-argument
 * constructor or through a Builder whose build() forwards the fields in the same order and calls
 * setBuilder. equals and hashCode use all five fields, and the hash is cached.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRewardChargeReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so any field that is not set is null.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final Integer DEFAULT_WINCOIN = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_OPERATIONTYPE = 0;
    public static final String DEFAULT_MEMO = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userName;

    /**
     * winCoin is signed INT32 on the wire, so a negative amount can be carried; no range is
     * checked here.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer winCoin;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer type;

    /**
     * Tag numbering passes from 3 to 5. Each value is identified by its tag, not by its field
     * position, when encoded, so a new field must not take a tag already used here.
     */
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer operationType;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String memo;

    public PBRewardChargeReq(String userName, Integer winCoin, Integer type, Integer operationType, String memo) {
        this.userName = userName;
        this.winCoin = winCoin;
        this.type = type;
        this.operationType = operationType;
        this.memo = memo;
    }

    private PBRewardChargeReq(Builder builder) {
        // winCoin, type and operationType are all Integer, and userName and memo are both String,
        // so swapping arguments of the same type still compiles.
        this(builder.userName, builder.winCoin, builder.type, builder.operationType, builder.memo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBRewardChargeReq)) return false;
        PBRewardChargeReq o = (PBRewardChargeReq) other;
        return equals(userName, o.userName)
                && equals(winCoin, o.winCoin)
                && equals(type, o.type)
                && equals(operationType, o.operationType)
                && equals(memo, o.memo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: with only type 1 and operationType 2 set, the fold runs 0, then 0, then 1,
            // then 1 * 37 + 2 = 39, and finally 39 * 37 = 1443 after the null memo.
            result = userName != null ? userName.hashCode() : 0;
            result = result * 37 + (winCoin != null ? winCoin.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (operationType != null ? operationType.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBRewardChargeReq> {

        public String userName;
        public Integer winCoin;
        public Integer type;
        public Integer operationType;
        public String memo;

        public Builder() {
        }

        public Builder(PBRewardChargeReq message) {
            super(message);
            // A null message leaves an empty builder.
            if (message == null) return;
            this.userName = message.userName;
            this.winCoin = message.winCoin;
            this.type = message.type;
            this.operationType = message.operationType;
            this.memo = message.memo;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder winCoin(Integer winCoin) {
            this.winCoin = winCoin;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder operationType(Integer operationType) {
            this.operationType = operationType;
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        @Override
        public PBRewardChargeReq build() {
            return new PBRewardChargeReq(this);
        }
    }
}
