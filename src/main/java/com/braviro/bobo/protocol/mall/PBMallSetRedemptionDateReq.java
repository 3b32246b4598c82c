/*
 * Carries a request with a start date and an end date held as plain strings, with no parsing or
 * ordering check between them in this class. A Builder collects both strings, and build() passes
 * them through the private constructor into final fields. equals and hashCode compare and combine
 * both values in declaration order, and the hash is cached after the first call.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBMallSetRedemptionDateReq extends Message {

  /**
   * The fields remain null when never set, so these empty-string values are only fallbacks that
   * readers must apply themselves.
   */
  public static final String DEFAULT_STARTDATE = "";
  public static final String DEFAULT_ENDDATE = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String startDate;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String endDate;

  public PBMallSetRedemptionDateReq(String startDate, String endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
  }

  private PBMallSetRedemptionDateReq(PBMallSetRedemptionDateReq.Builder builder) {
    this(builder.startDate, builder.endDate);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBMallSetRedemptionDateReq)) return false;
    PBMallSetRedemptionDateReq o = (PBMallSetRedemptionDateReq) obj;
    return equals(startDate, o.startDate)
        && equals(endDate, o.endDate);
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 cannot be told apart from "not cached", so such a message rehashes on
    // every call; a null date counts as 0 in the sum.
    int result = hashCode;
    if (result == 0) {
      result = startDate != null ? startDate.hashCode() : 0;
      result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBMallSetRedemptionDateReq> {

    public String startDate;
    public String endDate;

    public Builder() {
    }

    public Builder(PBMallSetRedemptionDateReq message) {
      super(message);
      if (message == null) return;
      this.startDate = message.startDate;
      this.endDate = message.endDate;
    }

    public PBMallSetRedemptionDateReq.Builder startDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    public PBMallSetRedemptionDateReq.Builder endDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    @Override
    public PBMallSetRedemptionDateReq build() {
      return new PBMallSetRedemptionDateReq(this);
    }
  }
}
