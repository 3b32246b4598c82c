/*
 * Two constants naming where an image can be taken from.
 */
package unnamed;

public enum ImageSource {
    CAMERA, GALLERY
}
