package unnamed;

import java.io.Serializable;

/**
 * Serializable so it can travel as an Intent extra. Writing it needs PhotoInfo to be serializable
 * too.
 */
public class ShareData
        implements Serializable {

    private PhotoInfo content;
    private String text;

    public ShareData(PhotoInfo page) {
        this.content = page;
    }

    public PhotoInfo getContent() {
        return content;
    }

    public void setText(String text) {
        this.text = text;
    }
}
