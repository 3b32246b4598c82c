/*
 * Defines the response message for the quiz match list, holding a repeated list of matches and a
 * repeated list of leagues as nested message types. Lists passed to the constructor go through
 * immutableCopyOf. Builder setters pass them through checkForNulls, and the message-taking Builder
 * constructor takes them through copyOf. Equality compares both lists, and the hash is cached like
 * the scalar messages.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBWinQuizListQuizMatchRsp extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<PBMatch> DEFAULT_MATCHES = Collections.emptyList();
    public static final List<PBLeague> DEFAULT_LEAGUES = Collections.emptyList();

    /**
     * 比赛列表
     */
    @ProtoField(tag = 1, label = REPEATED, messageType = PBMatch.class)
    public final List<PBMatch> matches;

    /**
     * 联赛列表
     */
    @ProtoField(tag = 2, label = REPEATED, messageType = PBLeague.class)
    public final List<PBLeague> leagues;

    public PBWinQuizListQuizMatchRsp(List<PBMatch> matches, List<PBLeague> leagues) {
        // Both lists go through the base helper immutableCopyOf rather than being stored as
        // passed.
        this.matches = immutableCopyOf(matches);
        this.leagues = immutableCopyOf(leagues);
    }

    private PBWinQuizListQuizMatchRsp(Builder builder) {
        this(builder.matches, builder.leagues);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBWinQuizListQuizMatchRsp)) return false;
        PBWinQuizListQuizMatchRsp o = (PBWinQuizListQuizMatchRsp) other;
        return equals(matches, o.matches)
                && equals(leagues, o.leagues);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1 here rather than 0, which is also the hash an empty List
            // has, so null and empty give the same result. Example: both empty gives 1*37 + 1 =
            // 38.
            result = matches != null ? matches.hashCode() : 1;
            result = result * 37 + (leagues != null ? leagues.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBWinQuizListQuizMatchRsp> {

        public List<PBMatch> matches;
        public List<PBLeague> leagues;

        public Builder() {
        }

        public Builder(PBWinQuizListQuizMatchRsp message) {
            super(message);
            if (message == null) return;
            // copyOf is used here instead of sharing the message's lists, so the builder holds
            // lists derived through that helper.
            this.matches = copyOf(message.matches);
            this.leagues = copyOf(message.leagues);
        }

        /**
         * 比赛列表
         */
        public Builder matches(List<PBMatch> matches) {
            // Each list setter routes its argument through checkForNulls before storing it.
            this.matches = checkForNulls(matches);
            return this;
        }

        /**
         * 联赛列表
         */
        public Builder leagues(List<PBLeague> leagues) {
            this.leagues = checkForNulls(leagues);
            return this;
        }

        @Override
        public PBWinQuizListQuizMatchRsp build() {
            return new PBWinQuizListQuizMatchRsp(this);
        }
    }
}
