/*
 * Wraps a repeated list of PBLiveProvider messages under tag 1 as one Wire protobuf message.
 * Instances come from the public constructor or from Builder.build(). Equality and hashing defer
 * entirely to the list, so provider order matters and each element's own equals and hashCode
 * decide the outcome.
 */
package com.braviro.bobo.protocol.channel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBLiveProviderList extends Message {

    private static final long serialVersionUID = 0;
    public static final List<PBLiveProvider> DEFAULT_PROVIDERS = Collections.emptyList();
    @ProtoField(label = Label.REPEATED, messageType = PBLiveProvider.class, tag = 1)
    public final List<PBLiveProvider> providers;

    public PBLiveProviderList(List<PBLiveProvider> providers) {
        this.providers = immutableCopyOf(providers);
    }

    private PBLiveProviderList(Builder builder) {
        this(builder.providers);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PBLiveProviderList) {
            return equals(this.providers, ((PBLiveProviderList) other).providers);
        }
        return false;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The null fallback of 1 matches an empty list's hash. A list holding one provider that
        // hashes to 2738 gives 31 + 2738 = 2769 by the List contract.
        int hashCode = this.providers != null ? this.providers.hashCode() : 1;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBLiveProviderList> {
        public List<PBLiveProvider> providers;

        public Builder() {
        }

        public Builder(PBLiveProviderList message) {
            super(message);
            if (message != null) {
                this.providers = PBLiveProviderList.copyOf(message.providers);
            }
        }

        /**
         * checkForNulls rejects a list that holds a null element, so a bad entry surfaces at this
         * setter.
         */
        public Builder providers(List<PBLiveProvider> providers) {
            this.providers = checkForNulls(providers);
            return this;
        }

        public PBLiveProviderList build() {
            return new PBLiveProviderList(this);
        }
    }
}
