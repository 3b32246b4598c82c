package unnamed;

import com.braviro.bobo.protocol.config.PBSystemPostConfig;

/**
 * Stateless shared mapper that wraps each PBSystemPostConfig in a new FeedItem.
 */
public final class SystemPostConfigItemMapper
  implements Mapper
{
  private static final SystemPostConfigItemMapper INSTANCE = new SystemPostConfigItemMapper();

  private SystemPostConfigItemMapper()
  {
  }

  public static Mapper getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    return new FeedItem((PBSystemPostConfig)paramObject);
  }
}
