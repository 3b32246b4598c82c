/*
 * Immutable protobuf request carrying a date string, a languageType and a sportType. The public
 * constructor or Builder.build() fills three final fields. equals compares them null-safely, and
 * hashCode folds them into a value cached on the instance. An unset field stays null, and nothing
 * here validates the date text or the two numbers.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQueryMatchResultReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_DATE = "";
    /**
     * Like the other DEFAULT_ constants, these are never written into the fields by the
     * constructors.
     */
    public static final Integer DEFAULT_LANGUAGETYPE = 0;
    public static final Integer DEFAULT_SPORTTYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String date;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer languageType;

    /**
     * Tag 10 is used, leaving 3 to 9 unassigned in this class. The field is UINT32 held in an
     * Integer, so a negative Java value is encoded as a large unsigned number.
     */
    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer sportType;

    /**
     * Stores the arguments unchanged, so null, negative or empty values pass through.
     */
    public PBQueryMatchResultReq(final String date, final Integer languageType, final Integer sportType) {
        super();
        this.date = date;
        this.languageType = languageType;
        this.sportType = sportType;
    }

    /**
     * Reads the builder once. Later setter calls on the builder leave this message untouched.
     */
    private PBQueryMatchResultReq(final PBQueryMatchResultReq.Builder builder) {
        this(builder.date, builder.languageType, builder.sportType);
        this.setBuilder(builder);
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PBQueryMatchResultReq)) {
            return false;
        }
        final PBQueryMatchResultReq pbQueryMatchResultReq = (PBQueryMatchResultReq)o;
        return this.equals(this.date, pbQueryMatchResultReq.date) && this.equals(this.languageType, pbQueryMatchResultReq.languageType) && this.equals(this.sportType, pbQueryMatchResultReq.sportType);
    }

    /**
     * Cached like the other messages, with 0 meaning not yet computed. Example with date = null,
     * languageType = 2 and sportType = 3: afterDate = 0, afterLanguageType = (0 + 2) * 37 = 74,
     * and the hash is 74 + 3 = 77.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int dateHash;
            if (this.date != null) {
                dateHash = this.date.hashCode();
            }
            else {
                dateHash = 0;
            }
            final int afterDate = dateHash * 37;
            int languageTypeHash;
            if (this.languageType != null) {
                languageTypeHash = this.languageType.hashCode();
            }
            else {
                languageTypeHash = 0;
            }
            final int afterLanguageType = (afterDate + languageTypeHash) * 37;
            int sportTypeHash;
            if (this.sportType != null) {
                sportTypeHash = this.sportType.hashCode();
            }
            else {
                sportTypeHash = 0;
            }
            this.hashCode = afterLanguageType + sportTypeHash;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    /**
     * A plain chainable builder. build() may be called repeatedly, and each call returns a new
     * request.
     */
    public static final class Builder extends Message.Builder<PBQueryMatchResultReq>
    {
        public String date;
        public Integer languageType;
        public Integer sportType;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise the three fields are copied across.
         */
        public Builder(final PBQueryMatchResultReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.date = message.date;
            this.languageType = message.languageType;
            this.sportType = message.sportType;
        }

        public Builder date(final String date) {
            this.date = date;
            return this;
        }

        public Builder languageType(final Integer languageType) {
            this.languageType = languageType;
            return this;
        }

        public Builder sportType(final Integer sportType) {
            this.sportType = sportType;
            return this;
        }

        public PBQueryMatchResultReq build() {
            return new PBQueryMatchResultReq(this);
        }
    }

}
