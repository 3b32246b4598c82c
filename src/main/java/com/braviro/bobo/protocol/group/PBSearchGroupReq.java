/*
 * Immutable protobuf request, encoded through the Wire runtime, that carries the filters, paging
 * and sort options of a group search. Callers fill a Builder field by field and call build, which
 * feeds the builder's values to the full constructor and then registers the builder with the base
 * Message. Every field is a nullable boxed value, and a field that is never set stays null because
 * no code here applies the DEFAULT_ constants. equals and hashCode cover all fifteen fields, and
 * the hash is computed once and cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * The tag numbers in the annotations are each field's identity on the wire: they run 1 to 8, 10 to
 * 12 and 20 to 23. Renumbering any of them breaks decoding by peers that use the same schema.
 */
public final class PBSearchGroupReq extends Message {

  /**
   * Default values for an absent field. All are zero, empty or false except DEFAULT_LIMIT, which
   * is 30. Nothing in this class copies them into the fields, so a reader that wants them must put
   * them in place of null itself.
   */
  public static final Integer DEFAULT_GROUPTYPE = 0;
  public static final String DEFAULT_KEYWORD = "";
  /**
   * Collections.emptyList is immutable, so this shared default cannot be altered by code that
   * reads it.
   */
  public static final List<Integer> DEFAULT_TAGS = Collections.emptyList();
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 30;
  public static final String DEFAULT_STARTDATE = "";
  public static final String DEFAULT_ENDDATE = "";
  public static final Boolean DEFAULT_LOCKGROUPONLY = false;
  public static final Boolean DEFAULT_RETURNPAGEINFO = false;
  public static final Integer DEFAULT_ORDERBY = 0;
  public static final Boolean DEFAULT_ISASC = false;
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_GROUPOWNERNAME = "";
  public static final Boolean DEFAULT_ISSINGLE = false;
  public static final Boolean DEFAULT_MATCHCONNECTEDONLY = false;

  private static final long serialVersionUID = 0L;

  /**
   * 分组类型
   */
  @ProtoField(tag = 1, type = UINT32)
  public final Integer groupType;

  /**
   * 关键字搜索
   */
  @ProtoField(tag = 2, type = STRING)
  public final String keyword;

  /**
   * 标签搜索
   */
  @ProtoField(tag = 3, type = UINT32, label = REPEATED)
  public final List<Integer> tags;

  /**
   * 起始位置
   */
  @ProtoField(tag = 4, type = UINT32)
  public final Integer offset;

  /**
   * 每页数量
   */
  @ProtoField(tag = 5, type = UINT32)
  public final Integer limit;

  /**
   * 开始日期
   */
  @ProtoField(tag = 6, type = STRING)
  public final String startDate;

  /**
   * 结束日期
   */
  @ProtoField(tag = 7, type = STRING)
  public final String endDate;

  /**
   * Tag 8 is a boolean with no description in the schema. Like the other fields, it is null unless
   * set.
   */
  @ProtoField(tag = 8, type = BOOL)
  public final Boolean lockGroupOnly;

  /**
   * 是否需要在返回时携带分页信息
   */
  @ProtoField(tag = 10, type = BOOL)
  public final Boolean returnPageInfo;

  /**
   * 排序字段
   */
  @ProtoField(tag = 11, type = INT32)
  public final Integer orderBy;

  /**
   * 是否顺序/升序排序：用于排序时指定顺序：false 降序，true 升序（默认降序）
   */
  @ProtoField(tag = 12, type = BOOL)
  public final Boolean isAsc;

  /**
   * 群组ID
   */
  @ProtoField(tag = 20, type = STRING)
  public final String groupId;

  /**
   * 群主用户名
   */
  @ProtoField(tag = 21, type = STRING)
  public final String groupOwnerName;

  /**
   * 是否只搜索单群，true-只搜索单群，false-搜索所有群
   */
  @ProtoField(tag = 22, type = BOOL)
  public final Boolean isSingle;

  /**
   * 是否只显示匹配的分组
   */
  @ProtoField(tag = 23, type = BOOL)
  public final Boolean matchConnectedOnly;

