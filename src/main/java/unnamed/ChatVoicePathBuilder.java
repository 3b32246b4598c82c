/*
 * Stateless singleton NameGenerator for chat voice storage paths. It delegates to
 * UploadConfigs.chatVoicePath, and UploadConfigs attaches it to the chat voice strategy.
 */
package unnamed;

final class ChatVoicePathBuilder implements MediaStrategy.NameGenerator {

    private static final ChatVoicePathBuilder instance = new ChatVoicePathBuilder();

    private ChatVoicePathBuilder() {
    }

    public static MediaStrategy.NameGenerator getInstance() {
        return instance;
    }

    @Override
    public String generate(String serial, String arg, String locator) {
        return UploadConfigs.chatVoicePath(serial, arg, locator);
    }

}
