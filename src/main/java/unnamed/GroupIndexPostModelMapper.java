package unnamed;

import com.braviro.bobo.protocol.post.PBPost;

public final class GroupIndexPostModelMapper implements dgv {
  private static final GroupIndexPostModelMapper instance = new GroupIndexPostModelMapper();

  private GroupIndexPostModelMapper() {
  }

  public static dgv instance() {
    return instance;
  }

  /**
   * Same mapping as the other post-stats mapper: one new PostStatsViewModel per PBPost.
   */
  @Override public Object call(Object instance) {
    return new PostStatsViewModel((PBPost)instance);
  }
}
