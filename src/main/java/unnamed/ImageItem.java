package unnamed;

import java.io.Serializable;

/**
 * One image of a post: its stored path, the thumbnail and original URLs built from it, and whether it is shown.
 */
public class ImageItem implements Serializable {
    private String thumbnailUrl;
    private String originalUrl;
    private String path;
    private boolean enabled;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
