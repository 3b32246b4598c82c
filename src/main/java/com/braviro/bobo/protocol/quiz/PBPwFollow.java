/*
 * Immutable Wire message for one follow record: a 64-bit id, the user id, the followed user id, a
 * 64-bit follow date and a remind flag. It is created with the five-argument constructor or a
 * Builder whose build() passes through the private constructor. equals and hashCode both read all
 * five fields, so any new field needs adding to both.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPwFollow extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_PWFOLLOWID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_FOLLOWUSERID = "";
    public static final Long DEFAULT_FOLLOWDATE = 0L;
    /**
     * The defaults for the five fields are declared here, yet neither constructor applies them; an
     * unset field stays null.
     */
    public static final Boolean DEFAULT_ISREMIND = false;
    @ProtoField(tag = 1, type = INT64)
    public final Long pwFollowId;
    @ProtoField(tag = 2, type = STRING)
    public final String userId;
    @ProtoField(tag = 3, type = STRING)
    public final String followUserId;
    /**
     * Both int64 fields map to Java Long, so the full signed 64-bit range fits.
     */
    @ProtoField(tag = 4, type = INT64)
    public final Long followDate;
    @ProtoField(tag = 5, type = BOOL)
    public final Boolean isRemind;

    public PBPwFollow(Long pwFollowId, String userId, String followUserId, Long followDate, Boolean isRemind) {
        this.pwFollowId = pwFollowId;
        this.userId = userId;
        this.followUserId = followUserId;
        this.followDate = followDate;
        this.isRemind = isRemind;
    }

    private PBPwFollow(Builder builder) {
        this(builder.pwFollowId, builder.userId, builder.followUserId, builder.followDate, builder.isRemind);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof PBPwFollow)) {
            return false;
        }

        PBPwFollow follow = (PBPwFollow) o;

        // Compares all five fields in declaration order and returns false at the first mismatch,
        // so two records with the same id but a different isRemind are not equal.
        return equals(pwFollowId, follow.pwFollowId) && equals(userId, follow.userId) && equals
                (followUserId, follow.followUserId) && equals(followDate, follow.followDate) && equals(isRemind,
                follow.isRemind);
    }

    @Override
    public int hashCode() {
        int hashCode_ = hashCode;
        if (hashCode_ == 0) {
            // Long.hashCode folds the high and low 32 bits together, so large ids and dates still
            // spread into the int result before each multiply by 37.
            hashCode_ = (pwFollowId != null ? pwFollowId.hashCode() : 0) * 37;
            hashCode_ = (hashCode_ + (userId != null ? userId.hashCode() : 0)) * 37;
            hashCode_ = (hashCode_ + (followUserId != null ? followUserId.hashCode() : 0)) * 37;
            hashCode_ = (hashCode_ + (followDate != null ? followDate.hashCode() : 0)) * 37;
            // A Boolean contributes 1231 for true and 1237 for false, or 0 when null; the total is
            // cached unless it equals 0.
            hashCode_ = hashCode_ + (isRemind != null ? isRemind.hashCode() : 0);
            hashCode = hashCode_;
        }

        return hashCode_;
    }

    public static final class Builder extends Message.Builder<PBPwFollow> {

        public Long pwFollowId;
        public String userId;
        public String followUserId;
        public Long followDate;
        public Boolean isRemind;

        public Builder() {
        }

        /**
         * Copies all five fields from a message; a null message leaves the builder empty.
         */
        public Builder(PBPwFollow message) {
            super(message);
            if (message != null) {
                this.pwFollowId = message.pwFollowId;
                this.userId = message.userId;
                this.followUserId = message.followUserId;
                this.followDate = message.followDate;
                this.isRemind = message.isRemind;
            }
        }

        public Builder pwFollowId(Long pwFollowId) {
            this.pwFollowId = pwFollowId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder followUserId(String followUserId) {
            this.followUserId = followUserId;
            return this;
        }

        public Builder followDate(Long followDate) {
            this.followDate = followDate;
            return this;
        }

        public Builder isRemind(Boolean isRemind) {
            this.isRemind = isRemind;
            return this;
        }

        @Override
        public PBPwFollow build() {
            return new PBPwFollow(this);
        }
    }
}
