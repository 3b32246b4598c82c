/*
 * Immutable Wire request message holding a match id and a user id, built directly or via its
 * Builder, with equals and hashCode over both fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPwClearMatchMsgReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The constructor does not substitute these defaults; a field left unset stays null.
     */
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_USERID = "";
    @ProtoField(tag = 1, type = STRING)
    public final String matchId;
    @ProtoField(tag = 2, type = STRING)
    public final String userId;

    public PBPwClearMatchMsgReq(String matchId, String userId) {
        this.matchId = matchId;
        this.userId = userId;
    }

    private PBPwClearMatchMsgReq(Builder builder) {
        this(builder.matchId, builder.userId);
        // setBuilder runs only after the fields are assigned, since the this(...) call must come
        // first in a Java constructor.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof PBPwClearMatchMsgReq)) {
            return false;
        }

        PBPwClearMatchMsgReq req = (PBPwClearMatchMsgReq) o;

        return equals(matchId, req.matchId) && equals(userId, req.userId);
    }

    @Override
    public int hashCode() {
        int hashCode_ = hashCode;
        if (hashCode_ == 0) {
            // The match id hash is multiplied by 37 before the user id hash is added, so swapping
            // the two strings usually changes the result; a null counts as 0.
            hashCode_ = (matchId != null ? matchId.hashCode() : 0) * 37;
            hashCode_ = hashCode_ + (userId != null ? userId.hashCode() : 0);
            hashCode = hashCode_;
        }

        return hashCode_;
    }

    public static final class Builder extends Message.Builder<PBPwClearMatchMsgReq> {

        public String matchId;
        public String userId;

        public Builder() {
        }

        /**
         * Copies both ids from a message for editing; a null message leaves them null.
         */
        public Builder(PBPwClearMatchMsgReq message) {
            super(message);
            if (message != null) {
                this.matchId = message.matchId;
                this.userId = message.userId;
            }
        }

        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public PBPwClearMatchMsgReq build() {
            return new PBPwClearMatchMsgReq(this);
        }
    }
}
