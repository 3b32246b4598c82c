/*
 * Wire protocol-buffer message that pairs a numeric type code and an opaque byte payload with a
 * repeated list of session id strings. The list is handled apart from the scalar fields at each
 * step. The Builder's setter runs it through checkForNulls, the constructor stores it through
 * immutableCopyOf, and Builder(message) takes it back with copyOf.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBChatQueueMessage extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_MESSAGEDATA;
    public static final List<String> DEFAULT_SESSIONIDS = Collections.emptyList();

    @ProtoField(tag=1, type=Datatype.UINT32)
    public final Integer type;
    @ProtoField(tag=2, type=Datatype.BYTES)
    public final ByteString messageData;
    /**
     * Repeated field: each string goes on the wire as its own tag-3 entry, and list order is kept.
     */
    @ProtoField(tag=3, label=Label.REPEATED, type=Datatype.STRING)
    public final List<String> sessionIds;

    public PBChatQueueMessage(Integer type, ByteString messageData, List<String> sessionIds)
    {
        this.type = type;
        this.messageData = messageData;
        // Unlike the other two fields, the list is not stored as given but passes through Wire's
        // immutableCopyOf.
        this.sessionIds = immutableCopyOf(sessionIds);
    }

    private PBChatQueueMessage(Builder builder)
    {
        this(builder.type, builder.messageData, builder.sessionIds);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PBChatQueueMessage))
        {
            return false;
        } else
        {
            PBChatQueueMessage o = (PBChatQueueMessage)obj;
            return equals(type, o.type) && equals(messageData, o.messageData) && equals(sessionIds, o.sessionIds);
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int hash = 0;
            hash = hash * 37 + (type == null ? 0 : type.hashCode());
            hash = hash * 37 + (messageData == null ? 0 : messageData.hashCode());
            // A null list adds 1 instead of 0, and List.hashCode of an empty list is also 1, so
            // null and empty lists hash alike; for example type 3, messageData null and an empty
            // list give 3, then 111, then 4108.
            hash = hash * 37 + (sessionIds == null ? 1 : sessionIds.hashCode());
            result = hashCode = hash;
        }
        return result;
    }

    /**
     * DEFAULT_MESSAGEDATA is assigned here rather than inline, once, when the class initializes.
     */
    static 
    {
        DEFAULT_MESSAGEDATA = ByteString.EMPTY;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<PBChatQueueMessage>
    {

        public Integer type;
        public ByteString messageData;
        public List<String> sessionIds;

        public Builder type(Integer type)
        {
            this.type = type;
            return this;
        }

        public Builder messageData(ByteString messageData)
        {
            this.messageData = messageData;
            return this;
        }

        public Builder sessionIds(List<String> sessionIds)
        {
            // checkForNulls rejects a list that holds null elements; assigning the public
            // sessionIds field directly skips that check.
            this.sessionIds = checkForNulls(sessionIds);
            return this;
        }

        public PBChatQueueMessage build()
        {
            return new PBChatQueueMessage(this);
        }

        public Builder()
        {
        }

        public Builder(PBChatQueueMessage message)
        {
            super(message);
            if(message == null)
            {
                return;
            } else
            {
                type = message.type;
                messageData = message.messageData;
                sessionIds = copyOf(message.sessionIds);
                return;
            }
        }
    }

}
