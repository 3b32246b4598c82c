/*
 * Wire protocol-buffer message for one page of the notice feed: a repeated list of PBNoticeFeed
 * entries plus the PBPageInfo describing the page. The constructor keeps an immutable copy of the
 * given list, while the Builder keeps a mutable copy of its own. equals and hashCode cover both
 * fields.
 */
package com.braviro.bobo.protocol.notice;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBNoticeFeedList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<PBNoticeFeed> DEFAULT_NOTICES = Collections.emptyList();

    @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBNoticeFeed.class)
    public final List<PBNoticeFeed> notices;

    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBNoticeFeedList(List<PBNoticeFeed> notices, PBPageInfo pageInfo) {
        // Stores an immutable copy, so later changes to the caller's list or to the builder's list
        // do not alter this message.
        this.notices = immutableCopyOf(notices);
        this.pageInfo = pageInfo;
    }

    private PBNoticeFeedList(Builder builder) {
        this(builder.notices,
             builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBNoticeFeedList)) return false;
        PBNoticeFeedList o = (PBNoticeFeedList) other;
        return equals(notices, o.notices)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, the same as an empty list's hashCode, so both hash alike.
            // With pageInfo null the result is 1 * 37 = 37.
            result = notices != null ? notices.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBNoticeFeedList> {

        public List<PBNoticeFeed> notices;

        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBNoticeFeedList message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own list, so editing it leaves the source message's
            // list untouched.
            this.notices = copyOf(message.notices);
            this.pageInfo = message.pageInfo;
        }

        public Builder notices(List<PBNoticeFeed> notices) {
            // checkForNulls throws NullPointerException if any element is null. The list is kept
            // by reference until build() copies it.
            this.notices = checkForNulls(notices);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBNoticeFeedList build() {
            return new PBNoticeFeedList(this);
        }
    }
}
