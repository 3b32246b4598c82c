/*
 * Builds the QiniuUploader's upload rules: one MediaStrategy for each upload kind, setting target
 * size, size and count limits, crop mode, storage config and a path generator. Avatar and post
 * rules use the default token with storage name "bobo"; chat image and chat voice use the chat
 * token with "bobochat". Each path builder class calls back into the matching static path method
 * here, so a storage layout is changed in that method alone.
 */
package unnamed;

import cn.finalteam.galleryfinal.widget.crop.CropImageActivity;

import com.braviro.bobo.AppContext;

import java.util.ArrayList;
import java.util.List;

public class UploadConfigs {

    /**
     * Builds fresh strategies on each call and passes the list of five to
     * QiniuUploader.getInstance().init, returning its result.
     */
    public static QiniuUploader createUploadConfig() {
        List<MediaStrategy> configs = new ArrayList<>();

        //user
        MediaStrategy userAvatar = createUserAvatarConfig();
        configs.add(userAvatar);

        //group
        MediaStrategy groupAvatar = createGroupAvatarConfig();
        configs.add(groupAvatar);

        //topic
        MediaStrategy postImage = createPostImageConfig();
        configs.add(postImage);

        //chat
        MediaStrategy chatImage = createChatImageConfig();
        configs.add(chatImage);

        MediaStrategy mediaVoice = createChatVoiceConfig();
        configs.add(mediaVoice);

        return QiniuUploader.getInstance().init("YOUR_QINIU_ACCESS_KEY", "YOUR_QINIU_SECRET_KEY", configs);
    }

    private static StorageConfig defaultTokenProvider() {
        // Reads qiniuDefaultToken from config on each call, so rules built later use the token
        // current at that time.
        return StorageConfigImpl.create(AppContext.component().configManager().getConfig().qiniuDefaultToken, "bobo");
    }

    private static StorageConfigImpl chatTokenProvider() {
        return StorageConfigImpl.create(AppContext.component().configManager().getConfig().qiniuChatToken, "bobochat");
    }

    //用户头像
    private static MediaStrategy createUserAvatarConfig() {
        // A single 180x180 square-cropped image. The strategy's type is the enum's int value and
        // its name the constant's name, here 2 and TYPE_USER_AVATAR.
        return MediaStrategy.builder()
                .width(180)
                .height(180)
                .maxSize(50)
                .maxCount(1)
                .cropMode(CropImageActivity.CropMode.SQUARE)
                .type(ImageType.TYPE_USER_AVATAR.getValue())
                .name(ImageType.TYPE_USER_AVATAR.name())
                .storageConfig(defaultTokenProvider())
                .nameGenerator(UserAvatarPathBuilder.getInstance())
                .build();
    }

    /**
     * Example: serial "s", arg "7" and local "x" give "s/image/user/avatar/7/ua_x.jpg". No part is
     * checked, and a null part appears as the text null.
     */
    static String userAvatarPath(final String serial, final String arg, final String local) {
        return serial + "/image/user/avatar/" + arg + "/ua_" + local + ".jpg";
    }

    //群组头像
    private static MediaStrategy createGroupAvatarConfig() {
        return MediaStrategy.builder()
                .width(1080)
                .height(1080)
                .maxSize(200)
                .maxCount(1)
                .cropMode(CropImageActivity.CropMode.SQUARE)
                .type(ImageType.TYPE_GROUP_AVATAR.getValue())
                .name(ImageType.TYPE_GROUP_AVATAR.name())
                .storageConfig(defaultTokenProvider())
                .nameGenerator(GroupAvatarPathBuilder.getInstance())
                .build();
    }

    static String groupAvatarPath(final String serial, final String arg, final String local) {
        return serial + "/image/group/avatar/" + arg + "/ga_" + local + ".jpg";
    }

    //话题图片
    private static MediaStrategy createPostImageConfig() {
        // Post and chat images allow up to nine per upload with no crop, while avatars allow one
        // and are square-cropped.
        return MediaStrategy.builder()
                .width(1080)
                .height(1080)
                .maxSize(200)
                .maxCount(9)
                .cropMode(CropImageActivity.CropMode.NONE)
                .type(ImageType.TYPE_POST_IMG.getValue())
                .name(ImageType.TYPE_POST_IMG.name())
                .storageConfig(defaultTokenProvider())
                .nameGenerator(PostImagePathBuilder.getInstance())
                .build();
    }

    static String postImagePath(final String serial, final String arg, final String local) {
        return serial + "/image/group/post/" + arg + "/post_" + local + ".jpg";
    }

    //聊天图片
    private static MediaStrategy createChatImageConfig() {
        return MediaStrategy.builder()
                .width(1080)
                .height(1080)
                .maxSize(200)
                .maxCount(9)
                .cropMode(CropImageActivity.CropMode.NONE)
                .type(ImageType.TYPE_CHAT_IMG.getValue())
                .name(ImageType.TYPE_CHAT_IMG.name())
                .storageConfig(chatTokenProvider())
                .nameGenerator(ChatImagePathBuilder.getInstance())
                .build();
    }

    static String chatImagePath(final String serial, final String arg, final String local) {
        return serial + "/image/group/chat/" + arg + "/chat_" + local + ".jpg";
    }

    //聊天语音
    private static MediaStrategy createChatVoiceConfig() {
        // Voice sets no width, height, size limit, count limit or crop mode; it sets only type 4,
        // its name, the chat storage config and the path generator.
        return MediaStrategy.builder()
                .type(ImageType.TYPE_CHAT_VOICE.getValue())
                .name(ImageType.TYPE_CHAT_VOICE.name())
                .storageConfig(chatTokenProvider())
                .nameGenerator(ChatVoicePathBuilder.getInstance())
                .build();
    }

    static String chatVoicePath(final String serial, final String arg, final String local) {
        // Same layout as the image paths but under voice/ with the .sound extension, for example
        // "s/voice/group/chat/7/chat_x.sound".
        return serial + "/voice/group/chat/" + arg + "/chat_" + local + ".sound";
    }

}
