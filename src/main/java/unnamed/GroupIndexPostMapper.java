/*
 * Shared, stateless Rx mapping function that wraps each PBPost in a new PostStatsViewModel.
 */
package unnamed;

import com.braviro.bobo.protocol.post.PBPost;
import rx.functions.Func1;

public final class GroupIndexPostMapper implements Func1 {
  private static final GroupIndexPostMapper instance = new GroupIndexPostMapper();

  private GroupIndexPostMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override public Object call(Object instance) {
    // A fresh view model is built on every call, and nothing is cached.
    return new PostStatsViewModel((PBPost)instance);
  }
}
