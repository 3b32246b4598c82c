/*
 * Stateless singleton NameGenerator for group post image storage paths. It delegates to
 * UploadConfigs.postImagePath, and UploadConfigs attaches it to the post image strategy.
 */
package unnamed;

final class PostImagePathBuilder implements MediaStrategy.NameGenerator {

    private static final PostImagePathBuilder instance = new PostImagePathBuilder();

    private PostImagePathBuilder() {
    }

    public static MediaStrategy.NameGenerator getInstance() {
        return instance;
    }

    @Override
    public String generate(String serial, String arg, String locator) {
        return UploadConfigs.postImagePath(serial, arg, locator);
    }

}
