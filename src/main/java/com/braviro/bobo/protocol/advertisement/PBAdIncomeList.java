/*
 * Immutable Wire protobuf message for a page of PBAdIncome records, with a total amount and page
 * information. The total is a 64-bit integer stored as given; it is not summed here from the
 * items' float amounts. The items list passes through immutableCopyOf when the message is
 * constructed, copyOf when a builder is seeded from a message, and checkForNulls when set on a
 * builder.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 广告收益列表
 */
public final class PBAdIncomeList extends Message {

    /**
     * This shared empty list throws on any attempt to change it. The Long total's default is
     * likewise not applied by the constructor.
     */
    public static final List<PBAdIncome> DEFAULT_ITEMS = Collections.emptyList();
    public static final Long DEFAULT_TOTALRMBAMOUNT = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * 广告收益信息列表
     */
    @ProtoField(tag = 1, messageType = PBAdIncome.class, label = Label.REPEATED)
    public final List<PBAdIncome> items;

    /**
     * 列表返回总收益
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long totalRmbAmount;

    /**
     * 分页信息
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    /**
     * Parameters follow declaration order (items, totalRmbAmount, pageInfo), not tag order, in
     * which pageInfo is tag 2 and the total is tag 3. The wire format goes only by tags, so this
     * ordering has no effect on encoding.
     */
    public PBAdIncomeList(List<PBAdIncome> items, Long totalRmbAmount, PBPageInfo pageInfo) {
        this.items = immutableCopyOf(items);
        this.totalRmbAmount = totalRmbAmount;
        this.pageInfo = pageInfo;
    }

    private PBAdIncomeList(Builder builder) {
        this(builder.items, builder.totalRmbAmount, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdIncomeList)) return false;
        PBAdIncomeList other = (PBAdIncomeList) o;
        return equals(items, other.items)
                && equals(totalRmbAmount, other.totalRmbAmount)
                && equals(pageInfo, other.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null items list starts the hash at 1 rather than 0. With all three fields null,
            // the result runs 1, then 37, then 1369.
            result = items != null ? items.hashCode() : 1;
            result = result * 37 + (totalRmbAmount != null ? totalRmbAmount.hashCode() : 0);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdIncomeList> {

        public List<PBAdIncome> items;
        public Long totalRmbAmount;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBAdIncomeList message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own list, so edits through the builder leave the source
            // message's list untouched.
            this.items = copyOf(message.items);
            this.totalRmbAmount = message.totalRmbAmount;
            this.pageInfo = message.pageInfo;
        }

        public Builder items(List<PBAdIncome> items) {
            // checkForNulls rejects a list holding a null element, so a bad list fails at this
            // call.
            this.items = checkForNulls(items);
            return this;
        }

        public Builder totalRmbAmount(Long totalRmbAmount) {
            this.totalRmbAmount = totalRmbAmount;
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBAdIncomeList build() {
            return new PBAdIncomeList(this);
        }
    }
}
