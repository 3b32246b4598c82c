/*
 * Wire protobuf message holding a repeated list of PBConfig entries. The constructor passes the
 * list through the base class's immutableCopyOf, and the builder setter passes it through
 * checkForNulls; both are library helpers for repeated fields. Equality and the cached hash use
 * the list's own equals and hashCode.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBConfigList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBConfig> DEFAULT_CONFIGS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBConfig.class)
  public final List<PBConfig> configs;

  public PBConfigList(List<PBConfig> configs) {
    this.configs = immutableCopyOf(configs);
  }

  private PBConfigList(Builder builder) {
    this(builder.configs);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBConfigList)) return false;
    return equals(configs, ((PBConfigList) o).configs);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Unlike the single-value messages, a null list hashes to 1, not 0. An empty list also
      // hashes to 1 by the List contract.
      result = configs != null ? configs.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBConfigList> {

    public List<PBConfig> configs;

    public Builder() {
    }

    public Builder(PBConfigList message) {
      super(message);
      if (message == null) return;
      this.configs = copyOf(message.configs);
    }
    public Builder configs(List<PBConfig> configs) {
      // checkForNulls screens the list before it is stored, whereas the Builder(message)
      // constructor takes the list through copyOf instead.
      this.configs = checkForNulls(configs);
      return this;
    }
    @Override
    public PBConfigList build() {
      return new PBConfigList(this);
    }
  }
}
