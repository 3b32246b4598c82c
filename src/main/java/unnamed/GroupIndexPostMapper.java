package unnamed;

import com.braviro.bobo.protocol.post.PBPost;

public final class GroupIndexPostMapper implements dgv {
  private static final GroupIndexPostMapper instance = new GroupIndexPostMapper();

  private GroupIndexPostMapper() {
  }

  public static dgv instance() {
    return instance;
  }

  /**
   * Creates a new PostStatsViewModel per PBPost; no model is reused across calls.
   */
  @Override public Object call(Object instance) {
    return new PostStatsViewModel((PBPost)instance);
  }
}
