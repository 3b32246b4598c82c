/*
 * Carries one page of post promotions and its paging data as a Wire protobuf message. Messages are
 * created through the public constructor or through Builder.build, which reaches that constructor
 * and then calls setBuilder. The list passes through immutableCopyOf on the way in. The Builder's
 * promotions setter rejects lists holding null elements through checkForNulls.
 */
package com.braviro.bobo.protocol.post;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 动态推广列表
 */
public final class PBPostPromotionList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<PBPostPromotion> DEFAULT_PROMOTIONS = Collections.emptyList();

    /**
     * 动态推广列表
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBPostPromotion.class)
    public final List<PBPostPromotion> promotions;

    /**
     * 页码信息
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBPostPromotionList(List<PBPostPromotion> promotions, PBPageInfo pageInfo) {
        this.promotions = immutableCopyOf(promotions);
        this.pageInfo = pageInfo;
    }

    private PBPostPromotionList(Builder builder) {
        this(builder.promotions, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPostPromotionList)) return false;
        PBPostPromotionList o = (PBPostPromotionList) other;
        return equals(promotions, o.promotions)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        // The cached value sits in the inherited hashCode field. It is only filled on the first
        // call that computes a non-zero result.
        int result = hashCode;
        if (result == 0) {
            // An empty or a null promotions list both give 1 here. With pageInfo null the hash is
            // 1 * 37 + 0 = 37, and with a pageInfo it is 37 plus that object's hash.
            result = promotions != null ? promotions.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPostPromotionList> {

        public List<PBPostPromotion> promotions;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBPostPromotionList message) {
            super(message);
            if (message == null) return;
            // The message's list goes through copyOf instead of being assigned to the builder
            // field directly.
            this.promotions = copyOf(message.promotions);
            this.pageInfo = message.pageInfo;
        }

        /**
         * 动态推广列表
         */
        public Builder promotions(List<PBPostPromotion> promotions) {
            // checkForNulls runs before the list is stored, so a list containing a null entry is
            // refused at the setter rather than at build time.
            this.promotions = checkForNulls(promotions);
            return this;
        }

        /**
         * 页码信息
         */
        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBPostPromotionList build() {
            return new PBPostPromotionList(this);
        }
    }
}
