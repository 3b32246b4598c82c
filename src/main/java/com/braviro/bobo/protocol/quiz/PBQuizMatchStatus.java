/*
 * Quiz match states mapped to protobuf enum numbers 1 to 3; getValue returns that number, not the
 * ordinal.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

public enum PBQuizMatchStatus implements ProtoEnum {
  QUIZ_NOT_CALCULATED(1),
  QUIZ_CALCULATED(2),
  QUIZ_CANCEL(3);

  private final int value;

  private PBQuizMatchStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
