/*
 * Returns the single showAsk flag from a private-chat check, as an immutable Wire message with a
 * Builder. When the flag is unset it is null rather than false.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;

public final class PBPrivateChatCheckRsp extends Message {

    /**
     * Readers must fall back to this themselves, because the constructors store null for an unset
     * flag.
     */
    public static final Boolean DEFAULT_SHOWASK = false;

    @ProtoField(tag = 1, type = BOOL)
    public final Boolean showAsk;

    private static final long serialVersionUID = 0L;

    public PBPrivateChatCheckRsp(Boolean showAsk) {
        this.showAsk = showAsk;
    }

    private PBPrivateChatCheckRsp(Builder builder) {
        this(builder.showAsk);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPrivateChatCheckRsp)) return false;
        PBPrivateChatCheckRsp o = (PBPrivateChatCheckRsp) other;
        // null, false and true are three distinct values here, so a null flag is not equal to an
        // explicit false.
        return equals(showAsk, o.showAsk);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Boolean.hashCode gives 1231 for true and 1237 for false. A null flag gives 0, the
            // not-yet-computed marker, so it is recomputed each call.
            result = showAsk != null ? showAsk.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPrivateChatCheckRsp> {

        public Boolean showAsk;

        public Builder() {
        }

        public Builder(PBPrivateChatCheckRsp message) {
            super(message);
            // A null source leaves showAsk null.
            if (message == null) return;
            this.showAsk = message.showAsk;
        }

        public Builder showAsk(Boolean showAsk) {
            this.showAsk = showAsk;
            return this;
        }

        @Override
        public PBPrivateChatCheckRsp build() {
            return new PBPrivateChatCheckRsp(this);
        }
    }
}
