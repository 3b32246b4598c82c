/*
 * Wire protobuf enum of article locations, such as group rules, privacy and service agreement,
 * with AT_DEFAULT as 0; getValue gives each constant's wire number.
 */
package com.braviro.bobo.protocol.article;

import com.squareup.wire.ProtoEnum;

public enum PBArticleLocation implements ProtoEnum {
  AT_DEFAULT(0),
  AT_GROUP_RULE(1),
  AT_PRIVACY(2),
  AT_SERVICE_AGREEMENT(3);

  private final int value;

  private PBArticleLocation(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
