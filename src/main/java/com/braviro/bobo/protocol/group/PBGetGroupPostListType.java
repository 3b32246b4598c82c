/*
 * Wire protobuf enum of four constants numbered 0 to 3. getValue, not the declaration order,
 * supplies the number sent on the wire.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGetGroupPostListType implements ProtoEnum {
  GET_GROUP_POST_ALL(0),
  GET_GROUP_POST_FREE(1),
  GET_GROUP_POST_PAID(2),
  GET_GROUP_POST_DELETE(3);

  private final int value;

  private PBGetGroupPostListType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
