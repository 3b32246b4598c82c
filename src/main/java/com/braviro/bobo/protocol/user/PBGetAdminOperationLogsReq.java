/*
 * Holds a keyword filter and an offset/limit page window as an immutable Wire protobuf message.
 * You can build one with the public constructor, or fill a Builder and call build, which goes
 * through the private constructor. Unset fields stay null. equals and hashCode both read all three
 * fields, so two requests with the same filter and window are equal.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetAdminOperationLogsReq extends Message {

    /**
     * These zero-value defaults are not applied anywhere in this class, so an unset field stays
     * null rather than taking one of these values.
     */
    public static final String DEFAULT_KEYWORD = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    private static final long serialVersionUID = 0L;

    /**
     * 关键字
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String keyword;

    /**
     * 已加载条数
     */
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer offset;

    /**
     * 本次拉取条数
     */
    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer limit;

    /**
     * Values are stored as given, with no range check, so offset and limit may be null or
     * negative. Their wire tags, 8 and 9, must stay stable for encoded messages to decode.
     */
    public PBGetAdminOperationLogsReq(String keyword, Integer offset, Integer limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
    }

    private PBGetAdminOperationLogsReq(Builder builder) {
        this(builder.keyword, builder.offset, builder.limit);
        // Hands the builder to the Message base class so that state it holds beyond these three
        // fields can travel with the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetAdminOperationLogsReq)) return false;
        PBGetAdminOperationLogsReq o = (PBGetAdminOperationLogsReq) other;
        return equals(keyword, o.keyword)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache inherited from Message. A value of 0 means not yet computed, so a
        // message whose real hash is 0 recomputes it on every call. Example: keyword null, offset
        // 0, limit 20 gives 0, then 0*37+0=0, then 0*37+20=20.
        int result = hashCode;
        if (result == 0) {
            result = keyword != null ? keyword.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetAdminOperationLogsReq> {

        public String keyword;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(PBGetAdminOperationLogsReq message) {
            super(message);
            // A null source leaves every field null, just like the no-argument constructor.
            if (message == null) return;
            this.keyword = message.keyword;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        /**
         * 关键字
         */
        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        /**
         * 已加载条数
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        /**
         * 本次拉取条数
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBGetAdminOperationLogsReq build() {
            return new PBGetAdminOperationLogsReq(this);
        }
    }

}
