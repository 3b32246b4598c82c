package unnamed;

import com.braviro.bobo.protocol.post.PBPost;

public final class PostModelMapper implements dgv {
  private static final PostModelMapper instance = new PostModelMapper();

  private PostModelMapper() {
  }

  public static dgv instance() {
    return instance;
  }

  /**
   * Builds a new PostViewModel per call; non-PBPost input throws ClassCastException.
   */
  @Override public Object call(Object instance) {
    return new PostViewModel((PBPost)instance);
  }
}
