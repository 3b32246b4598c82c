package unnamed;

/**
 * Stateless singleton that builds the group avatar path through UploadConfigs.groupAvatarPath.
 */
final class GroupAvatarPathBuilder implements MediaStrategy.NameGenerator {

    private static final GroupAvatarPathBuilder instance = new GroupAvatarPathBuilder();

    private GroupAvatarPathBuilder() {
    }

    public static MediaStrategy.NameGenerator getInstance() {
        return instance;
    }

    @Override
    public String generate(String serial, String arg, String locator) {
        return UploadConfigs.groupAvatarPath(serial, arg, locator);
    }

}
