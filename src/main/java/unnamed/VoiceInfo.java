/*
 * Serializable voice record with a local file path, an uploaded storage key and a width. Lombok
 * generates the accessors, but mediaType has no setter and keeps TYPE_CHAT_VOICE.
 */
package unnamed;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class VoiceInfo  implements Serializable {
    @Setter(AccessLevel.NONE)
    private int mediaType = ImageType.TYPE_CHAT_VOICE.getValue();
    /**
     * 本地文件路径
     */
    private String localPath;
    /**
     * 上传后七牛key
     */
    private String qiniuKey;
    private int width = 0;

}
