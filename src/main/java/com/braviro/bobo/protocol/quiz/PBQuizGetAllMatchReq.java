/*
 * Immutable Wire request that carries one match date as a string and is created either directly or
 * through its Builder.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizGetAllMatchReq extends Message {

  /**
   * Fallback for a matchDate that is absent and therefore null.
   */
  public static final String DEFAULT_MATCHDATE = "";

  /**
   * 日期
   */
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String matchDate;

  private static final long serialVersionUID = 0L;

  /**
   * Stores the date string as given, without parsing it or checking its format.
   */
  public PBQuizGetAllMatchReq(String matchDate) {
    this.matchDate = matchDate;
  }

  private PBQuizGetAllMatchReq(Builder builder) {
    this(builder.matchDate);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetAllMatchReq)) return false;
    PBQuizGetAllMatchReq o = (PBQuizGetAllMatchReq) other;
    return equals(matchDate, o.matchDate);
  }

  @Override
  public int hashCode() {
    // The hash is matchDate's String hash, and it is cached in the inherited field unless it comes
    // out as 0.
    int result = hashCode;
    if (result == 0) {
      result = matchDate != null ? matchDate.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBQuizGetAllMatchReq> {

    public String matchDate;

    public Builder() {
    }

    public Builder(PBQuizGetAllMatchReq message) {
      super(message);
      // A null source leaves matchDate null.
      if (message == null) return;
      this.matchDate = message.matchDate;
    }

    /**
     * 日期
     */
    public Builder matchDate(String matchDate) {
      this.matchDate = matchDate;
      return this;
    }

    @Override
    public PBQuizGetAllMatchReq build() {
      return new PBQuizGetAllMatchReq(this);
    }
  }
}
