/*
 * Carries three optional request values as a Wire protobuf message: a boolean flag and two
 * unsigned 32-bit paging numbers. Values enter through the public constructor or through Builder,
 * whose build() passes itself to the private constructor; equals and the cached hashCode cover all
 * three fields.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取所有商城道具
 */
public final class PBMallGetAllGoodsReq
    extends Message
{

    /**
     * Default constants for callers; the constructors never apply them, so an unset field stays
     * null.
     */
    public static final Boolean DEFAULT_RETURNDATE = false;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    /**
     * 是否返回兑换时间
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean returnDate;

    /**
     * 偏移量
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer offset;

    /**
     * 每页条数
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer limit;

    /**
     * Stores each argument as given, nulls included; offset and limit are unsigned 32-bit on the
     * wire but Java Integers here, so a wire value above Integer.MAX_VALUE comes back negative.
     */
    public PBMallGetAllGoodsReq(Boolean returnDate, Integer offset, Integer limit)
    {
        this.returnDate = returnDate;
        this.offset = offset;
        this.limit = limit;
    }

    private PBMallGetAllGoodsReq(Builder builder)
    {
        this(builder.returnDate, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof PBMallGetAllGoodsReq))
        {
            return false;
        }
        PBMallGetAllGoodsReq o = (PBMallGetAllGoodsReq) other;
        // Each field is compared through the base-class equals helper, and the && chain stops at
        // the first field that differs.
        return (equals(returnDate, o.returnDate)) && (equals(offset, o.offset)) && (equals(limit, o.limit));
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // Example: returnDate false (hash 1237), offset 0, limit 20 gives 1237, then 1237*37+0
            // = 45769, then 45769*37+20 = 1693473, which is then cached.
            result = (returnDate != null ? returnDate.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
        extends Message.Builder<PBMallGetAllGoodsReq>
    {

        public Boolean returnDate;
        public Integer offset;
        public Integer limit;

        public Builder()
        {
        }

        public Builder(PBMallGetAllGoodsReq message)
        {
            super(message);
            // A null message leaves all three fields null.
            if (message == null)
            {
                return;
            }
            this.returnDate = message.returnDate;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder returnDate(Boolean returnDate)
        {
            this.returnDate = returnDate;
            return this;
        }

        public Builder offset(Integer offset)
        {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit)
        {
            this.limit = limit;
            return this;
        }

        @Override
        public PBMallGetAllGoodsReq build()
        {
            return new PBMallGetAllGoodsReq(this);
        }
    }

}
