/*
 * Stateless singleton NameGenerator for chat image storage paths. It delegates to
 * UploadConfigs.chatImagePath, and UploadConfigs attaches it to the chat image strategy.
 */
package unnamed;

final class ChatImagePathBuilder implements MediaStrategy.NameGenerator {

    private static final ChatImagePathBuilder instance = new ChatImagePathBuilder();

    private ChatImagePathBuilder() {
    }

    public static MediaStrategy.NameGenerator getInstance() {
        return instance;
    }

    @Override
    public String generate(String serial, String arg, String locator) {
        return UploadConfigs.chatImagePath(serial, arg, locator);
    }

}
