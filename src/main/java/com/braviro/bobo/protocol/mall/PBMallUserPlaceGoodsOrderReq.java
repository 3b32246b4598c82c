/*
 * Carries a request from a user to order a goods item, holding a user message and a goods message
 * as two nested Wire fields. The Builder gathers both values, and build() routes them through the
 * private constructor into final fields. equals and hashCode depend on each nested message's own
 * equality and hash.
 */
package com.braviro.bobo.protocol.mall;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBMallUserPlaceGoodsOrderReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * With no type given in the annotation, the field's nested message type is taken from its
   * declared class.
   */
  @ProtoField(tag = 1)
  public final PBWinUser user;

  @ProtoField(tag = 2)
  public final PBMallGoods goods;

  public PBMallUserPlaceGoodsOrderReq(PBWinUser user, PBMallGoods goods) {
    this.user = user;
    this.goods = goods;
  }

  private PBMallUserPlaceGoodsOrderReq(PBMallUserPlaceGoodsOrderReq.Builder builder) {
    this(builder.user, builder.goods);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBMallUserPlaceGoodsOrderReq)) return false;
    PBMallUserPlaceGoodsOrderReq o = (PBMallUserPlaceGoodsOrderReq) obj;
    return equals(user, o.user)
        && equals(goods, o.goods);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = user != null ? user.hashCode() : 0;
      result = result * 37 + (goods != null ? goods.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBMallUserPlaceGoodsOrderReq> {

    public PBWinUser user;
    public PBMallGoods goods;

    public Builder() {
    }

    /**
     * The copy holds the same user and goods instances as the source message rather than new ones;
     * a null source leaves an empty builder.
     */
    public Builder(PBMallUserPlaceGoodsOrderReq message) {
      super(message);
      if (message == null) return;
      this.user = message.user;
      this.goods = message.goods;
    }

    public PBMallUserPlaceGoodsOrderReq.Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    public PBMallUserPlaceGoodsOrderReq.Builder goods(PBMallGoods goods) {
      this.goods = goods;
      return this;
    }

    @Override
    public PBMallUserPlaceGoodsOrderReq build() {
      return new PBMallUserPlaceGoodsOrderReq(this);
    }
  }
}
