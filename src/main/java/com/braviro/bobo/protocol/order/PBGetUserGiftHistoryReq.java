/*
 * Immutable Wire protobuf request holding a user id, a paging window (offset, limit) and three
 * numeric filters for a gift history query. Callers fill the nested Builder and call build, which
 * passes the builder's values to the public field constructor; after that the message's fields
 * never change. equals and hashCode both cover all six fields, and hashCode stores its result in
 * the inherited hashCode field so later calls reuse it.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetUserGiftHistoryReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies these defaults: a field left unset stays null, so readers must
     * substitute the default themselves.
     */
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final Integer DEFAULT_FILTERGIFTTYPE = 0;
    public static final Integer DEFAULT_FILTERTRANSTYPE = 0;

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * UINT32 values are held in a signed Integer, so a value above 2147483647 read from the wire
     * shows up here as a negative number.
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer offset;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer limit;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer dateType;

    /**
     * Tags are wire identifiers, not positions: no field uses tag 5, so this fifth field is
     * encoded under tag 6.
     */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer filterGiftType;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer filterTransType;

    public PBGetUserGiftHistoryReq(String userId, Integer offset, Integer limit, Integer dateType, Integer filterGiftType, Integer filterTransType) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
        this.dateType = dateType;
        this.filterGiftType = filterGiftType;
        this.filterTransType = filterTransType;
    }

    private PBGetUserGiftHistoryReq(Builder builder) {
        this(builder.userId, builder.offset, builder.limit, builder.dateType, builder.filterGiftType, builder.filterTransType);
        // Runs after the field copy so the Message base can take over the builder's unknown fields
        // as well.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGetUserGiftHistoryReq)) return false;
        PBGetUserGiftHistoryReq other = (PBGetUserGiftHistoryReq) o;
        // Message's equals helper is null-safe, so two null fields count as equal; the class is
        // final, so instanceof cannot admit a subclass.
        return equals(userId, other.userId)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(dateType, other.dateType)
                && equals(filterGiftType, other.filterGiftType)
                && equals(filterTransType, other.filterTransType);
    }

    @Override
    public int hashCode() {
        // 0 means "not computed yet", so a message whose fields are all null or hash to 0 (userId
        // null, every Integer 0) is rehashed on each call. Example: userId null, offset 1, others
        // null gives 0, 1, 37, 1369, 50653, 1874161. Overflow wraps silently.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
            result = result * 37 + (filterGiftType != null ? filterGiftType.hashCode() : 0);
            result = result * 37 + (filterTransType != null ? filterTransType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserGiftHistoryReq> {

        public String userId;
        public Integer offset;
        public Integer limit;
        public Integer dateType;
        public Integer filterGiftType;
        public Integer filterTransType;

        public Builder() {
            super();
        }

        public Builder(PBGetUserGiftHistoryReq message) {
            super(message);
            // A null source yields an empty builder with every field null.
            if (message == null) return;
            this.userId = message.userId;
            this.offset = message.offset;
            this.limit = message.limit;
            this.dateType = message.dateType;
            this.filterGiftType = message.filterGiftType;
            this.filterTransType = message.filterTransType;
        }

        /**
         * Each setter accepts null to clear a field and returns this so calls can be chained.
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder dateType(Integer dateType) {
            this.dateType = dateType;
            return this;
        }

        public Builder filterGiftType(Integer filterGiftType) {
            this.filterGiftType = filterGiftType;
            return this;
        }

        public Builder filterTransType(Integer filterTransType) {
            this.filterTransType = filterTransType;
            return this;
        }

        @Override
        public PBGetUserGiftHistoryReq build() {
            // The message keeps references to the builder's String and Integer values, which are
            // immutable, so changing the builder afterwards leaves messages already built
            // unchanged.
            return new PBGetUserGiftHistoryReq(this);
        }
    }

}
