/*
 * Shared, stateless RxJava Func1 that returns whatever GroupsMainFragment.isGroupHomeConfigBridge
 * returns for each PBSystemPostConfig it receives.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import rx.functions.Func1;

public final class GroupsMainConfigMapper
  implements Func1
{
  private static final GroupsMainConfigMapper INSTANCE = new GroupsMainConfigMapper();

  private GroupsMainConfigMapper()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    // A non-PBSystemPostConfig value throws ClassCastException here.
    return GroupsMainFragment.isGroupHomeConfigBridge((PBSystemPostConfig)paramObject);
  }
}
