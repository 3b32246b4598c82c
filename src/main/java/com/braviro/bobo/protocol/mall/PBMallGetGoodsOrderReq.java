/*
 * Carries a user identifier string and two unsigned 32-bit paging numbers as a Wire protobuf
 * message. Callers set values through the public constructor or through Builder, whose build()
 * passes itself to the private constructor; equals and the cached hashCode cover all three fields
 * in declaration order.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取商城道具订单列表
 */
public final class PBMallGetGoodsOrderReq
    extends Message
{

    /**
     * Defaults for readers of an unset field; the constructors never fill them in.
     */
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer offset;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer limit;

    /**
     * offset and limit are UINT32 on the wire but held in Java Integers, so a wire value above
     * Integer.MAX_VALUE shows up negative here.
     */
    public PBMallGetGoodsOrderReq(String userId, Integer offset, Integer limit)
    {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBMallGetGoodsOrderReq(Builder builder)
    {
        this(builder.userId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof PBMallGetGoodsOrderReq))
        {
            return false;
        }
        PBMallGetGoodsOrderReq o = (PBMallGetGoodsOrderReq) other;
        // Checks run in the order userId, offset, limit, and && stops at the first mismatch.
        return (equals(userId, o.userId)) && (equals(offset, o.offset)) && (equals(limit, o.limit));
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // Example: userId "" (hash 0), offset 10, limit 20 gives 0, then 0*37+10 = 10, then
            // 10*37+20 = 390.
            result = (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            // Stored in the base class's hashCode field so later calls skip the computation while
            // the result is nonzero.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
        extends Message.Builder<PBMallGetGoodsOrderReq>
    {

        public String userId;
        public Integer offset;
        public Integer limit;

        public Builder()
        {
        }

        public Builder(PBMallGetGoodsOrderReq message)
        {
            // super(message) runs first even when message is null; only the field copy is skipped.
            super(message);
            if (message == null)
            {
                return;
            }
            this.userId = message.userId;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder userId(String userId)
        {
            this.userId = userId;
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
        public PBMallGetGoodsOrderReq build()
        {
            return new PBMallGetGoodsOrderReq(this);
        }
    }

}
