/*
 * Immutable protocol-buffer message carrying one user's bank details (user id, bank name, account,
 * province, city) as five string fields with tags 1 to 5. A caller either passes all five values
 * to the public constructor, or fills a Builder field by field and calls build(), which goes
 * through the private constructor and then setBuilder. equals compares all five fields, and
 * hashCode folds them into a value it caches in the Message base class's hashCode field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdUserBank extends Message {

    /**
     * Declared defaults for absent fields; neither constructor applies them, so a field left unset
     * stays null rather than becoming an empty string.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_BANKNAME = "";
    public static final String DEFAULT_BANKACCOUNT = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_CITY = "";

    private static final long serialVersionUID = 0L;


    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String bankName;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String bankAccount;


    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String province;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String city;




    /**
     * Arguments are positional and all are String, so swapping two compiles but stores the values
     * under the wrong tags.
     */
    public PBAdUserBank(String userId, String bankName, String bankAccount, String province,String city) {
        this.userId = userId;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.province = province;
        this.city = city;
    }

    private PBAdUserBank(Builder builder) {
        this(builder.userId,
                builder.bankName, builder.bankAccount,
                builder.province,builder.city);
        // Only the builder path calls this; a message made through the public constructor never
        // does.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The class is final, so instanceof accepts only this exact type, and it also rejects
        // null.
        if (!(o instanceof PBAdUserBank)) return false;
        PBAdUserBank other = (PBAdUserBank) o;
        return equals(userId, other.userId)
                && equals(bankName, other.bankName)
                && equals(bankAccount, other.bankAccount)
                && equals(province, other.province)
                && equals(city, other.city);
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means not yet computed, so a message whose fields hash to exactly 0,
        // such as one with every field null, recomputes on each call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // Each step multiplies by 37 before adding the next field, so field order matters;
            // userId "a" (hash 97) with the other four fields null gives 97*37^4 = 181793617, and
            // larger inputs wrap silently in int arithmetic.
            result = result * 37 + (bankName != null ? bankName.hashCode() : 0);
            result = result * 37 + (bankAccount != null ? bankAccount.hashCode() : 0);
            result = result * 37 + (province != null ? province.hashCode() : 0);
            result = result * 37 + (city != null ? city.hashCode() : 0);

            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdUserBank> {

        public String userId;
        public String bankName;
        public String bankAccount;
        public String province;
        public String city;



        public Builder() {
        }

        /**
         * Starting from a null message leaves every field null, the same as the empty constructor.
         */
        public Builder(PBAdUserBank message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.bankName = message.bankName;
            this.bankAccount = message.bankAccount;
            this.province = message.province;
            this.city = message.city;



        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder bankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public Builder bankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }


        /**
         * No field is checked here, so any field still null is stored as null in the message.
         */
        @Override
        public PBAdUserBank build() {
            return new PBAdUserBank(this);
        }
    }

}
