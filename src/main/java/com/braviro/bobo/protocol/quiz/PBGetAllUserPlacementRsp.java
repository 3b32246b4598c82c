/*
 * Immutable Wire response message that bundles a match summary, a list of user placements and a
 * uint32 quiz value, built either directly or through its Builder. The summary and placement list
 * are nested messages, so equals and hashCode here call theirs.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetAllUserPlacementRsp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The only DEFAULT_ constant, since the two nested-message fields have none; the constructor
     * does not apply it, so an unset quiz stays null.
     */
    public static final Integer DEFAULT_QUIZ = 0;
    @ProtoField(tag = 1)
    public final PBQuizMatchSummary summary;
    @ProtoField(tag = 2)
    public final PBQuizUserPlacementList userPlacements;
    /**
     * A uint32 held in a Java Integer, so a value above 2147483647 reads back as negative.
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer quiz;

    public PBGetAllUserPlacementRsp(PBQuizMatchSummary summary, PBQuizUserPlacementList userPlacements, Integer quiz) {
        this.summary = summary;
        this.userPlacements = userPlacements;
        this.quiz = quiz;
    }

    private PBGetAllUserPlacementRsp(Builder builder) {
        this(builder.summary, builder.userPlacements, builder.quiz);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof PBGetAllUserPlacementRsp)) {
            return false;
        }

        PBGetAllUserPlacementRsp rsp = (PBGetAllUserPlacementRsp) o;

        return equals(summary, rsp.summary) && equals(userPlacements, rsp.userPlacements) && equals(quiz,
                rsp.quiz);
    }

    @Override
    public int hashCode() {
        int hashCode_ = hashCode;
        if (hashCode_ == 0) {
            // Chains the three field hashes with a factor of 37, counting a null as 0; the result
            // is cached in the inherited hashCode field unless it comes out as 0.
            hashCode_ = (summary != null ? summary.hashCode() : 0) * 37;
            hashCode_ = (hashCode_ + (userPlacements != null ? userPlacements.hashCode() : 0)) * 37;
            hashCode_ = hashCode_ + (quiz != null ? quiz.hashCode() : 0);
            hashCode = hashCode_;
        }

        return hashCode_;
    }

    public static final class Builder extends Message.Builder<PBGetAllUserPlacementRsp> {

        public PBQuizMatchSummary summary;
        public PBQuizUserPlacementList userPlacements;
        public Integer quiz;

        public Builder() {
        }

        /**
         * Copies the three fields from a message; the nested messages are shared by reference, not
         * copied.
         */
        public Builder(PBGetAllUserPlacementRsp message) {
            super(message);
            if (message != null) {
                this.summary = message.summary;
                this.userPlacements = message.userPlacements;
                this.quiz = message.quiz;
            }
        }

        public Builder summary(PBQuizMatchSummary summary) {
            this.summary = summary;
            return this;
        }

        public Builder userPlacements(PBQuizUserPlacementList userPlacements) {
            this.userPlacements = userPlacements;
            return this;
        }

        public Builder quiz(Integer quiz) {
            this.quiz = quiz;
            return this;
        }

        @Override
        public PBGetAllUserPlacementRsp build() {
            return new PBGetAllUserPlacementRsp(this);
        }
    }
}
