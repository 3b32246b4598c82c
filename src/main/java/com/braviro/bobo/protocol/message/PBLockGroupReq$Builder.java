/*
 * Collects an isLock flag, a group, a lockReason code and a lockMemo through chained setters.
 * isLock and group carry the REQUIRED label on PBLockGroupReq, and build() runs the inherited
 * checkRequiredFields before constructing the request.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBGroup;
import com.squareup.wire.Message$Builder;

public final class PBLockGroupReq$Builder extends Message$Builder<PBLockGroupReq> {

  public Boolean isLock;
  public PBGroup group;
  public Integer lockReason;
  public String lockMemo;

  public PBLockGroupReq$Builder() {
  }

  public PBLockGroupReq$Builder(PBLockGroupReq message) {
    super(message);
    if (message == null) return;
    this.isLock = message.isLock;
    this.group = message.group;
    this.lockReason = message.lockReason;
    this.lockMemo = message.lockMemo;
  }

  public PBLockGroupReq$Builder isLock(Boolean isLock) {
    this.isLock = isLock;
    return this;
  }

  public PBLockGroupReq$Builder group(PBGroup group) {
    this.group = group;
    return this;
  }

  public PBLockGroupReq$Builder lockReason(Integer lockReason) {
    this.lockReason = lockReason;
    return this;
  }

  public PBLockGroupReq$Builder lockMemo(String lockMemo) {
    this.lockMemo = lockMemo;
    return this;
  }

  @Override
  public PBLockGroupReq build() {
    // This runs before construction, so a failing check stops build() before any PBLockGroupReq
    // exists.
    checkRequiredFields();
    return new PBLockGroupReq(this);
  }
}
