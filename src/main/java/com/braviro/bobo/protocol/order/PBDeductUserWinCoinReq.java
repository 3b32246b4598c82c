/*
 * Carries a request to deduct platform coins from one user, with a memo, as an immutable Wire
 * protobuf message with the same field types and tags as the gift deduction request. A Builder
 * gathers the values, and build passes them through the private constructor. No field is checked,
 * so any field left unset arrives as null.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBDeductUserWinCoinReq extends Message {

  public static final String DEFAULT_USERNAME = "";
  /**
   * amount is a signed INT64. The constructor and builder accept any Long, zero and negative
   * values included, with no range check.
   */
  public static final Long   DEFAULT_AMOUNT = 0L;
  public static final String DEFAULT_MEMO = "";

  private static final long serialVersionUID = 0L;

  /**
   * 用户名
   */
  @ProtoField(tag = 1, type = STRING)
  public final String userName;

  /**
   * 扣费平台币数
   */
  @ProtoField(tag = 2, type = INT64)
  public final Long amount;

  /**
   * 备注信息
   */
  @ProtoField(tag = 3, type = STRING)
  public final String memo;

  public PBDeductUserWinCoinReq(String userName, Long amount, String memo) {
    this.userName = userName;
    this.amount = amount;
    this.memo = memo;
  }

  private PBDeductUserWinCoinReq(Builder builder) {
    this(builder.userName, builder.amount, builder.memo);
    // Runs only after this(...), since the delegating call must come first, and lets the base
    // class keep the builder's unknown fields.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBDeductUserWinCoinReq)) return false;
    PBDeductUserWinCoinReq other = (PBDeductUserWinCoinReq) o;
    return equals(userName, other.userName)
        && equals(amount, other.amount)
        && equals(memo, other.memo);
  }

  @Override
  public int hashCode() {
    // 0 marks a hash that has not been cached, so the computation below runs again whenever the
    // real result is 0. A message with only memo "b" set gives 0, then 0, then 98, which is
    // stored.
    int result = hashCode;
    if (result == 0) {
      result = userName != null ? userName.hashCode() : 0;
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBDeductUserWinCoinReq> {

    public String userName;
    public Long   amount;
    public String memo;

    public Builder() {
    }

    public Builder(PBDeductUserWinCoinReq message) {
      super(message);
      if (message == null) return;
      this.userName = message.userName;
      this.amount = message.amount;
      this.memo = message.memo;
    }

    /**
     * 用户名
     */
    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    /**
     * 扣费平台币数
     */
    public Builder amount(Long amount) {
      this.amount = amount;
      return this;
    }

    /**
     * 备注信息
     */
    public Builder memo(String memo) {
      this.memo = memo;
      return this;
    }

    @Override
    public PBDeductUserWinCoinReq build() {
      // build does not reset the builder, so the same builder can produce further messages with
      // its current values.
      return new PBDeductUserWinCoinReq(this);
    }
  }
}
