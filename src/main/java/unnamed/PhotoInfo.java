package unnamed;

import java.io.Serializable;

import lombok.Data;

/**
 * A picked photo on its way to the server (chat images, post photos, avatars): the local file, where it belongs
 * (group, chat, session), how it is to be compressed, and its upload state; the uploaded file's key and URLs once
 * it is up. Callers of the upload path name some fields otherwise; those names are kept below as aliases.
 */
@Data
public class PhotoInfo implements Serializable {
    /** An ImageType value: which upload strategy (bucket, size) takes this photo. */
    private int type = ImageType.TYPE_CHAT_IMG.getValue();
    /** 本地文件路径 */
    private String path;
    private String compressedPath;
    private String name;
    private String photoId;
    private String localId;
    private String tag;
    private int sessionId;
    private String groupId;
    private String chatId;
    /** 上传后七牛key */
    private String key;
    private String url;
    private String thumbUrl;
    private String largeUrl;
    private int width;
    private int height;
    private boolean compress = true;
    private int quality;
    private int maxSize;
    private boolean original;
    private boolean checked;
    private boolean editable;
    private boolean qrCode;
    private boolean cancelled;
    private boolean uploading;
    private boolean uploaded;
    private boolean uploadFailed;
    private boolean finished;
    private boolean handled;
    private int tryCount;
    private long time;

    public int getMediaType() {
        return type;
    }

    public void setPrefix(int type) {
        this.type = type;
    }

    /** The file name of the photo: the name given, else the last part of its path. */
    public String getPhotoName() {
        return name != null || path == null ? name : new java.io.File(path).getName();
    }

    public void setPhotoName(String name) {
        this.name = name;
    }

    public String getPhotoPath() {
        return path;
    }

    public void setId(String photoId) {
        this.photoId = photoId;
    }

    public void setTimestamp(long time) {
        this.time = time;
    }

    public String getUploadedUrl() {
        return url;
    }

    public boolean isUploadFinished() {
        return finished;
    }

    /**
     * Whether the upload should look for a QR code in the picture (MediaUploadService): a local
     * file not yet marked as one.
     */
    public boolean needsQrCheck() {
        return !qrCode && path != null && !path.isEmpty();
    }
}
