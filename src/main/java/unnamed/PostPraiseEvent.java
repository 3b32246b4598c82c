/*
 * AppEvent carrying a PBPost in a mutable field; toString labels it mPBPost.
 */
package unnamed;

import com.braviro.bobo.protocol.post.PBPost;

public class PostPraiseEvent implements AppEvent {
    public PBPost post;

    public PostPraiseEvent(PBPost post) {
        this.post = post;
    }

    @Override
    public String toString() {
        return "PostPraiseEvent{" +
                "mPBPost=" + post +
                '}';
    }

}
