/*
 * Mutable builder for the match-by-date response. Its four public fields mirror the message, and
 * the copy constructor fills them from an existing response. Chained setters overwrite single
 * fields, and build passes the builder to the response constructor.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBMatch;
import com.squareup.wire.Message$Builder;

public final class PBGetQuizMatchByMatchDateRsp$Builder extends Message$Builder<PBGetQuizMatchByMatchDateRsp> {

    public String matchId;
    public Boolean status;
    public String matchDate;
    public PBMatch match;

    public PBGetQuizMatchByMatchDateRsp$Builder() {
    }

    public PBGetQuizMatchByMatchDateRsp$Builder(final PBGetQuizMatchByMatchDateRsp message) {
        super(message);
        // A null message leaves all four fields null, matching the no-argument constructor.
        if (message != null) {
            this.matchId = message.matchId;
            this.status = message.status;
            this.matchDate = message.matchDate;
            // The PBMatch reference is shared with the source message, not duplicated.
            this.match = message.match;
        }
    }

    /**
     * Each setter stores its value as given, null included, and returns this so calls can be
     * chained.
     */
    public PBGetQuizMatchByMatchDateRsp$Builder matchId(final String matchId) {
        this.matchId = matchId;
        return this;
    }

    public PBGetQuizMatchByMatchDateRsp$Builder status(final Boolean status) {
        this.status = status;
        return this;
    }

    public PBGetQuizMatchByMatchDateRsp$Builder matchDate(final String matchDate) {
        this.matchDate = matchDate;
        return this;
    }

    public PBGetQuizMatchByMatchDateRsp$Builder match(final PBMatch match) {
        this.match = match;
        return this;
    }

    @Override
    public PBGetQuizMatchByMatchDateRsp build() {
        return new PBGetQuizMatchByMatchDateRsp(this);
    }
}
