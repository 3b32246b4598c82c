/*
 * Immutable Wire response that carries one 32-bit group total and is built either directly or
 * through its Builder.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizCancelMatchRsp extends Message {

  /**
   * Fallback used when totalGroups is absent and the field is null.
   */
  public static final Integer DEFAULT_TOTALGROUPS = 0;

  /**
   * 总组数
   */
  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer totalGroups;

  private static final long serialVersionUID = 0L;

  public PBQuizCancelMatchRsp(Integer totalGroups) {
    this.totalGroups = totalGroups;
  }

  private PBQuizCancelMatchRsp(Builder builder) {
    this(builder.totalGroups);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizCancelMatchRsp)) return false;
    PBQuizCancelMatchRsp o = (PBQuizCancelMatchRsp) other;
    return equals(totalGroups, o.totalGroups);
  }

  @Override
  public int hashCode() {
    // Integer.hashCode returns the value itself, so a totalGroups of 5 hashes to 5. A null or 0
    // total hashes to 0, which is never cached, so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = totalGroups != null ? totalGroups.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBQuizCancelMatchRsp> {

    public Integer totalGroups;

    public Builder() {
    }

    public Builder(PBQuizCancelMatchRsp message) {
      super(message);
      if (message == null) return;
      this.totalGroups = message.totalGroups;
    }

    /**
     * 总组数
     */
    public Builder totalGroups(Integer totalGroups) {
      this.totalGroups = totalGroups;
      return this;
    }

    /**
     * Each call returns a new message that holds the builder's current totalGroups.
     */
    @Override
    public PBQuizCancelMatchRsp build() {
      return new PBQuizCancelMatchRsp(this);
    }
  }
}
