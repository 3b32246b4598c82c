/*
 * Shared, stateless Rx mapping function that builds a new PostStatsViewModel from each emitted
 * PBPost.
 */
package unnamed;

import com.braviro.bobo.protocol.post.PBPost;
import rx.functions.Func1;

public final class GroupIndexPostModelMapper implements Func1 {
  private static final GroupIndexPostModelMapper instance = new GroupIndexPostModelMapper();

  private GroupIndexPostModelMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override public Object call(Object instance) {
    // The input must be a PBPost, or the cast throws ClassCastException.
    return new PostStatsViewModel((PBPost)instance);
  }
}
