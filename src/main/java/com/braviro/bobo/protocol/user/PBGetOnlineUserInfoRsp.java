/*
 * Returns a single count as a Wire message. The count is null when unset, and equals and hashCode
 * depend only on it.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetOnlineUserInfoRsp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * This default is not applied by this class, so an unset count stays null rather than 0.
     */
    public static final Integer DEFAULT_ONLINECHATUSERCOUNT = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer onlineChatUserCount;

    /**
     * The field is encoded as uint32 but held in a Java Integer, so a count above
     * Integer.MAX_VALUE would show up as a negative number.
     */
    public PBGetOnlineUserInfoRsp(Integer onlineChatUserCount) {
        this.onlineChatUserCount = onlineChatUserCount;
    }

    private PBGetOnlineUserInfoRsp(Builder builder) {
        this(builder.onlineChatUserCount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetOnlineUserInfoRsp)) return false;
        PBGetOnlineUserInfoRsp o = (PBGetOnlineUserInfoRsp) other;
        return equals(onlineChatUserCount, o.onlineChatUserCount);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Integer.hashCode is the value itself, so a count of 42 hashes to 42. A count of 0 or
            // null hashes to 0 and is recomputed on every call.
            result = onlineChatUserCount != null ? onlineChatUserCount.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetOnlineUserInfoRsp> {

        public Integer onlineChatUserCount;

        public Builder() {
        }

        public Builder(PBGetOnlineUserInfoRsp message) {
            super(message);
            // A null source leaves the count null.
            if (message == null) return;
            this.onlineChatUserCount = message.onlineChatUserCount;
        }

        public Builder onlineChatUserCount(Integer onlineChatUserCount) {
            this.onlineChatUserCount = onlineChatUserCount;
            return this;
        }

        @Override
        public PBGetOnlineUserInfoRsp build() {
            return new PBGetOnlineUserInfoRsp(this);
        }
    }

}
