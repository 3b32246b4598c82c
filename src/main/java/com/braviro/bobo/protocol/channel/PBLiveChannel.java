/*
 * Defines an immutable Wire protobuf message for a live channel record with nineteen optional
 * fields, each bound to a tag, where null means the field is absent. Messages are made either
 * through the public all-field constructor or through the nested Builder, whose setters fill
 * mutable fields that build() passes into the private constructor. equals and hashCode walk the
 * same nineteen fields in the same order. hashCode caches its result in the inherited hashCode
 * field, which works only because every field is final.
 */
package com.braviro.bobo.protocol.channel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBLiveChannel extends Message {

    /**
     * These are declared defaults for the fields, but neither constructor applies them, so an
     * unset field stays null and a caller that wants a fallback must read these constants itself.
     */
    public static final String DEFAULT_CHANNELID = "";
    public static final String DEFAULT_COPYRIGHTURL = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_RTMPID = "";
    public static final String DEFAULT_SERVER = "";
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_URL1 = "";
    public static final String DEFAULT_URL2 = "";
    public static final String DEFAULT_URL3 = "";
    public static final String DEFAULT_URL4 = "";
    public static final String DEFAULT_URLCOMPACT1 = "";
    public static final String DEFAULT_URLCOMPACT2 = "";
    public static final String DEFAULT_URLCOMPACT3 = "";
    public static final String DEFAULT_URLCOMPACT4 = "";
    public static final Boolean DEFAULT_ISWEBLINK = Boolean.valueOf(false);
    public static final Integer DEFAULT_VIDEOLEVEL = Integer.valueOf(0);
    public static final Boolean DEFAULT_OPENINBROWER = Boolean.valueOf(false);
    public static final Integer DEFAULT_PROVIDERID = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers, not field names or order, identify each value in encoded bytes. They jump from
     * 12 to 21, 30 and 40, and changing or reusing one breaks reading data written with the old
     * number.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String channelId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String name;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String url;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public final Boolean isWebLink;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String memo;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String server;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String rtmpId;
    /**
     * Encoded as uint32 but held in a Java Integer, so a level above 2147483647 would read back
     * negative. It is a plain number rather than a PBVideoLevel, so nothing checks its range.
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer videoLevel;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String url1;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String url2;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String url3;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public final String url4;
    @ProtoField(tag = 21, type = Datatype.STRING)
    public final String urlCompact1;
    @ProtoField(tag = 22, type = Datatype.STRING)
    public final String urlCompact2;
    @ProtoField(tag = 23, type = Datatype.STRING)
    public final String urlCompact3;
    @ProtoField(tag = 24, type = Datatype.STRING)
    public final String urlCompact4;
    @ProtoField(tag = 30, type = Datatype.STRING)
    public final String copyrightUrl;
    @ProtoField(tag = 31, type = Datatype.BOOL)
    public final Boolean openInBrower;
    /**
     * Declared with the same uint32 type as PBLiveProvider.providerId, so the two can be compared
     * directly as Integer values.
     */
    @ProtoField(tag = 40, type = Datatype.UINT32)
    public final Integer providerId;

    /**
     * Stores each argument as given, including null, with no validation. Arguments follow field
     * declaration order, so swapping two String arguments compiles silently and misassigns them.
     */
    public PBLiveChannel(String channelId, String name, String url, Boolean isWebLink, String memo, String server, String rtmpId, Integer videoLevel, String url1, String url2, String url3, String url4, String urlCompact1, String urlCompact2, String urlCompact3, String urlCompact4, String copyrightUrl, Boolean openInBrower, Integer providerId) {
        this.channelId = channelId;
        this.name = name;
        this.url = url;
        this.isWebLink = isWebLink;
        this.memo = memo;
        this.server = server;
        this.rtmpId = rtmpId;
        this.videoLevel = videoLevel;
        this.url1 = url1;
        this.url2 = url2;
        this.url3 = url3;
        this.url4 = url4;
        this.urlCompact1 = urlCompact1;
        this.urlCompact2 = urlCompact2;
        this.urlCompact3 = urlCompact3;
        this.urlCompact4 = urlCompact4;
        this.copyrightUrl = copyrightUrl;
        this.openInBrower = openInBrower;
        this.providerId = providerId;
    }

    /**
     * Delegates to the public constructor so both creation paths set fields the same way, and only
     * then hands the builder to the Wire base class through setBuilder, since Java requires the
     * this(...) call first.
     */
    private PBLiveChannel(Builder builder) {
        this(builder.channelId, builder.name, builder.url, builder.isWebLink, builder.memo, builder.server, builder.rtmpId, builder.videoLevel, builder.url1, builder.url2, builder.url3, builder.url4, builder.urlCompact1, builder.urlCompact2, builder.urlCompact3, builder.urlCompact4, builder.copyrightUrl, builder.openInBrower, builder.providerId);
        setBuilder(builder);
    }

    /**
     * Identity returns early; any other type, and null, fails the instanceof test and is unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBLiveChannel)) {
            return false;
        }
        PBLiveChannel o = (PBLiveChannel) other;
        // Fields are compared pairwise with Wire's equals helper in declaration order, and the &&
        // chain stops at the first mismatch; two messages with every field null are equal.
        if (equals(this.channelId, o.channelId) && equals(this.name, o.name) && equals(this.url, o.url) && equals(this.isWebLink, o.isWebLink) && equals(this.memo, o.memo) && equals(this.server, o.server) && equals(this.rtmpId, o.rtmpId) && equals(this.videoLevel, o.videoLevel) && equals(this.url1, o.url1) && equals(this.url2, o.url2) && equals(this.url3, o.url3) && equals(this.url4, o.url4) && equals(this.urlCompact1, o.urlCompact1) && equals(this.urlCompact2, o.urlCompact2) && equals(this.urlCompact3, o.urlCompact3) && equals(this.urlCompact4, o.urlCompact4) && equals(this.copyrightUrl, o.copyrightUrl) && equals(this.openInBrower, o.openInBrower) && equals(this.providerId, o.providerId)) {
            return true;
        }
        return false;
    }

    /**
     * A nonzero cached value is returned directly, while zero means not yet computed, so a message
     * whose hash really is zero, such as one with every field null, recomputes on every call.
     */
    public int hashCode() {
        int providerIdHash = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds each field's hash, or 0 for null, as result * 37 + next. For example, a message
        // with only openInBrower set to true gives 1231 * 37 = 45547, since Boolean.TRUE hashes to
        // 1231 and every earlier field contributes 0.
        int hashCode = (((((((((((((((((((((((((((((((((((this.channelId != null ? this.channelId.hashCode() : 0) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + (this.url != null ? this.url.hashCode() : 0)) * 37) + (this.isWebLink != null ? this.isWebLink.hashCode() : 0)) * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37) + (this.server != null ? this.server.hashCode() : 0)) * 37) + (this.rtmpId != null ? this.rtmpId.hashCode() : 0)) * 37) + (this.videoLevel != null ? this.videoLevel.hashCode() : 0)) * 37) + (this.url1 != null ? this.url1.hashCode() : 0)) * 37) + (this.url2 != null ? this.url2.hashCode() : 0)) * 37) + (this.url3 != null ? this.url3.hashCode() : 0)) * 37) + (this.url4 != null ? this.url4.hashCode() : 0)) * 37) + (this.urlCompact1 != null ? this.urlCompact1.hashCode() : 0)) * 37) + (this.urlCompact2 != null ? this.urlCompact2.hashCode() : 0)) * 37) + (this.urlCompact3 != null ? this.urlCompact3.hashCode() : 0)) * 37) + (this.urlCompact4 != null ? this.urlCompact4.hashCode() : 0)) * 37) + (this.copyrightUrl != null ? this.copyrightUrl.hashCode() : 0)) * 37) + (this.openInBrower != null ? this.openInBrower.hashCode() : 0)) * 37;
        // providerId is added last without a further multiply by 37, so a message with only
        // providerId 5 hashes to exactly 5.
        if (this.providerId != null) {
            providerIdHash = this.providerId.hashCode();
        }
        hashCode += providerIdHash;
        // Caching is correct only because every field is final; if a field became mutable, this
        // stored value would go stale after a change.
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Mutable accumulator for a PBLiveChannel whose setters each assign one field and return this
     * for chaining. build() may be called repeatedly, and each call produces a new message from
     * the current field values.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PBLiveChannel> {
        public String channelId;
        public String copyrightUrl;
        public String memo;
        public String name;
        public Boolean isWebLink;
        public Boolean openInBrower;
        public Integer providerId;
        public String rtmpId;
        public String server;
        public String url;
        public String url1;
        public String url2;
        public String url3;
        public String url4;
        public String urlCompact1;
        public String urlCompact2;
        public String urlCompact3;
        public String urlCompact4;
        public Integer videoLevel;

        public Builder() {
        }

        /**
         * Starts from an existing message so a caller can change a few fields and rebuild; with a
         * null message every field stays null, as with the no-argument constructor. Field
         * references are shared rather than cloned, which cannot leak changes because String,
         * Boolean and Integer are immutable.
         */
        public Builder(PBLiveChannel message) {
            super(message);
            if (message != null) {
                this.channelId = message.channelId;
                this.name = message.name;
                this.url = message.url;
                this.isWebLink = message.isWebLink;
                this.memo = message.memo;
                this.server = message.server;
                this.rtmpId = message.rtmpId;
                this.videoLevel = message.videoLevel;
                this.url1 = message.url1;
                this.url2 = message.url2;
                this.url3 = message.url3;
                this.url4 = message.url4;
                this.urlCompact1 = message.urlCompact1;
                this.urlCompact2 = message.urlCompact2;
                this.urlCompact3 = message.urlCompact3;
                this.urlCompact4 = message.urlCompact4;
                this.copyrightUrl = message.copyrightUrl;
                this.openInBrower = message.openInBrower;
                this.providerId = message.providerId;
            }
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder isWebLink(Boolean isWebLink) {
            this.isWebLink = isWebLink;
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder server(String server) {
            this.server = server;
            return this;
        }

        public Builder rtmpId(String rtmpId) {
            this.rtmpId = rtmpId;
            return this;
        }

        public Builder videoLevel(Integer videoLevel) {
            this.videoLevel = videoLevel;
            return this;
        }

        public Builder url1(String url1) {
            this.url1 = url1;
            return this;
        }

        public Builder url2(String url2) {
            this.url2 = url2;
            return this;
        }

        public Builder url3(String url3) {
            this.url3 = url3;
            return this;
        }

        public Builder url4(String url4) {
            this.url4 = url4;
            return this;
        }

        public Builder urlCompact1(String urlCompact1) {
            this.urlCompact1 = urlCompact1;
            return this;
        }

        public Builder urlCompact2(String urlCompact2) {
            this.urlCompact2 = urlCompact2;
            return this;
        }

        public Builder urlCompact3(String urlCompact3) {
            this.urlCompact3 = urlCompact3;
            return this;
        }

        public Builder urlCompact4(String urlCompact4) {
            this.urlCompact4 = urlCompact4;
            return this;
        }

        public Builder copyrightUrl(String copyrightUrl) {
            this.copyrightUrl = copyrightUrl;
            return this;
        }

        public Builder openInBrower(Boolean openInBrower) {
            this.openInBrower = openInBrower;
            return this;
        }

        public Builder providerId(Integer providerId) {
            this.providerId = providerId;
            return this;
        }

        /**
         * Later setter calls on this builder do not alter a message already built, because the
         * constructor stores the current references in final fields.
         */
        public PBLiveChannel build() {
            return new PBLiveChannel(this);
        }
    }
}
