/*
 * Carries the paging window, offset and limit, for a refund order list query as an immutable Wire
 * message. Instances come from the public two-argument constructor, or from a Builder whose
 * build() forwards both fields and then calls setBuilder. equals and hashCode look only at the two
 * declared fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询退款工单列表请求
 */
public final class PBQueryRefundOrderListReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so an offset or limit that is not set stays
     * null rather than 0.
     */
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    /**
     * * offset
     * * 最快可以在下一页看到的数据的偏移量.  比如offset=100表示跳过前100条数据，一般来说第一页偏移量为0，
     * * 如果要看下一页偏移量设为和limit一样的数（比如第一页30条，那么offset设为30）
     */
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer offset;

    /**
     * * limit
     * * 数据条数
     */
    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer limit;

    public PBQueryRefundOrderListReq(Integer offset, Integer limit) {
        this.offset = offset;
        this.limit = limit;
    }

    private PBQueryRefundOrderListReq(Builder builder) {
        this(builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBQueryRefundOrderListReq)) return false;
        PBQueryRefundOrderListReq o = (PBQueryRefundOrderListReq) other;
        return equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 counts as not yet computed, so when both fields are null the sum is
        // 0 and it is worked out again on every call.
        int result = hashCode;
        if (result == 0) {
            result = offset != null ? offset.hashCode() : 0;
            // Example: offset 30 and limit 30 give 30 * 37 + 30 = 1140.
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQueryRefundOrderListReq> {

        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(PBQueryRefundOrderListReq message) {
            super(message);
            // A null message leaves an empty builder with both fields null.
            if (message == null) return;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        /**
         * * offset
         * * 最快可以在下一页看到的数据的偏移量.  比如offset=100表示跳过前100条数据，一般来说第一页偏移量为0，
         * * 如果要看下一页偏移量设为和limit一样的数（比如第一页30条，那么offset设为30）
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        /**
         * * limit
         * * 数据条数
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBQueryRefundOrderListReq build() {
            return new PBQueryRefundOrderListReq(this);
        }
    }
}
