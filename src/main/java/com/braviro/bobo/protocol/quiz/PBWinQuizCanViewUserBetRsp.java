/*
 * Defines the response message to the can-view-bets request. Its single BOOL field, canView, is
 * set through the constructor or the Builder. Equality and the cached hash depend only on that
 * field.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;

/**
 * Quiz 判断用户能否查看下注明细响应
 */
public final class PBWinQuizCanViewUserBetRsp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructor does not substitute this default, so an unset canView stays null and is
     * distinct from false in equals.
     */
    public static final Boolean DEFAULT_CANVIEW = false;

    /**
     * 是否可查看
     */
    @ProtoField(tag = 1, type = BOOL)
    public final Boolean canView;

    public PBWinQuizCanViewUserBetRsp(Boolean canView) {
        this.canView = canView;
    }

    private PBWinQuizCanViewUserBetRsp(Builder builder) {
        this(builder.canView);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBWinQuizCanViewUserBetRsp)) return false;
        PBWinQuizCanViewUserBetRsp o = (PBWinQuizCanViewUserBetRsp) other;
        return equals(canView, o.canView);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Boolean.TRUE hashes to 1231 and FALSE to 1237. A null canView gives 0, which leaves
            // the cache unset, so it is recomputed on every call.
            result = canView != null ? canView.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBWinQuizCanViewUserBetRsp> {

        public Boolean canView;

        public Builder() {
        }

        public Builder(PBWinQuizCanViewUserBetRsp message) {
            super(message);
            if (message == null) return;
            this.canView = message.canView;
        }

        /**
         * 是否可查看
         */
        public Builder canView(Boolean canView) {
            this.canView = canView;
            return this;
        }

        @Override
        public PBWinQuizCanViewUserBetRsp build() {
            return new PBWinQuizCanViewUserBetRsp(this);
        }
    }
}
