/*
 * Groups two lists of PBPwUserQuiz messages, saiQianQuizes and zouDiQuizes, into one Wire protobuf
 * message. Both lists take the same path through the code. The Builder setters pass them through
 * checkForNulls, the constructor stores them through immutableCopyOf, and the Builder's copy
 * constructor reads them back with copyOf. equals and the cached hash cover both lists.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBPwMasterQuizList extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> DEFAULT_SAIQIANQUIZES = Collections.emptyList();
    public static final List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> DEFAULT_ZOUDIQUIZES = Collections.emptyList();
    /**
     * Each element is a nested PBPwUserQuiz message, set by messageType. Both lists share that
     * element type and differ only in tag, 1 versus 2.
     */
    @ProtoField(tag = 1, messageType = com.braviro.bobo.protocol.quiz.PBPwUserQuiz.class, label = Label.REPEATED)
    public final List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> saiQianQuizes;
    @ProtoField(tag = 2, messageType = com.braviro.bobo.protocol.quiz.PBPwUserQuiz.class, label = Label.REPEATED)
    public final List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> zouDiQuizes;

    public PBPwMasterQuizList(List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> saiQianQuizes, List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> zouDiQuizes) {
        this.saiQianQuizes = immutableCopyOf(saiQianQuizes);
        this.zouDiQuizes = immutableCopyOf(zouDiQuizes);
    }

    private PBPwMasterQuizList(com.braviro.bobo.protocol.quiz.PBPwMasterQuizList.Builder builder) {
        this(builder.saiQianQuizes, builder.zouDiQuizes);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof com.braviro.bobo.protocol.quiz.PBPwMasterQuizList)) return false;
        com.braviro.bobo.protocol.quiz.PBPwMasterQuizList o = (com.braviro.bobo.protocol.quiz.PBPwMasterQuizList) obj;
        return equals(saiQianQuizes, o.saiQianQuizes)
                && equals(zouDiQuizes, o.zouDiQuizes);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null lists contribute 1 rather than 0. Example: with both lists null the result is
            // 1, then 1*37+1 = 38.
            result = saiQianQuizes != null ? saiQianQuizes.hashCode() : 1;
            result = result * 37 + (zouDiQuizes != null ? zouDiQuizes.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<com.braviro.bobo.protocol.quiz.PBPwMasterQuizList> {

        public List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> saiQianQuizes;
        public List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> zouDiQuizes;

        public Builder() {
        }

        /**
         * With a null message both lists stay null, and build then passes null to the
         * constructor's immutableCopyOf.
         */
        public Builder(com.braviro.bobo.protocol.quiz.PBPwMasterQuizList message) {
            super(message);
            if (message == null) return;
            this.saiQianQuizes = copyOf(message.saiQianQuizes);
            this.zouDiQuizes = copyOf(message.zouDiQuizes);
        }

        /**
         * Replaces one whole list at once and leaves the other list in the builder as it was.
         */
        public com.braviro.bobo.protocol.quiz.PBPwMasterQuizList.Builder saiQianQuizes(List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> saiQianQuizes) {
            this.saiQianQuizes = checkForNulls(saiQianQuizes);
            return this;
        }

        public com.braviro.bobo.protocol.quiz.PBPwMasterQuizList.Builder zouDiQuizes(List<com.braviro.bobo.protocol.quiz.PBPwUserQuiz> zouDiQuizes) {
            this.zouDiQuizes = checkForNulls(zouDiQuizes);
            return this;
        }

        @Override
        public com.braviro.bobo.protocol.quiz.PBPwMasterQuizList build() {
            return new com.braviro.bobo.protocol.quiz.PBPwMasterQuizList(this);
        }
    }

}
