/*
 * Wire protocol request message for listing mall goods. It has a BOOL flag asking for dates and
 * UINT32 offset and limit for paging. Instances come from a public constructor or from a Builder
 * whose build routes through a private constructor. equals and a cached hashCode cover all three
 * fields.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBMallQueryGoodsReq extends Message {

    public static final Boolean DEFAULT_RETURNDATE = false;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    /**
     * 是否返回日期，默认：false
     */
    @ProtoField(tag = 1, type = BOOL)
    public final Boolean returnDate;
    /**
     * 偏移量，默认：0，0表示第一条数据
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer offset;
    /**
     * 查询数量，默认：0
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer limit;
    /**
     * Stores the three values as given. A null returnDate stays null and is not turned into
     * DEFAULT_RETURNDATE.
     */
    public PBMallQueryGoodsReq(Boolean returnDate, Integer offset, Integer limit) {
        this.returnDate = returnDate;
        this.offset = offset;
        this.limit = limit;
    }

    private PBMallQueryGoodsReq(Builder builder) {
        this(builder.returnDate, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBMallQueryGoodsReq)) return false;
        PBMallQueryGoodsReq other = (PBMallQueryGoodsReq) o;
        return equals(returnDate, other.returnDate)
                && equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: returnDate false hashes to 1237 under Boolean.hashCode. Then offset
            // 0 gives 1237*37=45769, and limit 10 gives 45769*37+10=1693463. All-null fields yield
            // 0, which leaves the cache empty, so the value is recomputed on each call.
            result = returnDate != null ? returnDate.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBMallQueryGoodsReq> {

        public Boolean returnDate;
        public Integer offset;
        public Integer limit;
        public Builder() {
        }

        /**
         * A null message leaves all three fields null, as the no-argument constructor does.
         */
        public Builder(PBMallQueryGoodsReq message) {
            super(message);
            if (message == null) return;
            this.returnDate = message.returnDate;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder returnDate(Boolean returnDate) {
            this.returnDate = returnDate;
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
        public PBMallQueryGoodsReq build() {
            return new PBMallQueryGoodsReq(this);
        }
    }
}
