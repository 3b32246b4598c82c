package unnamed;

import com.braviro.bobo.protocol.post.PBPost;

/**
 * Stateless shared mapper that wraps each PBPost in a new FeedItem.
 */
public final class PostFeedItemMapper
  implements Mapper
{
  private static final PostFeedItemMapper INSTANCE = new PostFeedItemMapper();

  private PostFeedItemMapper()
  {
  }

  public static Mapper getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    return new FeedItem((PBPost)paramObject);
  }
}
