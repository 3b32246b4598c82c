/*
 * Defines an immutable Wire message that pairs a repeated list of PBUserEditReview records with a
 * PBPageInfo value. The public constructor stores the reviews through Wire's immutableCopyOf
 * rather than keeping the caller's list. The Builder copies that list back out with copyOf, so
 * edits made on a builder do not reach the source message. Equality and the cached hash both cover
 * the two fields.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBUserEditReviewList extends Message {

    public static final List<PBUserEditReview> DEFAULT_REVIEWS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    /**
     * The REPEATED label encodes this field as zero or more PBUserEditReview entries under tag 1.
     */
    @ProtoField(tag = 1, messageType = PBUserEditReview.class, label = Message.Label.REPEATED)
    public final List<PBUserEditReview> reviews;
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBUserEditReviewList(List<PBUserEditReview> reviews, PBPageInfo pageInfo) {
        this.reviews = immutableCopyOf(reviews);
        this.pageInfo = pageInfo;
    }

    private PBUserEditReviewList(Builder builder) {
        this(builder.reviews, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBUserEditReviewList)) return false;
        PBUserEditReviewList o = (PBUserEditReviewList) obj;
        return equals(reviews, o.reviews)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list starts at 1, the same value java.util.List gives an empty list, so null
            // and empty hash alike. With both fields null the result is 1*37+0 = 37.
            result = reviews != null ? reviews.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUserEditReviewList> {

        public List<PBUserEditReview> reviews;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBUserEditReviewList message) {
            super(message);
            if (message == null) return;
            this.reviews = copyOf(message.reviews);
            this.pageInfo = message.pageInfo;
        }

        public Builder reviews(List<PBUserEditReview> reviews) {
            // checkForNulls screens the incoming list for null elements before the builder keeps
            // it.
            this.reviews = checkForNulls(reviews);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        public PBUserEditReviewList build() {
            return new PBUserEditReviewList(this);
        }
    }
}
