/*
 * Immutable Wire protobuf message for a page of per-user income entries with totals: income, tax
 * and income after tax as doubles, a list of PBAdIncomeInfo items, and page information. The
 * totals are stored as given and are not summed from the items here; they use double, while each
 * item uses float. The list passes through a Message helper at each hand-off: immutableCopyOf in
 * the constructor, copyOf when a builder is seeded from a message, and checkForNulls in the
 * builder's setter.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAdIncomeInfoList extends Message {

    public static final Double DEFAULT_INCOME = 0D;
    public static final Double DEFAULT_TAX = 0D;
    public static final Double DEFAULT_INCOMEAFTERTAX = 0D;
    /**
     * This one list instance is shared wherever the default is used, and Collections.emptyList()
     * throws on any attempt to change it.
     */
    public static final List<PBAdIncomeInfo> DEFAULT_ITEMS = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    /**
     * 收益（RMB）
     */
    @ProtoField(tag = 1, type = Datatype.DOUBLE)
    public final Double income;

    /**
     * 税（RMB）
     */
    @ProtoField(tag = 2, type = Datatype.DOUBLE)
    public final Double tax;

    /**
     * 税后收益（RMB）
     */
    @ProtoField(tag = 4, type = Datatype.DOUBLE)
    public final Double incomeAfterTax;

    /**
     * 收益列表
     */
    @ProtoField(tag = 5, messageType = PBAdIncomeInfo.class, label = Label.REPEATED)
    public final List<PBAdIncomeInfo> items;

    /**
     * 分页信息
     */
    @ProtoField(tag = 6)
    public final PBPageInfo pageInfo;

    /**
     * The scalar totals and pageInfo are stored as given. Only items passes through
     * immutableCopyOf from the Message base before it is stored, so the message exposes an
     * unmodifiable list.
     */
    public PBAdIncomeInfoList(Double income, Double tax, Double incomeAfterTax, List<PBAdIncomeInfo> items, PBPageInfo pageInfo) {
        this.income = income;
        this.tax = tax;
        this.incomeAfterTax = incomeAfterTax;
        this.items = immutableCopyOf(items);
        this.pageInfo = pageInfo;
    }

    private PBAdIncomeInfoList(Builder builder) {
        this(builder.income, builder.tax, builder.incomeAfterTax, builder.items, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdIncomeInfoList)) return false;
        PBAdIncomeInfoList other = (PBAdIncomeInfoList) o;
        // Lists compare element by element in order. The same entries in a different order make
        // two messages unequal.
        return equals(income, other.income)
                && equals(tax, other.tax)
                && equals(incomeAfterTax, other.incomeAfterTax)
                && equals(items, other.items)
                && equals(pageInfo, other.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = income != null ? income.hashCode() : 0;
            result = result * 37 + (tax != null ? tax.hashCode() : 0);
            result = result * 37 + (incomeAfterTax != null ? incomeAfterTax.hashCode() : 0);
            // A null items list contributes 1, unlike the 0 used for other null fields. With every
            // field null, the running value is 0, 0, 0, then 0*37+1 = 1, and finally 1*37+0 = 37.
            result = result * 37 + (items != null ? items.hashCode() : 1);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdIncomeInfoList> {

        public Double income;
        public Double tax;
        public Double incomeAfterTax;
        public List<PBAdIncomeInfo> items;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise copyOf gives the builder a list of
         * its own to change, separate from the message's list.
         */
        public Builder(PBAdIncomeInfoList message) {
            super(message);
            if (message == null) return;
            this.income = message.income;
            this.tax = message.tax;
            this.incomeAfterTax = message.incomeAfterTax;
            this.items = copyOf(message.items);
            this.pageInfo = message.pageInfo;
        }

        public Builder income(Double income) {
            this.income = income;
            return this;
        }

        public Builder tax(Double tax) {
            this.tax = tax;
            return this;
        }

        public Builder incomeAfterTax(Double incomeAfterTax) {
            this.incomeAfterTax = incomeAfterTax;
            return this;
        }

        /**
         * checkForNulls rejects a list that holds a null element, so the failure happens at this
         * call rather than later.
         */
        public Builder items(List<PBAdIncomeInfo> items) {
            this.items = checkForNulls(items);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBAdIncomeInfoList build() {
            return new PBAdIncomeInfoList(this);
        }
    }
}
