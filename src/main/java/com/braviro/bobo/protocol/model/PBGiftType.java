/*
 * Holds one gift kind as an immutable Wire message with a type code, a name, a coin amount and an
 * image string. Callers either set a Builder field by field and call build, or copy an existing
 * message into a Builder to change it. The equals and hashCode methods both cover all four fields,
 * so they agree with each other, and the hash is cached once it comes out nonzero.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGiftType extends Message {

    /**
     * These are the default values for each field, but neither constructor applies them, so any
     * field left unset stays null in the built message.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_NAME = "";
    public static final Long DEFAULT_WINCOINS = 0L;
    public static final String DEFAULT_IMAGE = "";
    private static final long serialVersionUID = 0L;

    /**
     * 礼物类型
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer type;

    /**
     * 礼物名称
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String name;

    /**
     * 对应博赢币数
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long winCoins;

    /**
     * 礼物图片
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String image;

    public PBGiftType(Integer type, String name, Long winCoins, String image) {
        this.type = type;
        this.name = name;
        this.winCoins = winCoins;
        this.image = image;
    }

    /**
     * Assigns the builder's fields through the public constructor first and then calls setBuilder,
     * so the final fields are set before the base class receives the builder.
     */
    private PBGiftType(Builder builder) {
        this(builder.type, builder.name, builder.winCoins, builder.image);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGiftType)) return false;
        PBGiftType other = (PBGiftType) o;
        return equals(type, other.type)
                && equals(name, other.name)
                && equals(winCoins, other.winCoins)
                && equals(image, other.image);
    }

    @Override
    public int hashCode() {
        // The cached value in the base hashCode field starts at 0, so a hash that itself works out
        // to 0 is recomputed on every call. For example, type 1 with the other fields null gives
        // 1, then 37, 1369 and finally 50653.
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
            result = result * 37 + (image != null ? image.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGiftType> {

        public Integer type;
        public String name;
        public Long winCoins;
        public String image;

        public Builder() {
        }

        /**
         * Passing a null message gives an empty builder in which every field is null.
         */
        public Builder(PBGiftType message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.name = message.name;
            this.winCoins = message.winCoins;
            this.image = message.image;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder winCoins(Long winCoins) {
            this.winCoins = winCoins;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        @Override
        public PBGiftType build() {
            return new PBGiftType(this);
        }
    }
}
