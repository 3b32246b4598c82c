/*
 * Carries a request that confirms a charge later for one user, giving a coin count, an equal
 * amount in yuan and a memo, as an immutable Wire protobuf message. Callers either pass all four
 * values to the public constructor or fill a Builder and call build, which goes through the
 * private constructor. equals and the cached hash cover exactly the four tagged fields, so two
 * messages that differ only in unknown fields compare equal.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBChargeConfirmLaterReq extends Message {

  /**
   * Default values for each field. The constructors store nulls as given and never fill these in,
   * so to equals and hashCode a null field and a default value are different states.
   */
  public static final String DEFAULT_USERNAME = "";
  public static final Long   DEFAULT_WINCOINS = 0L;
  public static final Long   DEFAULT_WINRMB = 0L;
  public static final String DEFAULT_MEMO = "";

  private static final long serialVersionUID = 0L;

  /**
   * 玩家用户名
   */
  @ProtoField(tag = 1, type = STRING)
  public final String userName;

  /**
   * 输赢币数
   */
  @ProtoField(tag = 2, type = UINT64)
  public final Long winCoins;

  /**
   * 等值人民币
   */
  @ProtoField(tag = 3, type = UINT64)
  public final Long winRmb;

  /**
   * 备注信息
   */
  @ProtoField(tag = 4, type = STRING)
  public final String memo;

  /**
   * Values are stored as passed, nulls included. The UINT64 fields live in Long, so a wire value
   * above Long.MAX_VALUE appears in Java as a negative long.
   */
  public PBChargeConfirmLaterReq(String userName, Long winCoins, Long winRmb, String memo) {
    this.userName = userName;
    this.winCoins = winCoins;
    this.winRmb = winRmb;
    this.memo = memo;
  }

  private PBChargeConfirmLaterReq(Builder builder) {
    this(builder.userName, builder.winCoins, builder.winRmb, builder.memo);
    // This call must come after the delegated constructor, because Java requires that call to be
    // first. It lets the base class keep any unknown fields the builder holds.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBChargeConfirmLaterReq)) return false;
    PBChargeConfirmLaterReq other = (PBChargeConfirmLaterReq) o;
    return equals(userName, other.userName)
        && equals(winCoins, other.winCoins)
        && equals(winRmb, other.winRmb)
        && equals(memo, other.memo);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0, such as one with every field null, is recomputed on each call.
    // Example: userName "a" and the rest null give 97, then 3589, 132793 and finally 4913341.
    int result = hashCode;
    if (result == 0) {
      result = userName != null ? userName.hashCode() : 0;
      result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
      result = result * 37 + (winRmb != null ? winRmb.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBChargeConfirmLaterReq> {

    public String userName;
    public Long   winCoins;
    public Long   winRmb;
    public String memo;

    public Builder() {
    }

    public Builder(PBChargeConfirmLaterReq message) {
      super(message);
      if (message == null) return;
      this.userName = message.userName;
      this.winCoins = message.winCoins;
      this.winRmb = message.winRmb;
      this.memo = message.memo;
    }

    /**
     * 玩家用户名
     */
    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    /**
     * 输赢币数
     */
    public Builder winCoins(Long winCoins) {
      this.winCoins = winCoins;
      return this;
    }

    /**
     * 等值人民币
     */
    public Builder winRmb(Long winRmb) {
      this.winRmb = winRmb;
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
    public PBChargeConfirmLaterReq build() {
      return new PBChargeConfirmLaterReq(this);
    }
  }
}
