/*
 * Carries a match id and a user id as an immutable Wire protobuf message with two string fields,
 * tagged 1 and 2. A caller either uses the public constructor or fills a Builder and calls
 * build(). The build() path runs through the private constructor, which also hands the builder to
 * the Message base class. equals and hashCode both cover the same two fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwHasTopUserQuiz extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_USERID = "";

    /**
     * 赛程 id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String matchId;

    /**
     * 用户 id
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String userId;

    public PBPwHasTopUserQuiz(String matchId, String userId) {
        this.matchId = matchId;
        this.userId = userId;
    }

    private PBPwHasTopUserQuiz(Builder builder) {
        this(builder.matchId, builder.userId);
        // Runs after the fields are assigned, so the base class receives the builder; the public
        // constructor skips this step, so only messages made through build() pass builder-held
        // base-class state along.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPwHasTopUserQuiz)) return false;
        PBPwHasTopUserQuiz other = (PBPwHasTopUserQuiz) o;
        return equals(matchId, other.matchId)
                && equals(userId, other.userId);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field doubles as a cache where 0 means not yet computed, so a
        // message whose real hash is 0 is recomputed on every call. Example: matchId "a" (hash 97)
        // with a null userId gives 97 * 37 + 0 = 3589.
        int result = hashCode;
        if (result == 0) {
            result = (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwHasTopUserQuiz> {

        public String matchId;
        public String userId;

        public Builder() {
        }

        public Builder(PBPwHasTopUserQuiz message) {
            super(message);
            // super(message) runs before this check; a null source leaves both fields null, as the
            // no-argument constructor does.
            if (message == null) return;
            this.matchId = message.matchId;
            this.userId = message.userId;
        }

        /**
         * 赛程 id
         */
        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        /**
         * 用户 id
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public PBPwHasTopUserQuiz build() {
            return new PBPwHasTopUserQuiz(this);
        }
    }

}
