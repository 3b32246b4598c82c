/*
 * Carries a request to charge a user the total price of a gift in platform coins, with a memo, as
 * an immutable Wire protobuf message. Values come from the public constructor, or from Builder
 * setters followed by build. equals and hashCode use exactly the three tagged fields, in tag
 * order, so equal messages always hash alike.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBDeductUserGiftReq extends Message {

  public static final String DEFAULT_USERNAME = "";
  /**
   * amount is a signed INT64, unlike the UINT64 counts in the other requests, so a negative value
   * round-trips as negative. Protobuf encodes a negative value in ten bytes.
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
   * 赠送礼物总价（对应的平台币数）
   */
  @ProtoField(tag = 2, type = INT64)
  public final Long amount;

  /**
   * 备注信息
   */
  @ProtoField(tag = 3, type = STRING)
  public final String memo;

  public PBDeductUserGiftReq(String userName, Long amount, String memo) {
    this.userName = userName;
    this.amount = amount;
    this.memo = memo;
  }

  private PBDeductUserGiftReq(Builder builder) {
    this(builder.userName, builder.amount, builder.memo);
    // Placed after this(...) so the base class receives the builder, and with it any unknown
    // fields, once the three fields are set.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBDeductUserGiftReq)) return false;
    PBDeductUserGiftReq other = (PBDeductUserGiftReq) o;
    return equals(userName, other.userName)
        && equals(amount, other.amount)
        && equals(memo, other.memo);
  }

  @Override
  public int hashCode() {
    // Starts from userName's hash, then multiplies by 37 and adds each next field's hash, treating
    // null as 0. For example, userName "a", amount 5L and memo null give 97, then 3594, then
    // 132978.
    int result = hashCode;
    if (result == 0) {
      result = userName != null ? userName.hashCode() : 0;
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBDeductUserGiftReq> {

    public String userName;
    public Long   amount;
    public String memo;

    public Builder() {
    }

    /**
     * A null message yields an empty builder. Otherwise the three fields are taken over, so
     * setters can change only some of them before build.
     */
    public Builder(PBDeductUserGiftReq message) {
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
     * 赠送礼物总价（对应的平台币数）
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
    public PBDeductUserGiftReq build() {
      return new PBDeductUserGiftReq(this);
    }
  }
}
