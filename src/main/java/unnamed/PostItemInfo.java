/*
 * Declares the author, stats, top flag and title that a post item exposes.
 */
package unnamed;

public interface PostItemInfo {

    RemoteFetcher getAuthor();

    HttpResponseInfo getStats();

    boolean isTop();

    String getTitle();
}
