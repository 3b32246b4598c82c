/*
 * Asks for a page of review entries filtered by an integer status, with offset and limit carried
 * on wire tags 8 and 9. All three fields are optional and stay null when unset. equals and
 * hashCode cover all three fields, and build applies no defaults or checks.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取用户档案被编辑的审核列表
 */
public final class PBGetUserEditReviewListReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These zero-value defaults are not used by this class, so an unset status, offset or limit
     * stays null.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    /**
     * 审核状态
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer status;

    /**
     * 已加载条数
     */
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer offset;

    /**
     * 本次拉取条数
     */
    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer limit;

    /**
     * Values are stored unchecked, and the meaning of each status number is not defined here.
     */
    public PBGetUserEditReviewListReq(Integer status, Integer offset, Integer limit) {
        this.status = status;
        this.offset = offset;
        this.limit = limit;
    }

    private PBGetUserEditReviewListReq(Builder builder) {
        this(builder.status, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetUserEditReviewListReq)) return false;
        PBGetUserEditReviewListReq o = (PBGetUserEditReviewListReq) other;
        // Uses the null-safe equals helper from Message, so a request with status null is not
        // equal to one with status 0.
        return equals(status, o.status)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = status != null ? status.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            // Example: status 2, offset 0, limit 10 gives 2, then 2*37+0=74, then 74*37+10=2748.
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserEditReviewListReq> {

        public Integer status;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(PBGetUserEditReviewListReq message) {
            super(message);
            // A null source leaves every field null.
            if (message == null) return;
            this.status = message.status;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        /**
         * 审核状态
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * 已加载条数
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        /**
         * 本次拉取条数
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBGetUserEditReviewListReq build() {
            // Unset fields stay null in the result, because build does not substitute the DEFAULT_
            // constants.
            return new PBGetUserEditReviewListReq(this);
        }
    }

}
