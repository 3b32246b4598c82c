/*
 * Immutable protocol-buffer request carrying a user id plus offset and limit paging values. It is
 * built either by the three-argument constructor or by a Builder whose build() passes its fields
 * to that constructor and then calls setBuilder. equals covers all three fields, and hashCode
 * folds them together and caches the result.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdUserIncomeListReq extends Message {

    /**
     * Declared defaults; the constructors do not substitute them, so unset fields remain null.
     */
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    private static final long serialVersionUID = 0L;


    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;
    /**
     * Tags skip from 1 to 8 and 9; the tag numbers, not the field order, identify the values on
     * the wire, and UINT32 values are held here in a signed Java Integer.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer offset;
    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer limit;




    public PBAdUserIncomeListReq(String userId, Integer offset, Integer limit) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBAdUserIncomeListReq(Builder builder) {
        this(builder.userId, builder.offset,
              builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdUserIncomeListReq)) return false;
        PBAdUserIncomeListReq other = (PBAdUserIncomeListReq) o;
        return equals(userId, other.userId)
                && equals(offset, other.offset)
                && equals(limit, other.limit);

    }

    @Override
    public int hashCode() {
        // With userId null, offset 0 and limit 20, the fold gives (0*37+0)*37+20 = 20; with all
        // three fields null it gives 0, which reads as not cached and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);

            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdUserIncomeListReq> {

        public String userId;
        public Integer offset;
        public Integer limit;



        public Builder() {
        }

        /**
         * A null message leaves the builder with all three fields null.
         */
        public Builder(PBAdUserIncomeListReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.offset = message.offset;
            this.limit = message.limit;


        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }


        @Override
        public PBAdUserIncomeListReq build() {
            return new PBAdUserIncomeListReq(this);
        }
    }

}
