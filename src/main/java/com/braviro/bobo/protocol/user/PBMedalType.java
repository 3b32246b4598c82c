/*
 * Immutable Wire protobuf message with three fields: type, an unsigned 64-bit number held in a
 * Long, and name and image as strings. It is made through the three-argument constructor or by
 * setting Builder fields and calling build(). equals compares the three fields, and hashCode folds
 * them with multiplier 37 and caches the result.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBMedalType extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies these defaults, so an unset field is null on the built message.
     */
    public static final Long DEFAULT_TYPE = 0L;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMAGE = "";

    /**
     * Tags 1 to 3 fix each field's identity on the wire, so changing them breaks compatibility
     * with already encoded data.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long type;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String name;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String image;

    public PBMedalType(Long type, String name, String image) {
        this.type = type;
        this.name = name;
        this.image = image;
    }

    /**
     * setBuilder runs after this(...), which must be the first statement.
     */
    private PBMedalType(Builder builder) {
        this(builder.type, builder.name, builder.image);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBMedalType)) return false;
        PBMedalType o = (PBMedalType) other;
        return equals(type, o.type)
                && equals(name, o.name)
                && equals(image, o.image);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: with type = 1L and name and image null, Long.hashCode gives 1, then 1*37+0
            // = 37, then 37*37+0 = 1369, which is cached.
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (image != null ? image.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBMedalType> {

        public Long type;
        public String name;
        public String image;

        public Builder() {
        }

        /**
         * A null message leaves all three builder fields null; otherwise type, name and image are
         * taken over as they are.
         */
        public Builder(PBMedalType message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.name = message.name;
            this.image = message.image;
        }

        public Builder type(Long type) {
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        @Override
        public PBMedalType build() {
            return new PBMedalType(this);
        }
    }

}
