package unnamed;

/**
 * The live room's video source changed: its address and its width and height.
 */
public class VideoInfoEvent {
    public final String path;
    public final int width;
    public final int height;

    public VideoInfoEvent(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
