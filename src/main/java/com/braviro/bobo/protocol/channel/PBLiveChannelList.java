/*
 * Wraps a repeated list of PBLiveChannel messages under tag 1 as a single Wire protobuf message,
 * built either directly from a list or through the nested Builder. equals and hashCode defer to
 * the list, so element order and each channel's own equals and hashCode decide the result.
 */
package com.braviro.bobo.protocol.channel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBLiveChannelList extends Message {

    private static final long serialVersionUID = 0;
    public static final List<PBLiveChannel> DEFAULT_CHANNELS = Collections.emptyList();
    @ProtoField(label = Label.REPEATED, messageType = PBLiveChannel.class, tag = 1)
    public final List<PBLiveChannel> channels;

    public PBLiveChannelList(List<PBLiveChannel> channels) {
        this.channels = immutableCopyOf(channels);
    }

    private PBLiveChannelList(Builder builder) {
        this(builder.channels);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PBLiveChannelList) {
            return equals(this.channels, ((PBLiveChannelList) other).channels);
        }
        return false;
    }

    /**
     * The null fallback of 1 equals the hash List.hashCode gives an empty list. By the List
     * contract, a one-channel list whose channel hashes to h gives 31 + h.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = this.channels != null ? this.channels.hashCode() : 1;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBLiveChannelList> {
        public List<PBLiveChannel> channels;

        public Builder() {
        }

        public Builder(PBLiveChannelList message) {
            super(message);
            if (message != null) {
                this.channels = PBLiveChannelList.copyOf(message.channels);
            }
        }

        public Builder channels(List<PBLiveChannel> channels) {
            // checkForNulls rejects a list that holds a null element, so a bad entry fails at this
            // setter rather than later.
            this.channels = checkForNulls(channels);
            return this;
        }

        public PBLiveChannelList build() {
            return new PBLiveChannelList(this);
        }
    }
}
