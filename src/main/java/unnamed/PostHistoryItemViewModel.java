package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.protocol.post.PBPost;

/**
 * One row of the post history: the post, its author's name and its text.
 */
public class PostHistoryItemViewModel extends BaseObservable {
    public final PBPost post;

    public PostHistoryItemViewModel(PBPost post) {
        this.post = post;
    }

    public String getNameText() {
        return post.user == null ? "" : NullSafe.nullToEmpty(post.user.userName);
    }

    public String getContentText() {
        return NullSafe.nullToEmpty(post.text);
    }
}
