/*
 * Wire request message that names a user income record by its string id, with an integer action
 * and a memo. Build it through the chained Builder setters and build(). The message is immutable
 * afterward, and equals and the cached hashCode cover all three fields.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 处理用户收益请求
 */
public final class PBProcessUserIncomeReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. Neither constructor applies them, so unset values stay null
     * rather than empty or 0.
     */
    public static final String DEFAULT_USERINCOMEID = "";
    public static final Integer DEFAULT_ACTION = 0;
    public static final String DEFAULT_MEMO = "";

    /**
     * 用户收益流水ID
     */
    @ProtoField(tag = 1, type = STRING)
    public final String userIncomeId;

    /**
     * 动作
     */
    @ProtoField(tag = 2, type = INT32)
    public final Integer action;

    /**
     * 备注
     */
    @ProtoField(tag = 3, type = STRING)
    public final String memo;

    public PBProcessUserIncomeReq(String userIncomeId, Integer action, String memo) {
        this.userIncomeId = userIncomeId;
        this.action = action;
        this.memo = memo;
    }

    /**
     * Reached only from build(). It copies the builder's three values through the public
     * constructor before registering the builder with the base.
     */
    private PBProcessUserIncomeReq(Builder builder) {
        this(builder.userIncomeId, builder.action, builder.memo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBProcessUserIncomeReq)) return false;
        PBProcessUserIncomeReq other = (PBProcessUserIncomeReq) o;
        return equals(userIncomeId, other.userIncomeId)
                && equals(action, other.action)
                && equals(memo, other.memo);
    }

    /**
     * Folds the fields in declaration order by times 37, so a null id, action 2 and a null memo
     * give 0*37+2=2, then 2*37+0=74. Because 0 marks a hash not yet computed, a true 0 hash is
     * recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userIncomeId != null ? userIncomeId.hashCode() : 0;
            result = result * 37 + (action != null ? action.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBProcessUserIncomeReq> {

        public String userIncomeId;
        public Integer action;
        public String memo;

        public Builder() {
        }

        /**
         * Starts from an existing message's values, and a null message leaves all three null.
         */
        public Builder(PBProcessUserIncomeReq message) {
            super(message);
            if (message == null) return;
            this.userIncomeId = message.userIncomeId;
            this.action = message.action;
            this.memo = message.memo;
        }

        /**
         * 用户收益流水ID
         */
        public Builder userIncomeId(String userIncomeId) {
            this.userIncomeId = userIncomeId;
            return this;
        }

        /**
         * 动作
         */
        public Builder action(Integer action) {
            // Any Integer is accepted, because no range check on the action is made here.
            this.action = action;
            return this;
        }

        /**
         * 备注
         */
        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        @Override
        public PBProcessUserIncomeReq build() {
            return new PBProcessUserIncomeReq(this);
        }
    }
}
