/*
 * Immutable Wire request message naming the requesting user together with a sport type and a
 * language type, both sent as uint32. It can be built directly or through its Builder, and equals
 * and hashCode both read the same three fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetCurrentPwMatchReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTUSERID = "";
    /**
     * Zero defaults for both numeric types; the constructors store whatever they are given, so
     * these constants are not filled in for null fields.
     */
    public static final Integer DEFAULT_SPORTTYPE = 0;
    public static final Integer DEFAULT_LANGUAGETYPE = 0;
    @ProtoField(tag = 1, type = STRING)
    public final String requestUserId;
    /**
     * uint32 values land in a Java Integer, so anything above 2147483647 appears negative on this
     * side.
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer sportType;
    @ProtoField(tag = 3, type = UINT32)
    public final Integer languageType;

    public PBGetCurrentPwMatchReq(String requestUserId, Integer sportType, Integer languageType) {
        this.requestUserId = requestUserId;
        this.sportType = sportType;
        this.languageType = languageType;
    }

    private PBGetCurrentPwMatchReq(Builder builder) {
        this(builder.requestUserId, builder.sportType, builder.languageType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof PBGetCurrentPwMatchReq)) {
            return false;
        }

        PBGetCurrentPwMatchReq req = (PBGetCurrentPwMatchReq) o;

        // Field-by-field comparison in declaration order; it returns false at the first differing
        // field.
        return equals(requestUserId, req.requestUserId) && equals(sportType, req.sportType) && equals
                (languageType, req.languageType);
    }

    @Override
    public int hashCode() {
        int hashCode_ = hashCode;
        if (hashCode_ == 0) {
            // With requestUserId null, sportType 1 and languageType 2, the steps give 0, then (0 +
            // 1) * 37 = 37, then 37 + 2 = 39; a computed 0 is never cached, so it is recomputed
            // each call.
            hashCode_ = (requestUserId != null ? requestUserId.hashCode() : 0) * 37;
            hashCode_ = (hashCode_ + (sportType != null ? sportType.hashCode() : 0)) * 37;
            hashCode_ = hashCode_ + (languageType != null ? languageType.hashCode() : 0);
            hashCode = hashCode_;
        }

        return hashCode_;
    }

    public static final class Builder extends Message.Builder<PBGetCurrentPwMatchReq> {

        public String requestUserId;
        public Integer sportType;
        public Integer languageType;

        public Builder() {
        }

        /**
         * Starts from an existing message's three values; with a null message the builder starts
         * empty.
         */
        public Builder(PBGetCurrentPwMatchReq message) {
            super(message);
            if (message != null) {
                this.requestUserId = message.requestUserId;
                this.sportType = message.sportType;
                this.languageType = message.languageType;
            }
        }

        public Builder requestUserId(String requestUserId) {
            this.requestUserId = requestUserId;
            return this;
        }

        public Builder sportType(Integer sportType) {
            this.sportType = sportType;
            return this;
        }

        public Builder languageType(Integer languageType) {
            this.languageType = languageType;
            return this;
        }

        @Override
        public PBGetCurrentPwMatchReq build() {
            return new PBGetCurrentPwMatchReq(this);
        }
    }
}
