/*
 * Serializable share payload holding a photo, optional text and the chosen group id. As a
 * GroupListener it records the group id when a group is picked, and ShareActivityLauncher sends it
 * as an Intent extra.
 */
package unnamed;

import java.io.Serializable;

public class ShareData
        implements Serializable, GroupListener {

    /**
     * Serialized along with the object, so PhotoInfo must be serializable too.
     */
    private PhotoInfo content;
    private String text;
    private String groupId;

    public ShareData(PhotoInfo page) {
        this.content = page;
    }

    public PhotoInfo getContent() {
        return content;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The group picked to share into. */
    @Override
    public void onGroupSelected(String groupId) {
        this.groupId = groupId;
    }
}
