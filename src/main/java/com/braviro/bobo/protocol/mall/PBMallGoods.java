/*
 * Describes one mall goods item as a Wire protobuf message of fourteen optional fields: a 64-bit
 * id, three text fields, seven 32-bit integers, two 64-bit times and a nested admin-user message.
 * Values reach the final fields either through the fourteen-argument public constructor or through
 * Builder, whose fluent setters fill public fields that build() hands to the private constructor.
 * equals compares all fourteen fields and hashCode folds them in the same declaration order,
 * caching the result in the base class. The public constructor's argument order, the builder's
 * delegation and both methods must stay aligned with the field list.
 */
package com.braviro.bobo.protocol.mall;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 商城道具
public final class PBMallGoods
    extends Message
{

    /**
     * Each scalar field has a default constant here, thirteen in all; opUser, a nested message,
     * has none, and none of them are applied when a field is left null.
     */
    public static final String DEFAULT_IMAGE = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_NAME = "";
    public static final Long DEFAULT_GOODSID = 0L;
    public static final Integer DEFAULT_REDEMPTPRICE = 0;
    public static final Integer DEFAULT_SOURCINGPRICE = 0;
    public static final Integer DEFAULT_POUNDAGE = 0;
    public static final Integer DEFAULT_LEFTAMOUNT = 0;
    public static final Integer DEFAULT_SOLDAMOUNT = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_SEQUENCE = 0;
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_MODIFYDATE = 0L;
    private static final long serialVersionUID = 0L;
    // 编号
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long goodsId;
    // 名称
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String name;
    // 兑换价格
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer redemptPrice;
    // 采购价格
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer sourcingPrice;
    // 手续费
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer poundage;
    // 剩余份数
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer leftAmount;
    // 已售份数
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer soldAmount;
    // 状态
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer status;
    // 排序
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer sequence;
    // 创建日期
    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long createDate;
    // 最后一次修改时间
    @ProtoField(tag = 11, type = Message.Datatype.INT64)
    public final Long modifyDate;
    // 图片
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String image;
    // 备注
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String memo;
    // 管理员
    @ProtoField(tag = 14)
    public final PBAdminUser opUser;

    /**
     * Arguments are positional and seven share the type Integer, so swapping two of them, for
     * example redemptPrice and sourcingPrice, still compiles; Builder's named setters avoid that.
     */
    public PBMallGoods(Long goodsId, String name, Integer redemptPrice, Integer sourcingPrice, Integer poundage, Integer leftAmount, Integer soldAmount, Integer status, Integer sequence, Long createDate, Long modifyDate, String image, String memo, PBAdminUser opUser)
    {
        this.goodsId = goodsId;
        this.name = name;
        this.redemptPrice = redemptPrice;
        this.sourcingPrice = sourcingPrice;
        this.poundage = poundage;
        this.leftAmount = leftAmount;
        this.soldAmount = soldAmount;
        this.status = status;
        this.sequence = sequence;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
        this.image = image;
        this.memo = memo;
        // opUser is stored by reference, so the message shares the caller's PBAdminUser object.
        this.opUser = opUser;
    }

    private PBMallGoods(Builder builder)
    {
        // Must pass the builder fields in the same order as the public constructor's parameters; a
        // mix-up between two Integer slots would not be caught by the compiler.
        this(builder.goodsId, builder.name, builder.redemptPrice, builder.sourcingPrice, builder.poundage, builder.leftAmount, builder.soldAmount, builder.status, builder.sequence, builder.createDate, builder.modifyDate, builder.image, builder.memo, builder.opUser);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof PBMallGoods))
        {
            return false;
        }
        PBMallGoods o = (PBMallGoods) other;
        // Compares goodsId first and stops at the first differing field; opUser, like the rest,
        // goes through the base-class equals helper.
        return (equals(goodsId, o.goodsId)) && (equals(name, o.name)) && (equals(redemptPrice, o.redemptPrice)) && (equals(sourcingPrice, o.sourcingPrice)) && (equals(poundage, o.poundage)) && (equals(leftAmount, o.leftAmount)) && (equals(soldAmount, o.soldAmount)) && (equals(status, o.status)) && (equals(sequence, o.sequence)) && (equals(createDate, o.createDate)) && (equals(modifyDate, o.modifyDate)) && (equals(image, o.image)) && (equals(memo, o.memo)) && (equals(opUser, o.opUser));
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // Each step multiplies the running value by 37 and adds the next field's hash, or 0
            // for null, in declaration order, with int overflow simply wrapping. Example: if only
            // opUser is set, every earlier step yields 0 and the result equals opUser.hashCode().
            result = (goodsId != null ? goodsId.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (redemptPrice != null ? redemptPrice.hashCode() : 0);
            result = result * 37 + (sourcingPrice != null ? sourcingPrice.hashCode() : 0);
            result = result * 37 + (poundage != null ? poundage.hashCode() : 0);
            result = result * 37 + (leftAmount != null ? leftAmount.hashCode() : 0);
            result = result * 37 + (soldAmount != null ? soldAmount.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (sequence != null ? sequence.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
            result = result * 37 + (image != null ? image.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            result = result * 37 + (opUser != null ? opUser.hashCode() : 0);
            // Cached in the base class's hashCode field; later calls return a nonzero value
            // straight away.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
        extends Message.Builder<PBMallGoods>
    {

        public Long goodsId;
        public String name;
        public Integer redemptPrice;
        public Integer sourcingPrice;
        public Integer poundage;
        public Integer leftAmount;
        public Integer soldAmount;
        public Integer status;
        public Integer sequence;
        public Long createDate;
        public Long modifyDate;
        public String image;
        public String memo;
        public PBAdminUser opUser;

        public Builder()
        {
        }

        public Builder(PBMallGoods message)
        {
            // super(message) runs before the null check; with a null message all fourteen fields
            // stay null.
            super(message);
            if (message == null)
            {
                return;
            }
            // A field-by-field copy of references; opUser in the builder is the same object as in
            // the source message.
            this.goodsId = message.goodsId;
            this.name = message.name;
            this.redemptPrice = message.redemptPrice;
            this.sourcingPrice = message.sourcingPrice;
            this.poundage = message.poundage;
            this.leftAmount = message.leftAmount;
            this.soldAmount = message.soldAmount;
            this.status = message.status;
            this.sequence = message.sequence;
            this.createDate = message.createDate;
            this.modifyDate = message.modifyDate;
            this.image = message.image;
            this.memo = message.memo;
            this.opUser = message.opUser;
        }

        /**
         * Setters accept null and return the builder so calls chain, e.g. new
         * Builder().goodsId(1L).name(n).build().
         */
        public Builder goodsId(Long goodsId)
        {
            this.goodsId = goodsId;
            return this;
        }

        public Builder name(String name)
        {
            this.name = name;
            return this;
        }

        public Builder redemptPrice(Integer redemptPrice)
        {
            this.redemptPrice = redemptPrice;
            return this;
        }

        public Builder sourcingPrice(Integer sourcingPrice)
        {
            this.sourcingPrice = sourcingPrice;
            return this;
        }

        public Builder poundage(Integer poundage)
        {
            this.poundage = poundage;
            return this;
        }

        public Builder leftAmount(Integer leftAmount)
        {
            this.leftAmount = leftAmount;
            return this;
        }

        public Builder soldAmount(Integer soldAmount)
        {
            this.soldAmount = soldAmount;
            return this;
        }

        public Builder status(Integer status)
        {
            this.status = status;
            return this;
        }

        public Builder sequence(Integer sequence)
        {
            this.sequence = sequence;
            return this;
        }

        public Builder createDate(Long createDate)
        {
            this.createDate = createDate;
            return this;
        }

        public Builder modifyDate(Long modifyDate)
        {
            this.modifyDate = modifyDate;
            return this;
        }

        public Builder image(String image)
        {
            this.image = image;
            return this;
        }

        public Builder memo(String memo)
        {
            this.memo = memo;
            return this;
        }

        public Builder opUser(PBAdminUser opUser)
        {
            this.opUser = opUser;
            return this;
        }

        /**
         * build() does no validation, so any field left unset is null in the resulting message.
         */
        @Override
        public PBMallGoods build()
        {
            return new PBMallGoods(this);
        }
    }

}
