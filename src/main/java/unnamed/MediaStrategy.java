/*
 * Per-media-type settings for sizing, compression, cropping, storage, naming and retries;
 * QiniuUploader indexes them by mediaType and rejects duplicate types or names.
 */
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

    public int reqWidth;
    public int reqHeight;
    /**
     * Kilobytes; compressFile compares a file's length with maxKb * 1024 bytes.
     */
    public int maxKb;
    public int maxImgCount;

    public CropImageActivity.CropMode cropMode;
    public int mediaType;
    public String mediaTypeName;
    public StorageConfig qiniuConfig;
    public NameGenerator nameGenerator;
    /**
     * When the builder does not set them, one upload attempt and one delete attempt are made.
     */
    @Builder.Default
    public int maxUploadTry = 1;
    @Builder.Default
    public int maxDeleteTry = 1;

    /** The builder names UploadConfigs calls, for the fields they set. */
    public static class MediaStrategyBuilder {
        /**
         * Each alias forwards to the Lombok-made builder setter, so width(800) is the same as
         * reqWidth(800).
         */
        public MediaStrategyBuilder width(int v) { return reqWidth(v); }
        public MediaStrategyBuilder height(int v) { return reqHeight(v); }
        public MediaStrategyBuilder maxSize(int v) { return maxKb(v); }
        public MediaStrategyBuilder maxCount(int v) { return maxImgCount(v); }
        public MediaStrategyBuilder type(int v) { return mediaType(v); }
        public MediaStrategyBuilder name(String v) { return mediaTypeName(v); }
        public MediaStrategyBuilder storageConfig(StorageConfig v) { return qiniuConfig(v); }
    }

    /**
     * Receives the bucket, an eight-digit year-month-day string and the original key, and returns
     * the storage key.
     */
    public static interface NameGenerator {
        String generate(String bucket, String date, String originKey);
    }

}