  /**
   * Public full constructor, and also the end of the Builder path. Fields are stored as given,
   * except tags, which goes through immutableCopyOf instead of being kept directly.
   */
  public PBSearchGroupReq(Integer groupType, String keyword, List<Integer> tags, Integer offset, Integer limit, String startDate, String endDate, Boolean lockGroupOnly, Boolean returnPageInfo, Integer orderBy, Boolean isAsc, String groupId, String groupOwnerName, Boolean isSingle, Boolean matchConnectedOnly) {
    this.groupType = groupType;
    this.keyword = keyword;
    this.tags = immutableCopyOf(tags);
    this.offset = offset;
    this.limit = limit;
    this.startDate = startDate;
    this.endDate = endDate;
    this.lockGroupOnly = lockGroupOnly;
    this.returnPageInfo = returnPageInfo;
    this.orderBy = orderBy;
    this.isAsc = isAsc;
    this.groupId = groupId;
    this.groupOwnerName = groupOwnerName;
    this.isSingle = isSingle;
    this.matchConnectedOnly = matchConnectedOnly;
  }

  /**
   * Java requires the this(...) call to come first, so the builder reaches setBuilder only after
   * every field is assigned. setBuilder is the base Message hook that lets state held by the
   * builder travel with the message.
   */
  private PBSearchGroupReq(Builder builder) {
    this(builder.groupType, builder.keyword, builder.tags, builder.offset, builder.limit, builder.startDate, builder.endDate, builder.lockGroupOnly, builder.returnPageInfo, builder.orderBy, builder.isAsc, builder.groupId, builder.groupOwnerName, builder.isSingle, builder.matchConnectedOnly);
    setBuilder(builder);
  }

  /**
   * Two requests are equal when every field matches, each pair compared through the base class
   * helper. The && chain stops at the first mismatch, and because the class is final, instanceof
   * admits only this exact type.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBSearchGroupReq)) return false;
    PBSearchGroupReq o = (PBSearchGroupReq) other;
    return equals(groupType, o.groupType)
        && equals(keyword, o.keyword)
        && equals(tags, o.tags)
        && equals(offset, o.offset)
        && equals(limit, o.limit)
        && equals(startDate, o.startDate)
        && equals(endDate, o.endDate)
        && equals(lockGroupOnly, o.lockGroupOnly)
        && equals(returnPageInfo, o.returnPageInfo)
        && equals(orderBy, o.orderBy)
        && equals(isAsc, o.isAsc)
        && equals(groupId, o.groupId)
        && equals(groupOwnerName, o.groupOwnerName)
        && equals(isSingle, o.isSingle)
        && equals(matchConnectedOnly, o.matchConnectedOnly);
  }

  @Override
  public int hashCode() {
    // hashCode is the base class cache, and 0 means not yet computed. A request whose real hash is
    // 0 is recomputed on every call and gives the same result each time.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with a null field adding 0.
      // Example with groupType 1, keyword null and tags an empty list (list hash 1): 1, then 37,
      // then 37*37 + 1 = 1370. Later steps keep multiplying and may wrap around int.
      result = groupType != null ? groupType.hashCode() : 0;
      result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
      // Unlike the other fields, a null tags list adds 1 here, not 0.
      result = result * 37 + (tags != null ? tags.hashCode() : 1);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
      result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
      result = result * 37 + (lockGroupOnly != null ? lockGroupOnly.hashCode() : 0);
      result = result * 37 + (returnPageInfo != null ? returnPageInfo.hashCode() : 0);
      result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
      result = result * 37 + (isAsc != null ? isAsc.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (groupOwnerName != null ? groupOwnerName.hashCode() : 0);
      result = result * 37 + (isSingle != null ? isSingle.hashCode() : 0);
      result = result * 37 + (matchConnectedOnly != null ? matchConnectedOnly.hashCode() : 0);
      // Stored so later calls return at once. The fields are final, so the cached value cannot go
      // stale.
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable companion used to assemble a request. Its public fields mirror the message's and can
   * also be set directly, bypassing the setters.
   */
  public static final class Builder extends Message.Builder<PBSearchGroupReq> {

