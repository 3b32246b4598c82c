/*
 * Immutable Wire message holding two uint32 limits, one for weekends and one for workdays, built
 * directly or through its Builder.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBPwConfig extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Both defaults are 0, but the constructor keeps null for an unset limit instead of using
     * them.
     */
    public static final Integer DEFAULT_WEEKENDLIMIT = 0;
    public static final Integer DEFAULT_WORKDAYLIMIT = 0;
    /**
     * uint32 in a Java Integer: a limit above 2147483647 would read as negative here.
     */
    @ProtoField(tag = 1, type = UINT32)
    public final Integer weekendLimit;
    @ProtoField(tag = 2, type = UINT32)
    public final Integer workdayLimit;

    public PBPwConfig(Integer weekendLimit, Integer workdayLimit) {
        this.weekendLimit = weekendLimit;
        this.workdayLimit = workdayLimit;
    }

    private PBPwConfig(Builder builder) {
        this(builder.weekendLimit, builder.workdayLimit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof PBPwConfig)) {
            return false;
        }

        PBPwConfig config = (PBPwConfig) o;

        return equals(weekendLimit, config.weekendLimit) && equals(workdayLimit, config.workdayLimit);
    }

    @Override
    public int hashCode() {
        int hashCode_ = hashCode;
        if (hashCode_ == 0) {
            // Example: weekendLimit 2 and workdayLimit 5 give 2 * 37 + 5 = 79, while 5 and 2 give
            // 5 * 37 + 2 = 187, so the order of the two limits matters.
            hashCode_ = (weekendLimit != null ? weekendLimit.hashCode() : 0) * 37;
            hashCode_ = hashCode_ + (workdayLimit != null ? workdayLimit.hashCode() : 0);
            hashCode = hashCode_;
        }

        return hashCode_;
    }

    public static final class Builder extends Message.Builder<PBPwConfig> {

        public Integer weekendLimit;
        public Integer workdayLimit;

        public Builder() {
        }

        /**
         * Copies both limits from a message so one can be changed and rebuilt.
         */
        public Builder(PBPwConfig message) {
            super(message);
            if (message != null) {
                this.weekendLimit = message.weekendLimit;
                this.workdayLimit = message.workdayLimit;
            }
        }

        public Builder weekendLimit(Integer weekendLimit) {
            this.weekendLimit = weekendLimit;
            return this;
        }

        /**
         * Each setter returns the same builder so calls can be chained before build().
         */
        public Builder workdayLimit(Integer workdayLimit) {
            this.workdayLimit = workdayLimit;
            return this;
        }

        @Override
        public PBPwConfig build() {
            return new PBPwConfig(this);
        }
    }
}
