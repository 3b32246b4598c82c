/*
 * Immutable Wire protobuf request carrying an integer action code and the id of the advertisement
 * income record it applies to. The meaning of each action value is not defined in this code. Both
 * fields are stored as given and are null when unset. Instances are made by the public constructor
 * or by Builder, whose build() goes through the private constructor.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdIncomeProcessReq extends Message {

    /**
     * The constructors do not fall back to these values; a request built without action has a null
     * action, not 0.
     */
    public static final Integer DEFAULT_ACTION = 0;
    public static final Long DEFAULT_ADINCOMEID = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * 操作行为
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer action;

    /**
     * 广告收益ID
     */
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long adIncomeId;

    public PBAdIncomeProcessReq(Integer action, Long adIncomeId) {
        this.action = action;
        this.adIncomeId = adIncomeId;
    }

    private PBAdIncomeProcessReq(Builder builder) {
        this(builder.action, builder.adIncomeId);
        // After the two fields are set, setBuilder lets the Message base keep state from the
        // builder, such as unknown fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdIncomeProcessReq)) return false;
        PBAdIncomeProcessReq other = (PBAdIncomeProcessReq) o;
        return equals(action, other.action)
                && equals(adIncomeId, other.adIncomeId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, action 1 and adIncomeId 5 give 1*37 + 5 = 42, since Integer.hashCode(1)
            // is 1 and Long.hashCode(5) is 5. The value is then cached in the inherited hashCode
            // field.
            result = action != null ? action.hashCode() : 0;
            result = result * 37 + (adIncomeId != null ? adIncomeId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdIncomeProcessReq> {

        public Integer action;
        public Long adIncomeId;

        public Builder() {
        }

        /**
         * A null message leaves both builder fields null after super(message).
         */
        public Builder(PBAdIncomeProcessReq message) {
            super(message);
            if (message == null) return;
            this.action = message.action;
            this.adIncomeId = message.adIncomeId;
        }

        public Builder action(Integer action) {
            this.action = action;
            return this;
        }

        public Builder adIncomeId(Long adIncomeId) {
            this.adIncomeId = adIncomeId;
            return this;
        }

        @Override
        public PBAdIncomeProcessReq build() {
            return new PBAdIncomeProcessReq(this);
        }
    }
}
