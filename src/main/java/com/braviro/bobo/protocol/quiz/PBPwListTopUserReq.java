/*
 * Represents a paged user-list query as an immutable Wire protobuf message with nine optional
 * fields tagged 1 to 9: a numeric type, offset and limit, a user id and search key, three Boolean
 * switches and a date. Construction goes from the Builder's public fields, set directly or through
 * chainable setters, to build(). build() calls the private constructor, which calls the public one
 * and then gives the builder to the Message base class. equals compares all nine fields, and
 * hashCode folds them in the same tag order and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询大神列表
 */
public final class PBPwListTopUserReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * All numeric defaults are 0 and all Boolean defaults false, but nothing in this class
     * substitutes them, so an unset field is null rather than its default.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SEARCHKEY = "";
    public static final Boolean DEFAULT_ISBYADMIN = false;
    public static final Boolean DEFAULT_ONLYHASQUIZ = false;
    public static final Boolean DEFAULT_RETURNREQUSER = false;
    /**
     * date is the only 64-bit field, UINT64 held in a signed Long; a value above Long.MAX_VALUE
     * reads back negative in Java.
     */
    public static final Long DEFAULT_DATE = 0L;

    /**
     * 类型
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer type;

    /**
     * 偏移量
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer offset;

    /**
     * 返回数量限制
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer limit;

    /**
     * 用户 id
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * 搜索关键字
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String searchKey;

    /**
     * Like the other Boolean fields, isByAdmin is null, not false, when never set.
     */
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean isByAdmin;

    /**
     * 是否只返回有过竞猜的用户
     */
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean onlyHasQuiz;

    /**
     * 是否返回请求用户本身
     */
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public final Boolean returnReqUser;

    /**
     * 日期
     */
    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long date;

    /**
     * Stores arguments unchecked and as given. type, offset and limit are UINT32 on the wire held
     * in signed Integer, so values above 2147483647 appear negative here.
     */
    public PBPwListTopUserReq(Integer type, Integer offset, Integer limit, String userId, String searchKey, Boolean isByAdmin, Boolean onlyHasQuiz, Boolean returnReqUser, Long date) {
        this.type = type;
        this.offset = offset;
        this.limit = limit;
        this.userId = userId;
        this.searchKey = searchKey;
        this.isByAdmin = isByAdmin;
        this.onlyHasQuiz = onlyHasQuiz;
        this.returnReqUser = returnReqUser;
        this.date = date;
    }

    private PBPwListTopUserReq(Builder builder) {
        // The order must match the public constructor exactly. isByAdmin, onlyHasQuiz and
        // returnReqUser are adjacent Booleans, so a swap among them would compile and exchange
        // their meanings.
        this(builder.type, builder.offset, builder.limit, builder.userId, builder.searchKey, builder.isByAdmin, builder.onlyHasQuiz, builder.returnReqUser, builder.date);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPwListTopUserReq)) return false;
        PBPwListTopUserReq other = (PBPwListTopUserReq) o;
        // Compares only the nine declared fields, in the order of their tags, matching the fold in
        // hashCode so equal messages always hash alike.
        return equals(type, other.type)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(userId, other.userId)
                && equals(searchKey, other.searchKey)
                && equals(isByAdmin, other.isByAdmin)
                && equals(onlyHasQuiz, other.onlyHasQuiz)
                && equals(returnReqUser, other.returnReqUser)
                && equals(date, other.date);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example with only type = 1 set: the value is 1 after the first field, then eight
            // multiplications by 37 with 0 added for each null field. 37^8 exceeds int range, so
            // the cached value is the wrapped int result.
            result = (type != null ? type.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (searchKey != null ? searchKey.hashCode() : 0);
            result = result * 37 + (isByAdmin != null ? isByAdmin.hashCode() : 0);
            result = result * 37 + (onlyHasQuiz != null ? onlyHasQuiz.hashCode() : 0);
            result = result * 37 + (returnReqUser != null ? returnReqUser.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwListTopUserReq> {

        public Integer type;
        public Integer offset;
        public Integer limit;
        public String userId;
        public String searchKey;
        public Boolean isByAdmin;
        public Boolean onlyHasQuiz;
        public Boolean returnReqUser;
        public Long date;

        public Builder() {
        }

        /**
         * A null source yields a blank builder; otherwise all nine values are copied as references
         * to immutable String, Integer, Boolean and Long objects, so the builder and the source
         * share nothing that can change.
         */
        public Builder(PBPwListTopUserReq message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.offset = message.offset;
            this.limit = message.limit;
            this.userId = message.userId;
            this.searchKey = message.searchKey;
            this.isByAdmin = message.isByAdmin;
            this.onlyHasQuiz = message.onlyHasQuiz;
            this.returnReqUser = message.returnReqUser;
            this.date = message.date;
        }

        /**
         * 类型
         */
        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        /**
         * 偏移量
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        /**
         * 返回数量限制
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * 用户 id
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 搜索关键字
         */
        public Builder searchKey(String searchKey) {
            this.searchKey = searchKey;
            return this;
        }

        public Builder isByAdmin(Boolean isByAdmin) {
            this.isByAdmin = isByAdmin;
            return this;
        }

        /**
         * 是否只返回有过竞猜的用户
         */
        public Builder onlyHasQuiz(Boolean onlyHasQuiz) {
            this.onlyHasQuiz = onlyHasQuiz;
            return this;
        }

        /**
         * 是否返回请求用户本身
         */
        public Builder returnReqUser(Boolean returnReqUser) {
            this.returnReqUser = returnReqUser;
            return this;
        }

        /**
         * 日期
         */
        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        /**
         * Checks nothing, so even type, offset and limit may be null in the resulting request.
         */
        @Override
        public PBPwListTopUserReq build() {
            return new PBPwListTopUserReq(this);
        }
    }

}
