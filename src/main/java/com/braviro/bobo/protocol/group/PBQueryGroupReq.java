/*
 * Carries a paged group search as a Wire protobuf message: a group type, a keyword, a repeated
 * list of numeric tags, and offset and limit. It is the only request here that holds a list. The
 * constructor passes tags through immutableCopyOf, and the Builder passes them through copyOf and
 * checkForNulls. Otherwise build() feeds the constructor and equals and hashCode follow the same
 * field-by-field pattern.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBQueryGroupReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_GROUPTYPE = 0;
    public static final String DEFAULT_KEYWORD = "";
    /**
     * The default for the repeated field is an empty list, and Collections.emptyList() is itself
     * unmodifiable.
     */
    public static final List<Integer> DEFAULT_TAGS = Collections.emptyList();
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 30;

    /**
     * 查询组类型
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer groupType;

    /**
     * 查询关键词
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String keyword;

    /**
     * 查询组标签
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.UINT32)
    public final List<Integer> tags;

    /**
     * 分页参数
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer limit;

    /**
     * Only tags is processed. Every scalar argument is kept as given, null included.
     */
    public PBQueryGroupReq(Integer groupType, String keyword, List<Integer> tags, Integer offset, Integer limit) {
        this.groupType = groupType;
        this.keyword = keyword;
        this.tags = immutableCopyOf(tags);
        this.offset = offset;
        this.limit = limit;
    }

    private PBQueryGroupReq(Builder builder) {
        this(builder.groupType, builder.keyword, builder.tags, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBQueryGroupReq)) return false;
        PBQueryGroupReq o = (PBQueryGroupReq) other;
        // tags compares as a List, element by element and in order, so tags [2, 5] and [5, 2] make
        // unequal requests.
        return equals(groupType, o.groupType)
                && equals(keyword, o.keyword)
                && equals(tags, o.tags)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (groupType != null ? groupType.hashCode() : 0);
            result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
            // A null list adds 1, where the other null fields add 0. An empty List's hashCode is
            // also 1, so null and empty tags contribute the same. Example with only tags [7] set:
            // 0, 0, then 31+7 = 38, then 38*37 = 1406, then 1406*37 = 52022.
            result = result * 37 + (tags != null ? tags.hashCode() : 1);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQueryGroupReq> {

        public Integer groupType;
        public String keyword;
        public List<Integer> tags;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(PBQueryGroupReq message) {
            super(message);
            if (message == null) return;
            this.groupType = message.groupType;
            this.keyword = message.keyword;
            this.tags = copyOf(message.tags);
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder groupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder tags(List<Integer> tags) {
            // checkForNulls rejects a list that holds null elements, so a null tag is caught when
            // it is set.
            this.tags = checkForNulls(tags);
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

        @Override
        public PBQueryGroupReq build() {
            return new PBQueryGroupReq(this);
        }
    }
}
