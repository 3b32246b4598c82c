/*
 * Shared, stateless Rx mapping function that wraps each emitted PBPost in a new PostViewModel,
 * building one object per element.
 */
package unnamed;

import com.braviro.bobo.protocol.post.PBPost;
import rx.functions.Func1;

public final class PostModelMapper implements Func1 {
  private static final PostModelMapper instance = new PostModelMapper();

  private PostModelMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override public Object call(Object instance) {
    return new PostViewModel((PBPost)instance);
  }
}
