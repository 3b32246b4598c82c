/*
 * Immutable Wire message holding a repeated list of PBGroupChat entries, two string chat ids and
 * an embedded PBPageInfo. The list is the only field with special handling. The Builder setter
 * rejects lists containing null elements, the message constructor stores its own immutable copy,
 * and the Builder's copy constructor takes a fresh mutable copy back. equals and hashCode cover
 * all four fields, and the hash is cached in the inherited field.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupChatList extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The default for the repeated field is an empty list rather than null.
     */
    public static final List<PBGroupChat> DEFAULT_GROUPCHATS = Collections.emptyList();
    public static final String DEFAULT_REQUESTSTARTCHATID = "";
    public static final String DEFAULT_REQUESTENDCHATID = "";

    /**
     * Repeated field: each PBGroupChat is written as its own tag-1 entry, in list order.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = PBGroupChat.class, tag = 1)
    public final List<PBGroupChat> groupChats;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestStartChatId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String requestEndChatId;

    @ProtoField(tag = 4)
    public final PBPageInfo pageInfo;

    public PBGroupChatList(List<PBGroupChat> groupChats, String requestStartChatId, String requestEndChatId, PBPageInfo pageInfo) {
        // immutableCopyOf keeps the message's list apart from the caller's list, so later edits to
        // the list passed in do not change this message.
        this.groupChats = immutableCopyOf(groupChats);
        this.requestStartChatId = requestStartChatId;
        this.requestEndChatId = requestEndChatId;
        this.pageInfo = pageInfo;
    }

    private PBGroupChatList(Builder builder) {
        this(builder.groupChats, builder.requestStartChatId, builder.requestEndChatId, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupChatList)) return false;
        PBGroupChatList other = (PBGroupChatList) o;
        return equals(groupChats, other.groupChats)
                && equals(requestStartChatId, other.requestStartChatId)
                && equals(requestEndChatId, other.requestEndChatId)
                && equals(pageInfo, other.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list starts the hash at 1, which is also what an empty java.util.List returns
            // from hashCode. A null list and an empty list therefore hash alike, while the three
            // other fields fall back to 0.
            result = groupChats != null ? groupChats.hashCode() : 1;
            result = result * 37 + (requestStartChatId != null ? requestStartChatId.hashCode() : 0);
            result = result * 37 + (requestEndChatId != null ? requestEndChatId.hashCode() : 0);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupChatList> {

        public List<PBGroupChat> groupChats;
        public String requestStartChatId;
        public String requestEndChatId;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBGroupChatList message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own list to edit, because the message holds an
            // unmodifiable one.
            this.groupChats = copyOf(message.groupChats);
            this.requestStartChatId = message.requestStartChatId;
            this.requestEndChatId = message.requestEndChatId;
            this.pageInfo = message.pageInfo;
        }

        public Builder groupChats(List<PBGroupChat> groupChats) {
            // checkForNulls rejects a list holding a null element, so a list passed through this
            // setter reaches build() with no null entries.
            this.groupChats = checkForNulls(groupChats);
            return this;
        }

        public Builder requestStartChatId(String requestStartChatId) {
            this.requestStartChatId = requestStartChatId;
            return this;
        }

        public Builder requestEndChatId(String requestEndChatId) {
            this.requestEndChatId = requestEndChatId;
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBGroupChatList build() {
            return new PBGroupChatList(this);
        }
    }
}
