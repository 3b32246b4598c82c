/*
 * Immutable Wire message that holds a repeated list of PBPwView entries and a PBPageInfo for
 * paging. The constructor stores the list through immutableCopyOf. The Builder fills pwViews and
 * pageInfo, and build() routes them to the private constructor. equals and hashCode compare and
 * fold both fields, and the hash is cached after its first use.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBPwViewList extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Fallback for the repeated field when it is absent.
     */
    public static final List<PBPwView> DEFAULT_PWVIEWS = Collections.emptyList();

    /**
     * 查看列表
     */
    @ProtoField(tag = 1, messageType = PBPwView.class, label = Label.REPEATED)
    public final List<PBPwView> pwViews;

    /**
     * 分页
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBPwViewList(List<PBPwView> pwViews, PBPageInfo pageInfo) {
        this.pwViews = immutableCopyOf(pwViews);
        this.pageInfo = pageInfo;
    }

    private PBPwViewList(Builder builder) {
        this(builder.pwViews, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPwViewList)) return false;
        PBPwViewList o = (PBPwViewList) other;
        return equals(pwViews, o.pwViews)
                && equals(pageInfo, o.pageInfo);
    }

    /**
     * Unlike the scalar fields in these messages, a null list contributes 1 rather than 0. With
     * both fields null, the result is 1*37+0=37.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = pwViews != null ? pwViews.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwViewList> {

        public List<PBPwView> pwViews;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBPwViewList message) {
            super(message);
            if (message == null) return;
            this.pwViews = copyOf(message.pwViews);
            this.pageInfo = message.pageInfo;
        }

        /**
         * 查看列表
         */
        public Builder pwViews(List<PBPwView> pwViews) {
            this.pwViews = checkForNulls(pwViews);
            return this;
        }

        /**
         * 分页
         */
        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBPwViewList build() {
            return new PBPwViewList(this);
        }
    }
}
