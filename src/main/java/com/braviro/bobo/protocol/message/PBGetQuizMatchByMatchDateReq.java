/*
 * Request message carrying a single string match date at protobuf tag 1, compared and hashed by
 * that field alone.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class PBGetQuizMatchByMatchDateReq extends Message {
    public static final String DEFAULT_MATCHDATE = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String matchDate;

    public PBGetQuizMatchByMatchDateReq(final String matchDate) {
        // The date is stored as given, so a missing date stays null instead of taking
        // DEFAULT_MATCHDATE.
        this.matchDate = matchDate;
    }

    private PBGetQuizMatchByMatchDateReq(final PBGetQuizMatchByMatchDateReq$Builder builder) {
        this(builder.matchDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PBGetQuizMatchByMatchDateReq)) {
            return false;
        } else {
            final PBGetQuizMatchByMatchDateReq other = (PBGetQuizMatchByMatchDateReq) obj;
            // Equality looks only at matchDate, so two requests with the same date are equal
            // however they were built.
            return equals(this.matchDate, other.matchDate);
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null date hashes to 0, which is also the not-yet-computed marker, so such a
            // request recomputes its hash on each call.
            hashCode = (this.matchDate != null) ? this.matchDate.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
