/*
 * Response message holding a single check result as a plain int32 field, built directly or through
 * the nested Builder.
 */
package com.braviro.bobo.protocol.redpack;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRedPackCheckRsp extends Message {

  /**
   * The default 0 is the same number as the value of PBRedPackCheckResult.RED_PACK_READY.
   */
  public static final Integer DEFAULT_CHECKRESULT = 0;

  private static final long serialVersionUID = 0L;
  /**
   * The field is an Integer rather than the enum type, so any int can be stored; nothing here
   * limits it to the values 0 to 3.
   */
  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer checkResult;

  public PBRedPackCheckRsp(Integer checkResult) {
    this.checkResult = checkResult;
  }

  private PBRedPackCheckRsp(Builder builder) {
    this(builder.checkResult);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRedPackCheckRsp)) return false;
    PBRedPackCheckRsp o = (PBRedPackCheckRsp) other;
    return equals(checkResult, o.checkResult);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A checkResult of 3 hashes to 3. A result of 0 or null leaves the cache at 0, so the hash
      // is recomputed on each call.
      result = checkResult != null ? checkResult.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBRedPackCheckRsp> {

    public Integer checkResult;

    public Builder() {
    }

    public Builder(PBRedPackCheckRsp message) {
      super(message);
      if (message == null) return;
      this.checkResult = message.checkResult;
    }

    public Builder checkResult(Integer checkResult) {
      this.checkResult = checkResult;
      return this;
    }

    @Override
    public PBRedPackCheckRsp build() {
      return new PBRedPackCheckRsp(this);
    }
  }
}
