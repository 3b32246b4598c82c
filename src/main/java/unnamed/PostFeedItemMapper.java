/*
 * Shared, stateless RxJava Func1 that wraps each PBPost it receives in a new FeedItem.
 */
package unnamed;

import com.braviro.bobo.protocol.post.PBPost;
import rx.functions.Func1;

public final class PostFeedItemMapper
  implements Func1
{
  private static final PostFeedItemMapper INSTANCE = new PostFeedItemMapper();

  private PostFeedItemMapper()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    // Any input that is not a PBPost throws ClassCastException here.
    return new FeedItem((PBPost)paramObject);
  }
}
