/*
 * Protobuf request message for one match, identified by a string matchId. It also carries the
 * requester's id, a language number, a match type number and a flag asking for web live data. The
 * nested Builder's setters store values unchecked and return the builder for chaining, and build
 * hands all five values to the public constructor. equals and hashCode cover every field, and the
 * hash is cached once it comes out nonzero.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetMatchByIdReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * When a field is left unset it stays null rather than taking its default, so readers
     * substitute these constants themselves.
     */
    public static final Integer DEFAULT_LANGUAGETYPE = 0;
    public static final Integer DEFAULT_MATCHTYPE = 0;
    public static final String DEFAULT_REQUESTUSERID = "";
    public static final String DEFAULT_MATCHID = "";
    public static final Boolean DEFAULT_REQUESTWEBLIVEDATA = false;

    /**
     * languageType is a plain Integer. PBLanguageType defines the numbers 0 to 3, but nothing here
     * checks the value against that enum.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer languageType;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer matchType;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String requestUserId;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String matchId;

    @ProtoField(tag = 5, type = Datatype.BOOL)
    public final Boolean requestWebLiveData;

    public PBGetMatchByIdReq(Integer languageType, Integer matchType, String requestUserId, String matchId, Boolean requestWebLiveData) {
        this.languageType = languageType;
        this.matchType = matchType;
        this.requestUserId = requestUserId;
        this.matchId = matchId;
        this.requestWebLiveData = requestWebLiveData;
    }

    private PBGetMatchByIdReq(Builder builder) {
        this(builder.languageType, builder.matchType, builder.requestUserId, builder.matchId, builder.requestWebLiveData);
        // setBuilder is called after all five fields are set, which passes the builder to the
        // Message base class.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetMatchByIdReq)) return false;
        PBGetMatchByIdReq o = (PBGetMatchByIdReq) other;
        return equals(languageType, o.languageType)
                && equals(matchType, o.matchType)
                && equals(requestUserId, o.requestUserId)
                && equals(matchId, o.matchId)
                && equals(requestWebLiveData, o.requestWebLiveData);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each field is folded in as result*37 plus its hash, with null counting as 0. For
            // example, languageType 1 with every other field null gives 1*37^4 = 1874161.
            result = languageType != null ? languageType.hashCode() : 0;
            result = result * 37 + (matchType != null ? matchType.hashCode() : 0);
            result = result * 37 + (requestUserId != null ? requestUserId.hashCode() : 0);
            result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (requestWebLiveData != null ? requestWebLiveData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetMatchByIdReq> {

        public Integer languageType;
        public Integer matchType;
        public String requestUserId;
        public String matchId;
        public Boolean requestWebLiveData;

        public Builder() {
        }

        public Builder(PBGetMatchByIdReq message) {
            super(message);
            // A null message leaves every builder field null. Otherwise all five values are
            // carried over unchanged.
            if (message == null) return;
            this.languageType = message.languageType;
            this.matchType = message.matchType;
            this.requestUserId = message.requestUserId;
            this.matchId = message.matchId;
            this.requestWebLiveData = message.requestWebLiveData;
        }

        public Builder languageType(Integer languageType) {
            this.languageType = languageType;
            return this;
        }

        public Builder matchType(Integer matchType) {
            this.matchType = matchType;
            return this;
        }

        public Builder requestUserId(String requestUserId) {
            this.requestUserId = requestUserId;
            return this;
        }

        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        /**
         * Because requestWebLiveData is a Boolean rather than a boolean, null, false and true are
         * three distinct states for equals and hashCode.
         */
        public Builder requestWebLiveData(Boolean requestWebLiveData) {
            this.requestWebLiveData = requestWebLiveData;
            return this;
        }

        @Override
        public PBGetMatchByIdReq build() {
            return new PBGetMatchByIdReq(this);
        }
    }
}
