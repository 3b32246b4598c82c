/*
 * Immutable Wire protobuf request holding an audit id and an int32 status, assembled through the
 * nested Builder or the public constructor. Field-by-field null-safe equality and a lazily cached
 * hash over the two fields let decoded instances be compared or used as map keys.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAuditUserIncomeReq extends Message {

    public static final String DEFAULT_AUDITID = "";
    /**
     * Protobuf default for status. The status field itself stays null when it is unset, so readers
     * must treat null the same as this default.
     */
    public static final Integer DEFAULT_STATUS = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String auditId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer status;

    public PBAuditUserIncomeReq(String auditId, Integer status) {
        this.auditId = auditId;
        this.status = status;
    }

    private PBAuditUserIncomeReq(Builder builder) {
        this(builder.auditId, builder.status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAuditUserIncomeReq)) return false;
        PBAuditUserIncomeReq o = (PBAuditUserIncomeReq) other;
        return equals(auditId, o.auditId)
                && equals(status, o.status);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = auditId != null ? auditId.hashCode() : 0;
            // Worked hash: with auditId null and status 5, result is 0 * 37 +
            // Integer.valueOf(5).hashCode() = 5. That nonzero value is cached for later calls.
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAuditUserIncomeReq> {

        public String auditId;
        public Integer status;

        public Builder() {
        }

        /**
         * Copies both fields from an existing request so a caller can derive a changed one, for
         * example new Builder(req).status(1).build(). A null message leaves the builder empty.
         */
        public Builder(PBAuditUserIncomeReq message) {
            super(message);
            if (message == null) return;
            this.auditId = message.auditId;
            this.status = message.status;
        }

        public Builder auditId(String auditId) {
            this.auditId = auditId;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public PBAuditUserIncomeReq build() {
            return new PBAuditUserIncomeReq(this);
        }
    }

}
