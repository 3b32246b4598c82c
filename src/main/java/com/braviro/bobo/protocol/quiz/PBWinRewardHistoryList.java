/*
 * Defines one page of payout history: a repeated list of reward-history records plus a paging-info
 * message. The list is stored through immutableCopyOf and set on the Builder through
 * checkForNulls. The page info is assigned directly. Equality and the cached hash cover both
 * fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 派彩历史列表
 */
public final class PBWinRewardHistoryList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<PBWinRewardHistory> DEFAULT_WINREWARDHISTORY = Collections.emptyList();

    /**
     * 历史记录
     */
    @ProtoField(tag = 1, label = REPEATED, messageType = PBWinRewardHistory.class)
    public final List<PBWinRewardHistory> winRewardHistory;

    /**
     * 分页信息
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBWinRewardHistoryList(List<PBWinRewardHistory> winRewardHistory, PBPageInfo pageInfo) {
        // Only the list goes through immutableCopyOf. pageInfo keeps the reference that is passed
        // in.
        this.winRewardHistory = immutableCopyOf(winRewardHistory);
        this.pageInfo = pageInfo;
    }

    private PBWinRewardHistoryList(Builder builder) {
        this(builder.winRewardHistory, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBWinRewardHistoryList)) return false;
        PBWinRewardHistoryList o = (PBWinRewardHistoryList) other;
        return equals(winRewardHistory, o.winRewardHistory)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, matching an empty list's hash, while a null pageInfo counts
            // as 0. Example: empty list and null pageInfo give 1*37 + 0 = 37.
            result = winRewardHistory != null ? winRewardHistory.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBWinRewardHistoryList> {

        public List<PBWinRewardHistory> winRewardHistory;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBWinRewardHistoryList message) {
            super(message);
            if (message == null) return;
            // The list is taken through copyOf, but pageInfo is shared with the source message.
            this.winRewardHistory = copyOf(message.winRewardHistory);
            this.pageInfo = message.pageInfo;
        }

        /**
         * 历史记录
         */
        public Builder winRewardHistory(List<PBWinRewardHistory> winRewardHistory) {
            // The history list passes through checkForNulls before it is stored, so a later
            // build() receives the checked list.
            this.winRewardHistory = checkForNulls(winRewardHistory);
            return this;
        }

        /**
         * 分页信息
         */
        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBWinRewardHistoryList build() {
            return new PBWinRewardHistoryList(this);
        }
    }
}
