/*
 * Immutable protocol-buffer request pairing a user message with an ad message as nested fields at
 * tags 1 and 2. The Builder collects both references and build() passes them to the constructor.
 * equals and hashCode delegate to the nested messages' own equals and hashCode.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBCheckAdReq extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final PBWinUser user;
    @ProtoField(tag = 2)
    public final PBAd ad;

    public PBCheckAdReq(PBWinUser user, PBAd ad) {
        // The nested objects are stored by reference as given, and a null argument stays null.
        this.user = user;
        this.ad = ad;
    }

    private PBCheckAdReq(Builder builder) {
        this(builder.user,
                builder.ad);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBCheckAdReq)) return false;
        PBCheckAdReq other = (PBCheckAdReq) o;
        return equals(user, other.user)
                && equals(ad, other.ad);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each nested hash is computed once here and then cached with the rest; a null user or
            // ad adds 0, so the result is 0 when both are null and is then recomputed on each
            // call.
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (ad != null ? ad.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBCheckAdReq> {
        public PBWinUser user;
        public PBAd ad;

        public Builder() {
        }

        public Builder(PBCheckAdReq message) {
            super(message);
            // A null message leaves both user and ad null.
            if (message == null) return;
            this.user = message.user;
            this.ad = message.ad;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder ad(PBAd ad) {
            this.ad = ad;
            return this;
        }

        @Override
        public PBCheckAdReq build() {
            return new PBCheckAdReq(this);
        }
    }
}
