/*
 * Holds a paged query for group operation log entries, filtered by group name, as a Wire protobuf
 * message with final fields. Callers fill a Builder and call build(), which passes the builder's
 * three fields through the public constructor. equals and hashCode cover all three fields, so two
 * requests with the same offset, limit and name compare equal and hash alike.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQueryGroupOperationLogReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults for the fields below. The constructor stores its arguments as given, so a
     * field that is never set stays null and does not take one of these values.
     */
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_GROUPNAME = "";

    /**
     * pagination
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer offset;

    /**
     * Sent as uint32 but held in a signed Integer, so a value above 2147483647 reads back
     * negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer limit;

    /**
     * search condition
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String groupName;

    public PBQueryGroupOperationLogReq(Integer offset, Integer limit, String groupName) {
        this.offset = offset;
        this.limit = limit;
        this.groupName = groupName;
    }

    /**
     * Runs the public constructor first so every field is assigned, then calls setBuilder to hand
     * the builder to the Message base.
     */
    private PBQueryGroupOperationLogReq(Builder builder) {
        this(builder.offset, builder.limit, builder.groupName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBQueryGroupOperationLogReq)) return false;
        PBQueryGroupOperationLogReq o = (PBQueryGroupOperationLogReq) other;
        return equals(offset, o.offset)
                && equals(limit, o.limit)
                && equals(groupName, o.groupName);
    }

    @Override
    public int hashCode() {
        // The result is cached in the base-class hashCode field, where 0 means not yet computed.
        // Example: offset 0, limit 10 and groupName null give ((0*37+0)*37+10)*37+0 = 370. If
        // every field is null or zero, the result stays 0 and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (groupName != null ? groupName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQueryGroupOperationLogReq> {

        public Integer offset;
        public Integer limit;
        public String groupName;

        public Builder() {
        }

        public Builder(PBQueryGroupOperationLogReq message) {
            super(message);
            if (message == null) return;
            this.offset = message.offset;
            this.limit = message.limit;
            this.groupName = message.groupName;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        @Override
        public PBQueryGroupOperationLogReq build() {
            return new PBQueryGroupOperationLogReq(this);
        }
    }
}
