/*
 * Shared, stateless RxJava Func1 that wraps each PBGroup it receives in a new FeedItem, for use as
 * a map step.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;
import rx.functions.Func1;

public final class GroupItemMapper
  implements Func1
{
  private static final GroupItemMapper INSTANCE = new GroupItemMapper();

  private GroupItemMapper()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    // Any input that is not a PBGroup throws ClassCastException here.
    return new FeedItem((PBGroup)paramObject);
  }
}
