/*
 * Wire protobuf enum of content kinds, text and image, numbered from 1 with no 0 constant;
 * getValue returns that number.
 */
package com.braviro.bobo.protocol.article;

import com.squareup.wire.ProtoEnum;

public enum PBArticleContentType implements ProtoEnum {
  ACT_TEXT(1),
  /**
   * 图片资源
   */
  ACT_IMAGE(2);

  private final int value;

  private PBArticleContentType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
