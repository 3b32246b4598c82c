/*
 * Immutable single-field message carrying one Boolean, canPlaced, under protobuf tag 1 for Wire
 * encoding. Its builder constructor is private and registers the builder through setBuilder after
 * the field is set. equals and a cached hashCode depend on that one field.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class PBQuizCanMatchBePlacedRsp extends Message {

  public static final Boolean DEFAULT_CANPLACED = false;
  private static final long serialVersionUID = 0L;
  /**
   * 比赛是否可以下注
   */
  @ProtoField(tag = 1, type = Message$Datatype.BOOL)
  public final Boolean canPlaced;

  public PBQuizCanMatchBePlacedRsp(Boolean canPlaced) {
    this.canPlaced = canPlaced;
  }

  private PBQuizCanMatchBePlacedRsp(PBQuizCanMatchBePlacedRsp$Builder builder) {
    this(builder.canPlaced);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizCanMatchBePlacedRsp)) return false;
    PBQuizCanMatchBePlacedRsp o = (PBQuizCanMatchBePlacedRsp) other;
    return equals(canPlaced, o.canPlaced);
  }

  /**
   * true hashes to 1231 and false to 1237. A null flag hashes to 0, which is never cached, so it
   * is recomputed on each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = canPlaced != null ? canPlaced.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
