package unnamed;

/**
 * The drawable shown while an image loads and when it fails.
 */
public final class ImageDefaults {
    public static final int PLACEHOLDER = R.drawable.ic_core_img_loading;

    private ImageDefaults() {
    }
}
