/*
 * Immutable Wire protobuf wrapper pairing a repeated list of PBPwGoals under tag 1 with a
 * PBPageInfo under tag 2. The public constructor stores an immutable copy of the list made by
 * Wire's immutableCopyOf, so the built message does not share the builder's or caller's list.
 * equals and the cached hashCode cover both fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBPwGoalsList extends Message {

    public static final List<PBPwGoals> DEFAULT_PBGOALS = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    public PBPwGoalsList(List<PBPwGoals> pbGoals, PBPageInfo pageInfo) {
        this.pbGoals = immutableCopyOf(pbGoals);
        this.pageInfo = pageInfo;
    }

    private PBPwGoalsList(Builder builder) {
        this(builder.pbGoals, builder.pageInfo);
        setBuilder(builder);
    }

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBPwGoals.class)
    public final List<PBPwGoals> pbGoals;

    /**
     * 分页信息
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBPwGoalsList)) return false;
        PBPwGoalsList o = (PBPwGoalsList) obj;
        return equals(pbGoals, o.pbGoals)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list seeds the hash with 1, the same value List.hashCode gives an empty list,
            // so null and empty lists hash alike. Example: an empty list with a null pageInfo
            // gives 1*37+0 = 37.
            result = pbGoals != null ? pbGoals.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwGoalsList> {

        public List<PBPwGoals> pbGoals;
        public PBPageInfo pageInfo;

        public Builder() {
            super();
        }

        public Builder(PBPwGoalsList message) {
            super(message);
            if (message == null) return;
            // Takes a separate copy so edits through the builder cannot touch the source message's
            // list.
            this.pbGoals = copyOf(message.pbGoals);
            this.pageInfo = message.pageInfo;
        }

        public Builder pbGoals(List<PBPwGoals> pbGoals) {
            // checkForNulls rejects a list containing null elements; the builder keeps the
            // caller's list itself, so changes made to it before build() still show up in the
            // built message.
            this.pbGoals = checkForNulls(pbGoals);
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
        public PBPwGoalsList build() {
            return new PBPwGoalsList(this);
        }
    }

}
