/*
 * Upload progress of one photo; QiniuUploader posts it with progress capped at 0.95 while bytes
 * flow, then 1.0 on success, always with fromImage true.
 */
package unnamed;

public class PhotoProgressEvent implements AppEvent {

    public final boolean fromImage;
    public final PhotoInfo item;
    public final double progress;

    public PhotoProgressEvent(PhotoInfo item, double progress, boolean fromImage) {
        this.item = item;
        this.progress = progress;
        this.fromImage = fromImage;
    }

    @Override
    public String toString() {
        return "PhotoProgressEvent{" +
                "fromImage=" + fromImage +
                ", item=" + item +
                ", progress=" + progress +
                '}';
    }
}
