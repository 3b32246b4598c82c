/*
 * Shared, stateless RxJava Func1 that wraps each PBSystemPostConfig it receives in a new FeedItem.
 */
package unnamed;

import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import rx.functions.Func1;

public final class SystemPostConfigItemMapper
  implements Func1
{
  private static final SystemPostConfigItemMapper INSTANCE = new SystemPostConfigItemMapper();

  private SystemPostConfigItemMapper()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    // Any input that is not a PBSystemPostConfig throws ClassCastException here.
    return new FeedItem((PBSystemPostConfig)paramObject);
  }
}
