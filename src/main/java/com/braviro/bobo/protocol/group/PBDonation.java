/*
 * Immutable Wire protobuf message carrying two PBWinUser values and an INT32 amount. It is built
 * either through the public constructor or through Builder, whose build() passes the builder's
 * fields to the private constructor and then hands the builder to setBuilder. equals and hashCode
 * compare and hash the same three fields. Any new field has to be added to both constructors, both
 * methods and Builder together.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class PBDonation extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_AMOUNT = 0;

  @ProtoField(tag = 1) public final PBWinUser user;

  @ProtoField(tag = 2) public final PBWinUser receiveUser;

  /**
   * Tags 1 to 3 identify the fields on the wire, so renumbering one breaks reading of data written
   * with the old number. An unset amount stays null, because DEFAULT_AMOUNT is not applied here.
   */
  @ProtoField(tag = 3, type = INT32) public final Integer amount;

  public PBDonation(PBWinUser user, PBWinUser receiveUser, Integer amount) {
    this.user = user;
    this.receiveUser = receiveUser;
    this.amount = amount;
  }

  private PBDonation(Builder builder) {
    this(builder.user, builder.receiveUser, builder.amount);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBDonation)) return false;
    PBDonation o = (PBDonation) other;
    return equals(user, o.user)
        && equals(receiveUser, o.receiveUser)
        && equals(amount, o.amount);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. For
    // example, with user and receiveUser null and amount 5, the steps give 0, then 0, then 0*37+5
    // = 5.
    if (result == 0) {
      result = user != null ? user.hashCode() : 0;
      result = result * 37 + (receiveUser != null ? receiveUser.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBDonation> {

    public PBWinUser user;

    public PBWinUser receiveUser;

    public Integer amount;

    public Builder() {
    }

    public Builder(PBDonation message) {
      super(message);
      if (message == null) return;
      this.user = message.user;
      this.receiveUser = message.receiveUser;
      this.amount = message.amount;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    public Builder receiveUser(PBWinUser receiveUser) {
      this.receiveUser = receiveUser;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public PBDonation build() {
      return new PBDonation(this);
    }
  }
}
