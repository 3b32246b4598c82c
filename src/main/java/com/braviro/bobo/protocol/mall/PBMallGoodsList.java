/*
 * Bundles a list of goods messages with one paging-info message as a Wire protobuf message.
 * Builder gathers both and build() passes itself to the private constructor; equals and the cached
 * hashCode cover both fields, the list first.
 */
package com.braviro.bobo.protocol.mall;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBMallGoodsList
    extends Message
{

    /**
     * Empty-list default for the repeated goods field.
     */
    public static final List<PBMallGoods> DEFAULT_GOODSLIST = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, messageType = PBMallGoods.class, tag = 1)
    public final List<PBMallGoods> goodsList;
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBMallGoodsList(List<PBMallGoods> goodsList, PBPageInfo pageInfo)
    {
        // The list passes through immutableCopyOf before being stored, while pageInfo keeps the
        // caller's reference.
        this.goodsList = immutableCopyOf(goodsList);
        this.pageInfo = pageInfo;
    }

    private PBMallGoodsList(Builder builder)
    {
        this(builder.goodsList, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof PBMallGoodsList))
        {
            return false;
        }
        PBMallGoodsList o = (PBMallGoodsList) other;
        return (equals(goodsList, o.goodsList)) && (equals(pageInfo, o.pageInfo));
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // Starts from 1 for a null list and from List.hashCode otherwise. Example: an empty
            // list (hash 1) and a null pageInfo give 1*37+0 = 37.
            result = (goodsList != null ? goodsList.hashCode() : 1);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
        extends Message.Builder<PBMallGoodsList>
    {

        public List<PBMallGoods> goodsList;
        public PBPageInfo pageInfo;

        public Builder()
        {
        }

        public Builder(PBMallGoodsList message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            // The list goes through copyOf but pageInfo is shared by reference with the source
            // message.
            this.goodsList = copyOf(message.goodsList);
            this.pageInfo = message.pageInfo;
        }

        public Builder goodsList(List<PBMallGoods> goodsList)
        {
            // Stores what checkForNulls returns, not the argument directly.
            this.goodsList = checkForNulls(goodsList);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo)
        {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBMallGoodsList build()
        {
            return new PBMallGoodsList(this);
        }
    }

}
