/*
 * Event carrying one PhotoInfo; toString prints it as PhotoCompleteEvent{photoInfo=...} for
 * logging.
 */
package unnamed;

public class PhotoCompleteEvent implements AppEvent {

    public final PhotoInfo photoInfo;

    public PhotoCompleteEvent(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    @Override
    public String toString() {
        return "PhotoCompleteEvent{" +
                "photoInfo=" + photoInfo +
                '}';
    }
}
