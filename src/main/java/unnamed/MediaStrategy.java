package unnamed;

import cn.finalteam.galleryfinal.widget.crop.CropImageActivity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * 图片策略:[裁切策略，尺寸策略，压缩策略，描述符策略]
 */
@Data
@AllArgsConstructor
@Builder
public class MediaStrategy {

    /**
     * Decode target size and file size limit in KB, used when compressing.
     */
    public int reqWidth;
    public int reqHeight;
    public int maxKb;
    public int maxImgCount;

    public CropImageActivity.CropMode cropMode;
    public int mediaType;
    public String mediaTypeName;
    public StorageConfig qiniuConfig;
    public NameGenerator nameGenerator;
    /**
     * Number of attempts for each upload or delete; 1 means a single try with no retry.
     */
    @Builder.Default
    public int maxUploadTry = 1;
    @Builder.Default
    public int maxDeleteTry = 1;

    public static interface NameGenerator {
        String generate(String bucket, String date, String originKey);
    }

}
