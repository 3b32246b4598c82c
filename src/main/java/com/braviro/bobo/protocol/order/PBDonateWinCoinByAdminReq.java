/*
 * Carries an admin request to move coins from a sending user to a receiving user, with a coin
 * count and a memo, as an immutable Wire protobuf message. Values go either into the four-argument
 * constructor or into the Builder, whose build hands them to the private constructor. Both user
 * names are plain strings, so nothing here stops them being equal or null. equals and the cached
 * hash cover the same four fields in tag order.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBDonateWinCoinByAdminReq extends Message {

  public static final String DEFAULT_SENDUSERNAME    = "";
  public static final String DEFAULT_RECEIVEUSERNAME = "";
  /**
   * winCoins is UINT64 held in a Long, so wire values above Long.MAX_VALUE show up as negative
   * numbers in Java.
   */
  public static final Long   DEFAULT_WINCOINS        = 0L;
  public static final String DEFAULT_MEMO            = "";

  private static final long serialVersionUID = 0L;

  /**
   * 发送用户
   */
  @ProtoField(tag = 1, type = STRING)
  public final String sendUserName;

  /**
   * 接收用户
   */
  @ProtoField(tag = 2, type = STRING)
  public final String receiveUserName;

  /**
   * 输赢币数
   */
  @ProtoField(tag = 3, type = UINT64)
  public final Long winCoins;

  /**
   * 备注信息
   */
  @ProtoField(tag = 4, type = STRING)
  public final String memo;

  /**
   * The argument order follows tags 1 to 4. Sender and receiver are both Strings, so swapping them
   * still compiles.
   */
  public PBDonateWinCoinByAdminReq(String sendUserName, String receiveUserName, Long winCoins, String memo) {
    this.sendUserName = sendUserName;
    this.receiveUserName = receiveUserName;
    this.winCoins = winCoins;
    this.memo = memo;
  }

  private PBDonateWinCoinByAdminReq(Builder builder) {
    this(builder.sendUserName, builder.receiveUserName, builder.winCoins, builder.memo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBDonateWinCoinByAdminReq)) return false;
    PBDonateWinCoinByAdminReq other = (PBDonateWinCoinByAdminReq) o;
    return equals(sendUserName, other.sendUserName)
        && equals(receiveUserName, other.receiveUserName)
        && equals(winCoins, other.winCoins)
        && equals(memo, other.memo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Order matters here. The sender's hash goes in first and is multiplied by 37 three times,
      // so swapping sender and receiver normally changes the hash. This matches equals, which also
      // treats the two fields as distinct.
      result = sendUserName != null ? sendUserName.hashCode() : 0;
      result = result * 37 + (receiveUserName != null ? receiveUserName.hashCode() : 0);
      result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBDonateWinCoinByAdminReq> {

    public String sendUserName;
    public String receiveUserName;
    public Long   winCoins;
    public String memo;

    public Builder() {
    }

    /**
     * Starts from an existing message so that one field, for example receiveUserName, can be
     * changed before build. A null message gives an empty builder.
     */
    public Builder(PBDonateWinCoinByAdminReq message) {
      super(message);
      if (message == null) return;
      this.sendUserName = message.sendUserName;
      this.receiveUserName = message.receiveUserName;
      this.winCoins = message.winCoins;
      this.memo = message.memo;
    }

    /**
     * 发送用户
     */
    public Builder sendUserName(String sendUserName) {
      this.sendUserName = sendUserName;
      return this;
    }

    /**
     * 接收用户
     */
    public Builder receiveUserName(String receiveUserName) {
      this.receiveUserName = receiveUserName;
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
     * 备注信息
     */
    public Builder memo(String memo) {
      this.memo = memo;
      return this;
    }

    @Override
    public PBDonateWinCoinByAdminReq build() {
      return new PBDonateWinCoinByAdminReq(this);
    }
  }
}
