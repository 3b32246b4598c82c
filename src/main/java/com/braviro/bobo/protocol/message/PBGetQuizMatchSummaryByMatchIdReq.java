/*
 * Request message that asks by match id, carrying that single string at protobuf tag 1 and
 * comparing and hashing on it alone.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class PBGetQuizMatchSummaryByMatchIdReq extends Message {
    public static final String DEFAULT_MATCHID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String matchId;

    public PBGetQuizMatchSummaryByMatchIdReq(final String matchId) {
        // The id is stored as given, so a missing id stays null instead of taking DEFAULT_MATCHID.
        this.matchId = matchId;
    }

    private PBGetQuizMatchSummaryByMatchIdReq(final PBGetQuizMatchSummaryByMatchIdReq$Builder builder) {
        this(builder.matchId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PBGetQuizMatchSummaryByMatchIdReq)) {
            return false;
        } else {
            final PBGetQuizMatchSummaryByMatchIdReq other = (PBGetQuizMatchSummaryByMatchIdReq) obj;
            // Only matchId is compared, so any two requests naming the same id are equal.
            return equals(this.matchId, other.matchId);
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null id yields 0, the same value that marks an uncomputed hash, so the computation
            // reruns on each call for such a request.
            hashCode = (this.matchId != null) ? this.matchId.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
