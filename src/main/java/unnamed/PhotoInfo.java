package unnamed;

import java.io.File;
import java.io.Serializable;

import lombok.Data;

/**
 * A picked photo on its way to the server (chat images, post photos, avatars): the local file, where it belongs
 * (group, chat, session) and its upload state; the uploaded file's key and URLs once it is up.
 */
@Data
public class PhotoInfo implements Serializable {
    /** An ImageType value: which upload strategy (bucket, size) takes this photo. */
    private int mediaType = ImageType.TYPE_CHAT_IMG.getValue();
    private int type;
    /** 本地文件路径 */
    private String path;
    private String photoName;
    private String photoId;
    private String itemId;
    private String localId;
    private int sessionId;
    private String groupId;
    private String chatId;
    /** 上传后七牛key */
    private String key;
    private String remoteUrl;
    private String thumbUrl;
    private String largeUrl;
    private int width;
    private int height;
    private boolean original;
    private boolean checked;
    private boolean editable;
    private boolean qrCode;
    private boolean cancelled;
    private boolean finished;
    private boolean handled;
    private int uploadTry;
    private long timestamp;

    /** The file name of the photo: the name given, else the last part of its path. */
    public String getPhotoName() {
        return photoName != null || path == null ? photoName : new File(path).getName();
    }
}
