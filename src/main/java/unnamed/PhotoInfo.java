package unnamed;

import java.io.File;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A picked or shared photo on its way to the upload store: where it lies (the original file, then its compressed
 * copy), where it went (the uploaded key/url), what it belongs to (group, chat, ImageType) and the upload state.
 */
@Getter
@Setter
@ToString
public class PhotoInfo implements Serializable {
    private String photoId;
    private String groupId;
    private String chatId;
    private int sessionId;
    /** The picked file; {@link #getPath()} gives the compressed copy once there is one. */
    private String photoPath;
    private String compressedPath;
    /** Name of the compressed file and of the cached record. */
    private String name;
    /** What the upload returned (the stored key), or a url to show. */
    private String url;
    private String thumbUrl;
    private int type;
    private long time;
    private int width;
    private int height;
    private int tryCount;
    private int maxSize;
    private int quality;
    private int prefix;
    private boolean handled;
    private boolean finished;
    private boolean uploading;
    private boolean uploaded;
    private boolean uploadFailed;
    private boolean cancelled;
    private boolean qrCode;
    private boolean checked;
    private boolean compress;
    private boolean original;

    /** The file to show or upload: the compressed copy when made, else the picked file. */
    public String getPath() {
        return compressedPath != null ? compressedPath : photoPath;
    }

    public void setPath(String path) {
        this.photoPath = path;
    }

    public String getLocalPath() {
        return getPath();
    }

    public String getImagePath() {
        return getPath();
    }

    public String getName() {
        return name != null || photoPath == null ? name : new File(photoPath).getName();
    }

    public void setKey(String key) {
        this.name = key;
    }

    public void setTag(String tag) {
        this.name = tag;
    }

    public String getUploadedUrl() {
        return url;
    }

    public void setLargeUrl(String largeUrl) {
        this.url = largeUrl;
    }

    public boolean isUploadFinished() {
        return finished;
    }

    /** Chat images are checked for QR codes before they are sent. */
    public boolean needsQrCheck() {
        return type == ImageType.TYPE_CHAT_IMG.getValue();
    }
}
