package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.protocol.post.PBPost;

/**
 * One row of the post history: the post, its author's name and its text.
 */
public class PostItemViewModel2 extends BaseObservable {
    public final PBPost post;

    public PostItemViewModel2(PBPost post) {
        this.post = post;
    }

    public String getNameText() {
        return post.user == null ? "" : NullSafe.nullToEmpty(post.user.userName);
    }

    public String getContentText() {
        return NullSafe.nullToEmpty(post.text);
    }
}
