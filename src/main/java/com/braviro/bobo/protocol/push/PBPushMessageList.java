/*
 * Wraps a page of push messages and the paging info that describes that page, as an immutable Wire
 * protobuf message. It is built from either the two-argument constructor or the nested Builder,
 * whose build call goes through the private constructor so the base Message also receives the
 * builder. Equality and the cached hash both depend on the two fields together.
 */
package com.braviro.bobo.protocol.push;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

public final class PBPushMessageList extends Message {

    private static final long serialVersionUID = 0L;


    /**
     * Empty list that readers use when the messages field is absent; the constructor does not
     * apply it itself.
     */
    public static final java.util.List<PBPushMessage> DEFAULT_MESSAGES = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBPushMessage.class)
    public final java.util.List<PBPushMessage> messages;

    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBPushMessageList(java.util.List<PBPushMessage> messages, PBPageInfo pageInfo) {
        // The message keeps an unmodifiable copy of the list, so later edits to the caller's list
        // do not change it.
        this.messages = immutableCopyOf(messages);
        this.pageInfo = pageInfo;
    }

    private PBPushMessageList(Builder builder) {
        this(builder.messages, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPushMessageList)) return false;
        PBPushMessageList other = (PBPushMessageList) o;
        return equals(messages, other.messages)
                && equals(pageInfo, other.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list adds 1, the same as an empty list, so with pageInfo also null the hash
            // is 1 * 37 + 0 = 37 in both cases.
            result = messages != null ? messages.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPushMessageList> {

        public java.util.List<PBPushMessage> messages;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBPushMessageList message) {
            super(message);
            if (message == null) return;
            // The messages list goes through copyOf, while pageInfo is shared by reference because
            // it is itself an immutable message.
            this.messages = copyOf(message.messages);
            this.pageInfo = message.pageInfo;
        }

        public Builder messages(java.util.List<PBPushMessage> messages) {
            // checkForNulls from the Wire builder base checks that the list holds no null elements
            // before it is stored.
            this.messages = checkForNulls(messages);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBPushMessageList build() {
            return new PBPushMessageList(this);
        }
    }
}
