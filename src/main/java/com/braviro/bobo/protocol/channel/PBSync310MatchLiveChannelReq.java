/*
 * Defines a one-field Wire protobuf request message carrying a date string under tag 1, whose
 * format is not checked and is passed through as given. Like the other messages in this package,
 * it is made through a public constructor or a Builder. equals and hashCode depend only on that
 * string.
 */
package com.braviro.bobo.protocol.channel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSync310MatchLiveChannelReq extends Message {
    public static final String DEFAULT_DATE = "";
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String date;

    public PBSync310MatchLiveChannelReq(String date) {
        this.date = date;
    }

    private PBSync310MatchLiveChannelReq(Builder builder) {
        this(builder.date);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PBSync310MatchLiveChannelReq) {
            return equals(this.date, ((PBSync310MatchLiveChannelReq) other).date);
        }
        return false;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // A null date hashes to 0, which the cache treats as not yet computed, so such a request
        // repeats this single null check on each call.
        int hashCode = this.date != null ? this.date.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBSync310MatchLiveChannelReq> {
        public String date;

        public Builder() {
        }

        public Builder(PBSync310MatchLiveChannelReq message) {
            super(message);
            if (message != null) {
                this.date = message.date;
            }
        }

        /**
         * Returns this for chaining, and build() may then be called more than once, each time
         * producing a new request from the current date.
         */
        public Builder date(String date) {
            this.date = date;
            return this;
        }

        public PBSync310MatchLiveChannelReq build() {
            return new PBSync310MatchLiveChannelReq(this);
        }
    }
}
