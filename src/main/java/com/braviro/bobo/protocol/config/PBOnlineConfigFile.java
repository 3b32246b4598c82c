/*
 * Wire protobuf message pairing a file name with its text content, both optional strings. Builder
 * collects the two fields, and build() passes them to the private constructor, which also hands
 * the builder to setBuilder. Equality and hashing compare both fields.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBOnlineConfigFile extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FILENAME = "";
  public static final String DEFAULT_CONTENT = "";

  /**
   * Tags 1 and 2 fix the wire layout. The defaults above are not applied by the constructor.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String fileName;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String content;

  public PBOnlineConfigFile(String fileName, String content) {
    this.fileName = fileName;
    this.content = content;
  }

  private PBOnlineConfigFile(Builder builder) {
    this(builder.fileName, builder.content);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBOnlineConfigFile)) return false;
    PBOnlineConfigFile other = (PBOnlineConfigFile) o;
    return equals(fileName, other.fileName)
        && equals(content, other.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = fileName != null ? fileName.hashCode() : 0;
      // Example: a fileName hash f with null content gives f*37. Because of the multiplier,
      // swapping the two fields' values usually changes the hash.
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBOnlineConfigFile> {

    public String fileName;

    public String content;

    public Builder() {
    }

    public Builder(PBOnlineConfigFile message) {
      super(message);
      // A null message gives an empty builder with both fields null.
      if (message == null) return;
      this.fileName = message.fileName;
      this.content = message.content;
    }
    public Builder fileName(String fileName) {
      this.fileName = fileName;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public PBOnlineConfigFile build() {
      return new PBOnlineConfigFile(this);
    }
  }
}
