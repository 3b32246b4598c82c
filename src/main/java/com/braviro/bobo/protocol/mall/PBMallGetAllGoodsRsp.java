/*
 * Carries a response of one nested goods-list message plus two 64-bit signed numbers as a Wire
 * protobuf message. Builder collects the values and build() passes itself to the private
 * constructor, which delegates to the public one; equals and the cached hashCode use all three
 * fields in declaration order.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取所有商城道具
 */
public final class PBMallGetAllGoodsRsp
    extends Message
{
    /**
     * Zero defaults for the two INT64 fields; nothing in this class substitutes them for a null.
     */
    public static final Long DEFAULT_REDEMPTSTARTDATE = 0L;
    public static final Long DEFAULT_REDEMPTENDDATE = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1)
    public final PBMallGoodsList goodsList;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long redemptStartDate;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long redemptEndDate;

    /**
     * Keeps the goodsList reference as passed, so this message and the caller share the same
     * PBMallGoodsList object.
     */
    public PBMallGetAllGoodsRsp(PBMallGoodsList goodsList, Long redemptStartDate, Long redemptEndDate)
    {
        this.goodsList = goodsList;
        this.redemptStartDate = redemptStartDate;
        this.redemptEndDate = redemptEndDate;
    }

    private PBMallGetAllGoodsRsp(Builder builder)
    {
        this(builder.goodsList, builder.redemptStartDate, builder.redemptEndDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof PBMallGetAllGoodsRsp))
        {
            return false;
        }
        PBMallGetAllGoodsRsp o = (PBMallGetAllGoodsRsp) other;
        // goodsList is compared through PBMallGoodsList's own equals, so two responses match only
        // when their nested lists and page info match too.
        return (equals(goodsList, o.goodsList)) && (equals(redemptStartDate, o.redemptStartDate)) && (equals(redemptEndDate, o.redemptEndDate));
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // Example: goodsList null, redemptStartDate 5, redemptEndDate 0 gives 0, then 0*37+5 =
            // 5, then 5*37+0 = 185.
            result = (goodsList != null ? goodsList.hashCode() : 0);
            result = result * 37 + (redemptStartDate != null ? redemptStartDate.hashCode() : 0);
            result = result * 37 + (redemptEndDate != null ? redemptEndDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
        extends Message.Builder<PBMallGetAllGoodsRsp>
    {

        public PBMallGoodsList goodsList;
        public Long redemptStartDate;
        public Long redemptEndDate;

        public Builder()
        {
        }

        public Builder(PBMallGetAllGoodsRsp message)
        {
            // super(message) runs before the null check, so a null message still reaches the base
            // builder.
            super(message);
            if (message == null)
            {
                return;
            }
            // Copies references only; the builder and the message then point at the same nested
            // goods list.
            this.goodsList = message.goodsList;
            this.redemptStartDate = message.redemptStartDate;
            this.redemptEndDate = message.redemptEndDate;
        }

        public Builder goodsList(PBMallGoodsList goodsList)
        {
            this.goodsList = goodsList;
            return this;
        }

        public Builder redemptStartDate(Long redemptStartDate)
        {
            this.redemptStartDate = redemptStartDate;
            return this;
        }

        public Builder redemptEndDate(Long redemptEndDate)
        {
            this.redemptEndDate = redemptEndDate;
            return this;
        }

        @Override
        public PBMallGetAllGoodsRsp build()
        {
            return new PBMallGetAllGoodsRsp(this);
        }
    }

}
