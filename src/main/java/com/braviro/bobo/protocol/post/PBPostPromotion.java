/*
 * Describes one promotion of a post as a Wire protobuf message. It holds ids, a duration, begin,
 * end, create and modify timestamps, cancel and admin flags, an integer review status, the paying
 * user and an embedded PBPost. Values enter through the twelve-argument constructor or through
 * Builder setters followed by build. build passes the builder's fields to that constructor in the
 * same order and then calls setBuilder. equals and hashCode cover all twelve fields, and the hash
 * is cached in the inherited field once it is computed.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 动态推广
 */
public final class PBPostPromotion extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructor nor the Builder applies these DEFAULT_ constants. A field that is
     * never set stays null, so code reading a message has to handle null itself and choose whether
     * to fall back to these values.
     */
    public static final Long DEFAULT_PROMOTIONID = 0L;
    public static final String DEFAULT_POSTID = "";
    public static final Integer DEFAULT_DURATION = 0;

    //开始日期
    public static final Long DEFAULT_BEGINDATE = 0L;

    //结束日期
    public static final Long DEFAULT_ENDDATE = 0L;

    //是否取消
    public static final Boolean DEFAULT_ISCANNEL = false;

    //是否管理人员添加
    public static final Boolean DEFAULT_ISADMINADD = false;

    //创建日期
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_MODIFYDATE = 0L;
    public static final Integer DEFAULT_REVIEWSTATUS = 0;
    public static final String DEFAULT_PAYUSERID = "";

    /**
     * 推广id
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long promotionId;

    /**
     * The post id is a string, unlike the UINT64 promotionId. A field absent from the wire is null
     * here, not the empty DEFAULT_POSTID.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String postId;

    /**
     * 持续时间
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer duration;
    /**
     * 开始日期
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long beginDate;

    /**
     * 结束日期
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long endDate;

    /**
     * 是否取消
     */
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean isCannel;

    /**
     * 是否管理人员添加
     */
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean isAdminAdd;

    /**
     * 动态
     */
    @ProtoField(tag = 8)
    public final PBPost post;

    /**
     * 创建日期
     */
    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long createDate;
    /**
     * The dates, like promotionId, are UINT64 held in a signed Long, so a wire value above
     * Long.MAX_VALUE reads back as negative.
     */
    @ProtoField(tag = 10, type = Message.Datatype.UINT64)
    public final Long modifyDate;
    /**
     * reviewStatus is a plain UINT32 Integer. Nothing in this class limits it to the values 0, 1
     * and 2 declared by PBPostPromotionReviewStatus.
     */
    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer reviewStatus;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String payUserId;

    /**
     * Every argument is assigned as given, with no defaulting or validation. The Long-typed
     * beginDate, endDate, createDate and modifyDate sit next to each other, as do the two
     * Booleans. A swap between them in a caller or in the Builder constructor would still compile
     * but would mix up values.
     */
    public PBPostPromotion(Long promotionId, String postId, Integer duration, Long beginDate, Long endDate, Boolean isCannel, Boolean isAdminAdd, PBPost post, Long createDate, Long modifyDate, Integer reviewStatus, String payUserId) {
        this.promotionId = promotionId;
        this.postId = postId;
        this.duration = duration;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.isCannel = isCannel;
        this.isAdminAdd = isAdminAdd;
        this.post = post;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
        this.reviewStatus = reviewStatus;
        this.payUserId = payUserId;
    }

    private PBPostPromotion(Builder builder) {
        this(builder.promotionId, builder.postId, builder.duration, builder.beginDate, builder.endDate, builder.isCannel, builder.isAdminAdd, builder.post, builder.createDate, builder.modifyDate, builder.reviewStatus, builder.payUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPostPromotion)) return false;
        PBPostPromotion o = (PBPostPromotion) other;
        // Compares field by field with the inherited null-safe equals helper, so two fields that
        // are both null count as equal. The embedded post is compared through PBPost's own equals.
        return equals(promotionId, o.promotionId)
                && equals(postId, o.postId)
                && equals(duration, o.duration)
                && equals(beginDate, o.beginDate)
                && equals(endDate, o.endDate)
                && equals(isCannel, o.isCannel)
                && equals(isAdminAdd, o.isAdminAdd)
                && equals(post, o.post)
                && equals(createDate, o.createDate)
                && equals(modifyDate, o.modifyDate)
                && equals(reviewStatus, o.reviewStatus)
                && equals(payUserId, o.payUserId);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and kept in the inherited hashCode field; a stored 0 means it
        // has not been computed yet.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With promotionId 1L and everything else null, the result goes 1, 37, 1369 and so on.
            // Each null field after the first simply multiplies the running value by 37 again.
            result = promotionId != null ? promotionId.hashCode() : 0;
            result = result * 37 + (postId != null ? postId.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (isCannel != null ? isCannel.hashCode() : 0);
            result = result * 37 + (isAdminAdd != null ? isAdminAdd.hashCode() : 0);
            result = result * 37 + (post != null ? post.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
            result = result * 37 + (reviewStatus != null ? reviewStatus.hashCode() : 0);
            result = result * 37 + (payUserId != null ? payUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPostPromotion> {

        /**
         * These public fields mirror the message and may be assigned directly instead of through
         * the setters. All of them start as null.
         */
        public Long promotionId;
        public String postId;
        public Integer duration;
        public Long beginDate;
        public Long endDate;
        public Boolean isCannel;
        public Boolean isAdminAdd;
        public PBPost post;
        public Long createDate;
        public Long modifyDate;
        public Integer reviewStatus;
        public String payUserId;

        public Builder() {
        }

        /**
         * A null message leaves every field null, the same as new Builder(). Otherwise each field
         * is taken over as it is, including the PBPost reference, so a message rebuilt from here
         * holds the same embedded post object.
         */
        public Builder(PBPostPromotion message) {
            super(message);
            if (message == null) return;
            this.promotionId = message.promotionId;
            this.postId = message.postId;
            this.duration = message.duration;
            this.beginDate = message.beginDate;
            this.endDate = message.endDate;
            this.isCannel = message.isCannel;
            this.isAdminAdd = message.isAdminAdd;
            this.post = message.post;
            this.createDate = message.createDate;
            this.modifyDate = message.modifyDate;
            this.reviewStatus = message.reviewStatus;
            this.payUserId = message.payUserId;
        }

        /**
         * 推广id
         */
        public Builder promotionId(Long promotionId) {
            // Like the other setters, this stores the value without checks and returns this for
            // chaining. Passing null puts the field back to unset.
            this.promotionId = promotionId;
            return this;
        }

        public Builder postId(String postId) {
            this.postId = postId;
            return this;
        }

        /**
         * 持续时间
         */
        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        /**
         * 开始日期
         */
        public Builder beginDate(Long beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        /**
         * 结束日期
         */
        public Builder endDate(Long endDate) {
            this.endDate = endDate;
            return this;
        }

        /**
         * 是否取消
         */
        public Builder isCannel(Boolean isCannel) {
            this.isCannel = isCannel;
            return this;
        }

        /**
         * 是否管理人员添加
         */
        public Builder isAdminAdd(Boolean isAdminAdd) {
            this.isAdminAdd = isAdminAdd;
            return this;
        }

        /**
         * 动态
         */
        public Builder post(PBPost post) {
            this.post = post;
            return this;
        }

        /**
         * 创建日期
         */
        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder modifyDate(Long modifyDate) {
            this.modifyDate = modifyDate;
            return this;
        }

        public Builder reviewStatus(Integer reviewStatus) {
            this.reviewStatus = reviewStatus;
            return this;
        }

        public Builder payUserId(String payUserId) {
            this.payUserId = payUserId;
            return this;
        }

        @Override
        public PBPostPromotion build() {
            // Each call creates a new message from the builder's current fields. The builder stays
            // usable, and reassigning its fields later does not change messages already built.
            return new PBPostPromotion(this);
        }
    }
}
