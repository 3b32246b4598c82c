/*
 * A request message that carries a promotion id and the review status to record for it, encoded by
 * Wire. It can be built through the two-argument constructor or through Builder setters and build.
 * build passes the builder's two fields to that constructor and then calls setBuilder.
 * reviewStatus is a plain Integer rather than PBPostPromotionReviewStatus, so this class accepts
 * any value.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 审核动态推广请求
 */
public final class PBProcessPostPromotionReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_PROMOTIONID = 0L;
    public static final Integer DEFAULT_REVIEWSTATUS = 0;

    /**
     * promotionId is UINT64 on the wire but a signed Long here, so values above Long.MAX_VALUE
     * arrive negative. If absent, it is null, not DEFAULT_PROMOTIONID.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long promotionId;

    /**
     * 审核状态
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer reviewStatus;

    public PBProcessPostPromotionReq(Long promotionId, Integer reviewStatus) {
        this.promotionId = promotionId;
        this.reviewStatus = reviewStatus;
    }

    private PBProcessPostPromotionReq(Builder builder) {
        this(builder.promotionId, builder.reviewStatus);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBProcessPostPromotionReq)) return false;
        PBProcessPostPromotionReq o = (PBProcessPostPromotionReq) other;
        // Both fields must match under the inherited null-safe equals for two requests to be
        // equal.
        return equals(promotionId, o.promotionId)
                && equals(reviewStatus, o.reviewStatus);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Hash example: promotionId 5L gives 5. reviewStatus 1 then gives 5 * 37 + 1 = 186,
            // which is cached. With both fields null the result is 0, so it is never cached and is
            // recomputed on every call.
            result = promotionId != null ? promotionId.hashCode() : 0;
            result = result * 37 + (reviewStatus != null ? reviewStatus.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBProcessPostPromotionReq> {

        public Long promotionId;
        public Integer reviewStatus;

        public Builder() {
        }

        public Builder(PBProcessPostPromotionReq message) {
            super(message);
            // Passing null gives a builder whose two fields are both null.
            if (message == null) return;
            this.promotionId = message.promotionId;
            this.reviewStatus = message.reviewStatus;
        }


        /**
         * 推广id
         */
        public Builder promotionId(Long promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        /**
         * 审核状态
         */
        public Builder reviewStatus(Integer reviewStatus) {
            this.reviewStatus = reviewStatus;
            return this;
        }

        @Override
        public PBProcessPostPromotionReq build() {
            return new PBProcessPostPromotionReq(this);
        }
    }
}
