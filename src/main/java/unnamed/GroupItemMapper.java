package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

/**
 * Stateless shared mapper that wraps each PBGroup in a new FeedItem.
 */
public final class GroupItemMapper
  implements Mapper
{
  private static final GroupItemMapper INSTANCE = new GroupItemMapper();

  private GroupItemMapper()
  {
  }

  public static Mapper getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    return new FeedItem((PBGroup)paramObject);
  }
}
