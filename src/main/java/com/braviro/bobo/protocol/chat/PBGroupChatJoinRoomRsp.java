/*
 * Wire protobuf response with one repeated field of PBGroupChat messages under tag 1. The public
 * constructor stores an immutable copy of the given list. The Builder copies the list when it is
 * seeded from a message and rejects null elements when the list is set. equals and hashCode
 * delegate to the list.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupChatJoinRoomRsp extends Message {

    @ProtoField(tag = 1, messageType = PBGroupChat.class, label = Label.REPEATED)
    public final List<PBGroupChat> groupChats;

    public static final List<PBGroupChat> DEFAULT_GROUPCHATS = Collections.emptyList();

    private static final long serialVersionUID = 0;

    public PBGroupChatJoinRoomRsp( List<PBGroupChat> groupChats)  {
        super();
        // immutableCopyOf detaches the message from the caller's list, so later changes to that
        // list do not show through, and a null argument becomes an empty list.
        this.groupChats = immutableCopyOf(groupChats);
    }

    private PBGroupChatJoinRoomRsp(Builder builder) {
        this(builder.groupChats);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupChatJoinRoomRsp)) return false;
        PBGroupChatJoinRoomRsp o = (PBGroupChatJoinRoomRsp) other;
        return (equals(groupChats, o.groupChats));
  }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1 here, the same value an empty list's List.hashCode
            // returns, so both cases hash to 1.
            result =  (groupChats != null ? groupChats.hashCode() : 1);
            hashCode = result;
        }
        return result;
  }

    public static final class Builder extends Message.Builder<PBGroupChatJoinRoomRsp> {

        public List<PBGroupChat> groupChats;

        public Builder() {
        }

        public Builder(PBGroupChatJoinRoomRsp message) {
            super(message);
            if (message == null) return;
            this.groupChats = copyOf(message.groupChats);
        }

          public Builder groupChats( List<PBGroupChat> groupChats) {
            // checkForNulls throws NullPointerException if any element is null, while a null list
            // itself is accepted.
            this.groupChats = checkForNulls(groupChats);
        return this;
        }
    @Override
        public PBGroupChatJoinRoomRsp build() {
            return new PBGroupChatJoinRoomRsp(this);
        }
    }
}
