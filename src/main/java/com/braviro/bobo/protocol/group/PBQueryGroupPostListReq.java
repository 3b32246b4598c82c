/*
 * Carries a paged search for posts in one group as a Wire protobuf message. It holds a group id,
 * the acting user, optional filters on poster name, title and a date range, a numeric query type
 * and a group name. Callers set fields on Builder and call build(), which routes all ten fields
 * through the constructor. A Builder made from an existing message copies the ten fields back, so
 * a request can be edited and rebuilt. equals and hashCode cover every field in declaration order.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQueryGroupPostListReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_OFFSET = 0;
    /**
     * The proto default page size is 30, unlike the operation-log request whose default limit is
     * 0. Unset fields still stay null in the message.
     */
    public static final Integer DEFAULT_LIMIT = 30;
    public static final Integer DEFAULT_QUERYTYPE = 0;
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_REQUESTUSERID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_POSTTITLE = "";
    /**
     * Dates travel as plain strings. Nothing here checks their format or that startDate comes
     * before endDate.
     */
    public static final String DEFAULT_STARTDATE = "";
    public static final String DEFAULT_ENDDATE = "";
    public static final String DEFAULT_GROUPNAME = "";


    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String groupId;

    /**
     * offset and limit are uint32 on the wire but signed Integer here, so a value past 2147483647
     * reads back negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer limit;
    /**
     *  当前操作的用户id
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String requestUserId;
    /**
     *  用户名搜索
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String userName;
    /**
     *  标题搜索
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String postTitle;
    /**
     * 起始时间
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String startDate;
    /**
     * 结束时间
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String endDate;
    /**
     * 查询类型
     */
    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer queryType;
    /**
     *  group name
     */
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String groupName;

    /**
     * Stores each argument as given, including null, so an unset filter stays null rather than
     * taking its DEFAULT_ value.
     */
    public PBQueryGroupPostListReq(String groupId, Integer offset, Integer limit, String requestUserId, String userName, String postTitle, String startDate, String endDate, Integer queryType, String groupName) {
        this.groupId = groupId;
        this.offset = offset;
        this.limit = limit;
        this.requestUserId = requestUserId;
        this.userName = userName;
        this.postTitle = postTitle;
        this.startDate = startDate;
        this.endDate = endDate;
        this.queryType = queryType;
        this.groupName = groupName;
    }

    private PBQueryGroupPostListReq(Builder builder) {
        // The ten arguments are positional and several are Strings. Swapping two would still
        // compile and would move a filter into the wrong field. setBuilder then hands the builder
        // to the Message base.
        this(builder.groupId, builder.offset, builder.limit, builder.requestUserId, builder.userName, builder.postTitle, builder.startDate, builder.endDate, builder.queryType, builder.groupName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBQueryGroupPostListReq)) return false;
        PBQueryGroupPostListReq o = (PBQueryGroupPostListReq) other;
        // Compares field by field with the base helper, which treats two nulls as equal. The first
        // mismatch ends the check.
        return equals(groupId, o.groupId)
                && equals(offset, o.offset)
                && equals(limit, o.limit)
                && equals(requestUserId, o.requestUserId)
                && equals(userName, o.userName)
                && equals(postTitle, o.postTitle)
                && equals(startDate, o.startDate)
                && equals(endDate, o.endDate)
                && equals(queryType, o.queryType)
                && equals(groupName, o.groupName);
    }

    @Override
    public int hashCode() {
        // Folds the ten fields with multiplier 37 and caches the result. Example with only limit
        // 30 set: the sum stays 0 through groupId and offset, becomes 30 after limit, then is
        // multiplied by 37 in each of the seven remaining steps, wrapping in int arithmetic.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (requestUserId != null ? requestUserId.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (postTitle != null ? postTitle.hashCode() : 0);
            result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (queryType != null ? queryType.hashCode() : 0);
            result = result * 37 + (groupName != null ? groupName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQueryGroupPostListReq> {

        /**
         * Public mutable staging fields. build() reads them directly, so assigning one has the
         * same effect as calling its fluent setter.
         */
        public String groupId;
        public Integer offset;
        public Integer limit;
        public String requestUserId;
        public String userName;
        public String postTitle;
        public String startDate;
        public String endDate;
        public Integer queryType;
        public String groupName;

        public Builder() {
        }

        /**
         * A null message yields an empty builder with every field null. Otherwise all ten fields
         * are copied over for editing.
         */
        public Builder(PBQueryGroupPostListReq message) {
            super(message);
            if (message == null) return;
            this.groupId = message.groupId;
            this.offset = message.offset;
            this.limit = message.limit;
            this.requestUserId = message.requestUserId;
            this.userName = message.userName;
            this.postTitle = message.postTitle;
            this.startDate = message.startDate;
            this.endDate = message.endDate;
            this.queryType = message.queryType;
            this.groupName = message.groupName;
        }

        /**
         * Each setter stores its argument without checks and returns this for chaining. Passing
         * null clears the field.
         */
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder requestUserId(String requestUserId) {
            this.requestUserId = requestUserId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder postTitle(String postTitle) {
            this.postTitle = postTitle;
            return this;
        }

        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder queryType(Integer queryType) {
            this.queryType = queryType;
            return this;
        }

        public Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        @Override
        public PBQueryGroupPostListReq build() {
            return new PBQueryGroupPostListReq(this);
        }
    }
}
