/*
 * Describes a query for one user's quiz history as a Wire protobuf message. It is paged by offset
 * and limit and narrowed by start and end date strings, a quiz type and a bet result. The nested
 * Builder collects the seven fields through chained setters. build passes them to the public
 * constructor in the fixed order userId, offset, limit, startDate, endDate, quizType, betResult,
 * then registers the builder with the base class. equals and hashCode walk the fields in that same
 * order.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwListUserQuizHistoryReq extends Message {
    
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = Integer.valueOf(0);
    public static final Integer DEFAULT_LIMIT = Integer.valueOf(0);
    public static final String DEFAULT_STARTDATE = "";
    public static final String DEFAULT_ENDDATE = "";
    /**
     * quizType and betResult are plain UINT32 numbers here, not PBPwQuizType. Nothing in this
     * class checks that a value matches an enum constant.
     */
    public static final Integer DEFAULT_QUIZTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_BETRESULT = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer offset;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer limit;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String startDate;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String endDate;
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer quizType;
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer betResult;

    /**
     * The arguments are positional and several share a type. Swapping offset with limit, or
     * startDate with endDate, therefore compiles without complaint; the Builder's named setters
     * avoid that mistake.
     */
    public PBPwListUserQuizHistoryReq(String userId, Integer offset, Integer limit, String startDate, String endDate, Integer quizType, Integer betResult) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
        this.startDate = startDate;
        this.endDate = endDate;
        this.quizType = quizType;
        this.betResult = betResult;
    }

    private PBPwListUserQuizHistoryReq(PBPwListUserQuizHistoryReq.Builder builder) {
        // Java requires the delegating constructor call to come first, so every field is assigned
        // before the builder is handed to the base class.
        this(builder.userId, builder.offset, builder.limit, builder.startDate, builder.endDate, builder.quizType, builder.betResult);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBPwListUserQuizHistoryReq)) {
            return false;
        } else {
            PBPwListUserQuizHistoryReq o = (PBPwListUserQuizHistoryReq) other;
            // The && chain stops at the first differing field. Two messages that differ only in
            // betResult still compare all six earlier fields first.
            return this.equals(this.userId, o.userId) &&
                    this.equals(this.offset, o.offset) &&
                    this.equals(this.limit, o.limit) &&
                    this.equals(this.startDate, o.startDate) &&
                    this.equals(this.endDate, o.endDate) &&
                    this.equals(this.quizType, o.quizType) &&
                    this.equals(this.betResult, o.betResult);
        }
    }

    public int hashCode() {
        // The hash is cached the same way as in the other messages. Example with only limit 10 and
        // quizType 3 set: 0, 0, 10, 370, 13690, then 13690*37+3 = 506533, then 506533*37 =
        // 18741721. Larger values make the int multiply wrap, which does not matter for a hash.
        int result = this.hashCode;
        if (result == 0) {
            result = this.userId != null ? this.userId.hashCode() : 0;
            result = result * 37 + (this.offset != null ? this.offset.hashCode() : 0);
            result = result * 37 + (this.limit != null ? this.limit.hashCode() : 0);
            result = result * 37 + (this.startDate != null ? this.startDate.hashCode() : 0);
            result = result * 37 + (this.endDate != null ? this.endDate.hashCode() : 0);
            result = result * 37 + (this.quizType != null ? this.quizType.hashCode() : 0);
            result = result * 37 + (this.betResult != null ? this.betResult.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<PBPwListUserQuizHistoryReq> {
        public String userId;
        public Integer offset;
        public Integer limit;
        public String startDate;
        public String endDate;
        public Integer quizType;
        public Integer betResult;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message, so a caller can change one filter and build a
         * new request. A null message leaves every field null.
         */
        public Builder(PBPwListUserQuizHistoryReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
                this.offset = message.offset;
                this.limit = message.limit;
                this.startDate = message.startDate;
                this.endDate = message.endDate;
                this.quizType = message.quizType;
                this.betResult = message.betResult;
            }

        }

        public PBPwListUserQuizHistoryReq.Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public PBPwListUserQuizHistoryReq.Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public PBPwListUserQuizHistoryReq.Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public PBPwListUserQuizHistoryReq.Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public PBPwListUserQuizHistoryReq.Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public PBPwListUserQuizHistoryReq.Builder quizType(Integer quizType) {
            this.quizType = quizType;
            return this;
        }

        public PBPwListUserQuizHistoryReq.Builder betResult(Integer betResult) {
            this.betResult = betResult;
            return this;
        }

        public PBPwListUserQuizHistoryReq build() {
            return new PBPwListUserQuizHistoryReq(this);
        }
    }
}
