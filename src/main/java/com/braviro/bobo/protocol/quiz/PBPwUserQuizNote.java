/*
 * Immutable Wire protocol message that carries a user identifier, a day count and two 64-bit
 * times. Callers either pass all four values to the public constructor, or fill a Builder with
 * chained setters and call build(), which goes through the private constructor. Equality and
 * hashing cover all four fields, and the hash is computed once and then cached in the base class's
 * hashCode field.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwUserQuizNote extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Unset fields stay null, and these constants give the fallback value for each field.
     */
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_DAYS = 0;
    public static final Long DEFAULT_QUIZTIME = 0L;
    public static final Long DEFAULT_LASTQUIZTIME = 0L;

    /**
     * 用户标识
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userId;

    /**
     * 天数
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer days;

    /**
     * Tag 3 is this field's wire number, and each tag must stay fixed or data encoded earlier
     * decodes into the wrong field.
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long quizTime;

    /**
     * 最后竞猜时间
     */
    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long lastQuizTime;

    public PBPwUserQuizNote(String userId, Integer days, Long quizTime, Long lastQuizTime) {
        this.userId = userId;
        this.days = days;
        this.quizTime = quizTime;
        this.lastQuizTime = lastQuizTime;
    }

    /**
     * Copies the builder's four values through the public constructor, then hands the builder to
     * setBuilder so the base Message can take over any state it holds, such as unknown fields.
     */
    private PBPwUserQuizNote(Builder builder) {
        this(builder.userId, builder.days, builder.quizTime, builder.lastQuizTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPwUserQuizNote)) return false;
        PBPwUserQuizNote o = (PBPwUserQuizNote) other;
        return equals(userId, o.userId)
                && equals(days, o.days)
                && equals(quizTime, o.quizTime)
                && equals(lastQuizTime, o.lastQuizTime);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash is not yet computed. Example: userId null and days 2 with both
        // times null gives 0, then 0*37+2=2, then 2*37=74, then 74*37=2738. A message whose hash
        // really is 0, such as one with every field null, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (days != null ? days.hashCode() : 0);
            result = result * 37 + (quizTime != null ? quizTime.hashCode() : 0);
            result = result * 37 + (lastQuizTime != null ? lastQuizTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwUserQuizNote> {

        public String userId;
        public Integer days;
        public Long quizTime;
        public Long lastQuizTime;

        public Builder() {
        }

        public Builder(PBPwUserQuizNote message) {
            super(message);
            // A null source leaves every field null, as the no-argument constructor does.
            if (message == null) return;
            this.userId = message.userId;
            this.days = message.days;
            this.quizTime = message.quizTime;
            this.lastQuizTime = message.lastQuizTime;
        }

        /**
         * 用户标识
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 天数
         */
        public Builder days(Integer days) {
            this.days = days;
            return this;
        }

        public Builder quizTime(Long quizTime) {
            this.quizTime = quizTime;
            return this;
        }

        /**
         * 最后竞猜时间
         */
        public Builder lastQuizTime(Long lastQuizTime) {
            this.lastQuizTime = lastQuizTime;
            return this;
        }

        @Override
        public PBPwUserQuizNote build() {
            return new PBPwUserQuizNote(this);
        }
    }
}
