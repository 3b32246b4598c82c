/*
 * Response to a match-by-date query with four optional fields at tags 1 through 4: match id, a
 * boolean status, the match date and a nested PBMatch. It is built either directly or from
 * PBGetQuizMatchByMatchDateRsp$Builder. Two responses are equal only when all four fields match.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBMatch;
import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class PBGetQuizMatchByMatchDateRsp extends Message {
    public static final String DEFAULT_MATCHID = "";
    public static final Boolean DEFAULT_STATUS = false;
    public static final String DEFAULT_MATCHDATE = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String matchId;
    @ProtoField(tag = 2, type = Message$Datatype.BOOL)
    public final Boolean status;
    @ProtoField(tag = 3, type = Message$Datatype.STRING)
    public final String matchDate;
    @ProtoField(tag = 4)
    public final PBMatch match;

    /**
     * Values are stored as given, so an unset status stays null rather than taking DEFAULT_STATUS.
     */
    public PBGetQuizMatchByMatchDateRsp(final String matchId, final Boolean status, final String matchDate, final PBMatch match) {
        this.matchId = matchId;
        this.status = status;
        this.matchDate = matchDate;
        this.match = match;
    }

    PBGetQuizMatchByMatchDateRsp(final PBGetQuizMatchByMatchDateRsp$Builder builder) {
        this(builder.matchId, builder.status, builder.matchDate, builder.match);
        // Java requires this(...) first, so the builder reaches the base only once all four fields
        // are set.
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PBGetQuizMatchByMatchDateRsp)) {
            return false;
        } else {
            final PBGetQuizMatchByMatchDateRsp other = (PBGetQuizMatchByMatchDateRsp) obj;
            return equals(this.matchId, other.matchId) && equals(this.status, other.status) && equals(this.matchDate, other.matchDate) && equals(this.match, other.match);
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // If every field is null the result is 0, so it is reassigned as 0 and recomputed on each
        // call, since 0 also marks an empty cache.
        if (hashCode == 0) {
            // Fields fold left to right with multiplier 37 and null counted as 0. With only status
            // true, ((0 * 37 + 1231) * 37 + 0) * 37 + 0 = 1231 * 1369 = 1685239.
            hashCode = ((((this.matchId != null) ? this.matchId.hashCode() : 0) * 37 + ((this.status != null) ? this.status.hashCode() : 0)) * 37 + ((this.matchDate != null) ? this.matchDate.hashCode() : 0)) * 37 + ((this.match != null) ? this.match.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
