/*
 * Immutable request carrying an isLock flag, a group, an integer lockReason and a lockMemo, each
 * bound to a protobuf tag for Wire encoding. The first two fields are labelled REQUIRED, and
 * PBLockGroupReq$Builder.build() checks them. The public constructor calls no such check and
 * stores whatever it receives. equals and hashCode cover all four fields, and the hash is cached
 * after its first computation.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

public final class PBLockGroupReq extends Message {

  /**
   * Neither constructor substitutes these defaults.
   */
  public static final Boolean DEFAULT_ISLOCK = false;
  public static final Integer DEFAULT_LOCKREASON = 0;
  public static final String DEFAULT_LOCKMEMO = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message$Datatype.BOOL, label = Message$Label.REQUIRED)
  public final Boolean isLock;
  @ProtoField(tag = 2, label = Message$Label.REQUIRED)
  public final PBGroup group;
  @ProtoField(tag = 3, type = Message$Datatype.INT32)
  public final Integer lockReason;
  @ProtoField(tag = 4, type = Message$Datatype.STRING)
  public final String lockMemo;

  public PBLockGroupReq(Boolean isLock, PBGroup group, Integer lockReason, String lockMemo) {
    this.isLock = isLock;
    this.group = group;
    this.lockReason = lockReason;
    this.lockMemo = lockMemo;
  }

  PBLockGroupReq(PBLockGroupReq$Builder builder) {
    this(builder.isLock, builder.group, builder.lockReason, builder.lockMemo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBLockGroupReq)) return false;
    PBLockGroupReq o = (PBLockGroupReq) other;
    return equals(isLock, o.isLock)
      && equals(group, o.group)
      && equals(lockReason, o.lockReason)
      && equals(lockMemo, o.lockMemo);
  }

  /**
   * Example: isLock true contributes 1231. A null group then gives 45547, a null lockReason gives
   * 1685239, and a null lockMemo gives 62353843.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = isLock != null ? isLock.hashCode() : 0;
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (lockReason != null ? lockReason.hashCode() : 0);
      result = result * 37 + (lockMemo != null ? lockMemo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
