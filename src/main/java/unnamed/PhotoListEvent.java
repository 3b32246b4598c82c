/*
 * Event carrying a list of PhotoInfo in a public field.
 */
package unnamed;

import java.util.List;

public class PhotoListEvent implements AppEvent {

    public List<PhotoInfo> photos;

    public PhotoListEvent(List<PhotoInfo> photos) {
        this.photos = photos;
    }
}
