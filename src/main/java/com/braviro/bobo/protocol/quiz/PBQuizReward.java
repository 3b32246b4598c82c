/*
 * Immutable Wire protobuf message for one quiz reward record: the user and group, a start and end
 * time, whether it was rewarded, creation and operation times, a memo and the admin. Values enter
 * through the twelve-argument constructor or the nested Builder. The Builder's build() feeds the
 * private constructor, which delegates to the public one and then attaches the builder to the base
 * class. equals and hashCode both span all twelve fields, and hashCode caches its result in a
 * field inherited from Message.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Tags run 1–8, 10–12 and 20. A field is matched by its tag in encoded bytes, so changing a number
 * breaks decoding with peers that keep the old one.
 */
public final class PBQuizReward extends Message {

    /**
     * Defaults for the like-named fields. No constructor or Builder here applies them, so unset
     * fields remain null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_GROUPNAME = "";
    public static final String DEFAULT_MEMO = "";
    public static final Long DEFAULT_REWARDID = 0L;
    public static final Long DEFAULT_STARTDATE = 0L;
    public static final Long DEFAULT_ENDDATE = 0L;
    public static final Boolean DEFAULT_ISREWARDED = false;
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_OPERATEDATE = 0L;
    private static final long serialVersionUID = 0L;
    /** 红利编号 */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long rewardId;
    /** 用户id */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String userId;
    /**
     * userName and groupName are carried beside userId and groupId as separate strings. This class
     * does not check that the names match the ids.
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String userName;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String groupId;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String groupName;
    /** 开始 */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long startDate;
    /** 结束 */
    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long endDate;
    /** 是否已打红利 */
    @ProtoField(tag = 8, type = Datatype.BOOL)
    public final Boolean isRewarded;
    /** 创建时间 */
    @ProtoField(tag = 10, type = Datatype.INT64)
    public final Long createDate;
    /** 操作时间 */
    @ProtoField(tag = 11, type = Datatype.INT64)
    public final Long operateDate;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public final String memo;
    /** 管理员 */
    @ProtoField(tag = 20)
    public final PBAdminUser admin;

    /**
     * Assigns each argument unchanged, nulls included. Keep the order matching the private
     * constructor's call, since several adjacent Long and String parameters would still compile if
     * swapped.
     */
    public PBQuizReward(Long rewardId, String userId, String userName, String groupId, String groupName,
                        Long startDate, Long endDate, Boolean isRewarded, Long createDate, Long operateDate,
                        String memo, PBAdminUser admin) {
        this.rewardId = rewardId;
        this.userId = userId;
        this.userName = userName;
        this.groupId = groupId;
        this.groupName = groupName;
        // startDate and endDate are stored as given, with no check that start precedes end.
        this.startDate = startDate;
        this.endDate = endDate;
        this.isRewarded = isRewarded;
        this.createDate = createDate;
        this.operateDate = operateDate;
        this.memo = memo;
        this.admin = admin;
    }

    /**
     * Reached only from Builder.build(). After the public constructor fills the fields, setBuilder
     * passes the builder to the Wire base class.
     */
    private PBQuizReward(Builder builder) {
        this(builder.rewardId, builder.userId, builder.userName, builder.groupId, builder.groupName, builder.startDate,
                builder.endDate, builder.isRewarded, builder.createDate, builder.operateDate, builder.memo,
                builder.admin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBQuizReward)) return false;
        PBQuizReward o = (PBQuizReward) other;
        // Compares the twelve fields in tag order with the base class's equals helper. The nested
        // PBAdminUser compares by its own equals.
        return equals(rewardId, o.rewardId)
                && equals(userId, o.userId)
                && equals(userName, o.userName)
                && equals(groupId, o.groupId)
                && equals(groupName, o.groupName)
                && equals(startDate, o.startDate)
                && equals(endDate, o.endDate)
                && equals(isRewarded, o.isRewarded)
                && equals(createDate, o.createDate)
                && equals(operateDate, o.operateDate)
                && equals(memo, o.memo)
                && equals(admin, o.admin);
    }

    @Override
    public int hashCode() {
        // A 0 in the inherited cache means "not computed", so a record with every field null
        // hashes to 0 and repeats the fold on each call.
        int result = hashCode;
        if (result == 0) {
            // Folds as result * 37 + fieldHash, with a null field adding 0. For example, rewardId
            // 2 and userId "b" (hash 98) give 2 * 37 + 98 = 172 before userName is folded in.
            result = rewardId != null ? rewardId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (groupName != null ? groupName.hashCode() : 0);
            result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (isRewarded != null ? isRewarded.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (operateDate != null ? operateDate.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            result = result * 37 + (admin != null ? admin.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable assembler whose public fields start null. They may be set directly or through
     * setters that return this for chaining.
     */
    public static final class Builder extends Message.Builder<PBQuizReward> {

        public Long rewardId;
        public String userId;
        public String userName;
        public String groupId;
        public String groupName;
        public Long startDate;
        public Long endDate;
        public Boolean isRewarded;
        public Long createDate;
        public Long operateDate;
        public String memo;
        public PBAdminUser admin;

        public Builder() {
        }

        /**
         * Copies each field reference from the message, so the nested admin is shared rather than
         * duplicated. A null message skips the copies.
         */
        public Builder(PBQuizReward message) {
            super(message);
            if (message == null) return;
            this.rewardId = message.rewardId;
            this.userId = message.userId;
            this.userName = message.userName;
            this.groupId = message.groupId;
            this.groupName = message.groupName;
            this.startDate = message.startDate;
            this.endDate = message.endDate;
            this.isRewarded = message.isRewarded;
            this.createDate = message.createDate;
            this.operateDate = message.operateDate;
            this.memo = message.memo;
            this.admin = message.admin;
        }

        /** 红利编号 */
        public Builder rewardId(Long rewardId) {
            this.rewardId = rewardId;
            return this;
        }

        /** 用户id */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        /** 开始 */
        public Builder startDate(Long startDate) {
            this.startDate = startDate;
            return this;
        }

        /** 结束 */
        public Builder endDate(Long endDate) {
            this.endDate = endDate;
            return this;
        }

        /** 是否已打红利 */
        public Builder isRewarded(Boolean isRewarded) {
            // Setting isRewarded does not fill operateDate or admin; each field is set only by its
            // own setter.
            this.isRewarded = isRewarded;
            return this;
        }

        /** 创建时间 */
        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        /** 操作时间 */
        public Builder operateDate(Long operateDate) {
            this.operateDate = operateDate;
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        /** 管理员 */
        public Builder admin(PBAdminUser admin) {
            this.admin = admin;
            return this;
        }

        /**
         * No required-field check: a reward without rewardId or userId still builds. Each call
         * returns a new message, and the builder stays editable.
         */
        @Override
        public PBQuizReward build() {
            return new PBQuizReward(this);
        }
    }

}
