/*
 * Wire protobuf request holding a user name to search for and offset/limit paging. Callers set
 * fields on the nested Builder and call build(), which runs the public constructor and then
 * setBuilder to keep unknown fields. The built message is immutable, and equals and hashCode cover
 * all three fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 *搜索广告商请求
 */
public final class PBAdSearchAdvertiserReq extends Message {

    /**
     * Unset fields stay null, not these constants.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = STRING)
    public final String userName;
    /**
     * Tags 2 to 7 are unused. UINT32 in a signed Integer means values above 2147483647 appear
     * negative.
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer offset;
    @ProtoField(tag = 9, type = UINT32)
    public final Integer limit;

    public PBAdSearchAdvertiserReq(String userName, Integer offset, Integer limit) {
        this.userName = userName;
        this.offset = offset;
        this.limit = limit;
    }

    private PBAdSearchAdvertiserReq(Builder builder) {
        this(builder.userName, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdSearchAdvertiserReq)) return false;
        PBAdSearchAdvertiserReq other = (PBAdSearchAdvertiserReq) o;
        // Null-safe comparison: an unset userName equals only another unset userName, not "".
        return equals(userName, other.userName)
                && equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        // Example: userName null, offset 0 and limit 10 give 0, then 0*37 + 0 = 0, then 0*37 + 10
        // = 10, which is cached. A result of 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = userName != null ? userName.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdSearchAdvertiserReq> {

        public String userName;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise the three values are copied.
         */
        public Builder(PBAdSearchAdvertiserReq message) {
            super(message);
            if (message == null) return;
            this.userName = message.userName;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder userName(String userName) {
            this.userName = userName;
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

        /**
         * No field is checked, so any combination, including all nulls, builds.
         */
        @Override
        public PBAdSearchAdvertiserReq build() {
            return new PBAdSearchAdvertiserReq(this);
        }
    }

}
