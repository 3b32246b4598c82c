/*
 * Event carrying one PhotoInfo in a public, reassignable field.
 */
package unnamed;

public class PhotoSelectEvent implements AppEvent {
    public PhotoInfo photoInfo;

    public PhotoSelectEvent(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
    }
}