    public Integer groupType;
    public String keyword;
    public List<Integer> tags;
    public Integer offset;
    public Integer limit;
    public String startDate;
    public String endDate;
    public Boolean lockGroupOnly;
    public Boolean returnPageInfo;
    public Integer orderBy;
    public Boolean isAsc;
    public String groupId;
    public String groupOwnerName;
    public Boolean isSingle;
    public Boolean matchConnectedOnly;

    public Builder() {
    }

    /**
     * Starts a builder from an existing request, for edits that keep the other fields.
     * super(message) runs before the null check, and a null message leaves every field null. tags
     * is passed through copyOf, unlike the plain assignments of the other fields.
     */
    public Builder(PBSearchGroupReq message) {
      super(message);
      if (message == null) return;
      this.groupType = message.groupType;
      this.keyword = message.keyword;
      this.tags = copyOf(message.tags);
      this.offset = message.offset;
      this.limit = message.limit;
      this.startDate = message.startDate;
      this.endDate = message.endDate;
      this.lockGroupOnly = message.lockGroupOnly;
      this.returnPageInfo = message.returnPageInfo;
      this.orderBy = message.orderBy;
      this.isAsc = message.isAsc;
      this.groupId = message.groupId;
      this.groupOwnerName = message.groupOwnerName;
      this.isSingle = message.isSingle;
      this.matchConnectedOnly = message.matchConnectedOnly;
    }

    /**
     * 分组类型
     */
    public Builder groupType(Integer groupType) {
      this.groupType = groupType;
      return this;
    }

    /**
     * 关键字搜索
     */
    public Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
    }

    /**
     * 标签搜索
     */
    public Builder tags(List<Integer> tags) {
      // This is the only setter that processes its argument: the list passes through checkForNulls
      // before it is stored.
      this.tags = checkForNulls(tags);
      return this;
    }

    /**
     * 起始位置
     */
    public Builder offset(Integer offset) {
      // offset and the other UINT32 fields are held in a signed Java Integer. Under the protobuf
      // mapping of uint32 onto int, a negative value is sent as its unsigned 32-bit counterpart.
      this.offset = offset;
      return this;
    }

    /**
     * 每页数量
     */
    public Builder limit(Integer limit) {
      // No bounds are checked. A null limit stays null in the message rather than taking
      // DEFAULT_LIMIT of 30.
      this.limit = limit;
      return this;
    }

    /**
     * 开始日期
     */
    public Builder startDate(String startDate) {
      // Dates are plain strings. Nothing here checks their format or that startDate comes before
      // endDate.
      this.startDate = startDate;
      return this;
    }

    /**
     * 结束日期
     */
    public Builder endDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder lockGroupOnly(Boolean lockGroupOnly) {
      this.lockGroupOnly = lockGroupOnly;
      return this;
    }

    /**
     * 是否需要在返回时携带分页信息
     */
    public Builder returnPageInfo(Boolean returnPageInfo) {
      this.returnPageInfo = returnPageInfo;
      return this;
    }

    /**
     * 排序字段
     */
    public Builder orderBy(Integer orderBy) {
      // orderBy is INT32, the only signed number type in this request, so negative values are
      // carried as they are.
      this.orderBy = orderBy;
      return this;
    }

    /**
     * 是否顺序/升序排序：用于排序时指定顺序：false 降序，true 升序（默认降序）
     */
    public Builder isAsc(Boolean isAsc) {
      this.isAsc = isAsc;
      return this;
    }

    /**
     * 群组ID
     */
    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    /**
     * 群主用户名
     */
    public Builder groupOwnerName(String groupOwnerName) {
      this.groupOwnerName = groupOwnerName;
      return this;
    }

    /**
     * 是否只搜索单群，true-只搜索单群，false-搜索所有群
     */
    public Builder isSingle(Boolean isSingle) {
      this.isSingle = isSingle;
      return this;
    }

    /**
     * 是否只显示匹配的分组
     */
    public Builder matchConnectedOnly(Boolean matchConnectedOnly) {
      this.matchConnectedOnly = matchConnectedOnly;
      return this;
    }

    /**
     * Performs no validation. Any field left unset, including tags, reaches the constructor as
     * null.
     */
    @Override
    public PBSearchGroupReq build() {
      return new PBSearchGroupReq(this);
    }
  }
}
