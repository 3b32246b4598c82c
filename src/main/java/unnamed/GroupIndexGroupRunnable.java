/*
 * Deferred task that, when run, shows one captured group through GroupIndexActivity$1's static
 * method. It runs on whichever thread calls run, because nothing here posts it elsewhere.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity$1;
import com.braviro.bobo.protocol.group.PBGroup;

public final class GroupIndexGroupRunnable implements Runnable {
  private final PBGroup group;

  private GroupIndexGroupRunnable(PBGroup group) {
    this.group = group;
  }

  public static Runnable create(PBGroup group) {
    return new GroupIndexGroupRunnable(group);
  }

  @Override public void run() {
    GroupIndexActivity$1.showGroup(this.group);
  }
}
