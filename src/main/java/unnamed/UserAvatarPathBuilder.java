/*
 * Stateless singleton NameGenerator for user avatar storage paths. It delegates to
 * UploadConfigs.userAvatarPath, and UploadConfigs attaches it to the user avatar strategy.
 */
package unnamed;

final class UserAvatarPathBuilder implements MediaStrategy.NameGenerator {

    private static final UserAvatarPathBuilder instance = new UserAvatarPathBuilder();

    private UserAvatarPathBuilder() {
    }

    public static MediaStrategy.NameGenerator getInstance() {
        return instance;
    }

    @Override
    public String generate(String serial, String arg, String locator) {
        return UploadConfigs.userAvatarPath(serial, arg, locator);
    }

}
