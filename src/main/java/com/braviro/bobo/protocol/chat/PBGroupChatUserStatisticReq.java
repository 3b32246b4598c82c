/*
 * Wraps a single unsigned count of unread group-chat notices as an immutable Wire message, made
 * either directly or through its Builder.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 同步统计数据
 */
public final class PBGroupChatUserStatisticReq extends Message {

    /**
     * Fallback for an absent count. The constructors leave the field null instead of using it, so
     * readers must apply it themselves.
     */
    public static final Integer DEFAULT_TOTALUNREADGROUPNOTICE = 0;

    /**
     * 未读群通知(群的聊天未读通知)
     */
    @ProtoField(tag = 1, type = UINT32)
    public final Integer totalUnreadGroupNotice;

    private static final long serialVersionUID = 0L;

    public PBGroupChatUserStatisticReq(Integer totalUnreadGroupNotice) {
        this.totalUnreadGroupNotice = totalUnreadGroupNotice;
    }

    private PBGroupChatUserStatisticReq(Builder builder) {
        this(builder.totalUnreadGroupNotice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupChatUserStatisticReq)) return false;
        PBGroupChatUserStatisticReq o = (PBGroupChatUserStatisticReq) other;
        // Two nulls compare equal, but a null count is not equal to a count of 0.
        return equals(totalUnreadGroupNotice, o.totalUnreadGroupNotice);
    }

    @Override
    public int hashCode() {
        // The hash is the Integer's own hash, so a count of 5 gives 5. A null or 0 count gives 0,
        // which is the not-yet-computed marker, so those messages are rehashed on every call.
        int result = hashCode;
        if (result == 0) {
            result = totalUnreadGroupNotice != null ? totalUnreadGroupNotice.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupChatUserStatisticReq> {

        public Integer totalUnreadGroupNotice;

        public Builder() {
        }

        public Builder(PBGroupChatUserStatisticReq message) {
            super(message);
            // A null source leaves the count null.
            if (message == null) return;
            this.totalUnreadGroupNotice = message.totalUnreadGroupNotice;
        }

        public Builder totalUnreadGroupNotice(Integer totalUnreadGroupNotice) {
            this.totalUnreadGroupNotice = totalUnreadGroupNotice;
            return this;
        }

        @Override
        public PBGroupChatUserStatisticReq build() {
            return new PBGroupChatUserStatisticReq(this);
        }
    }
}
