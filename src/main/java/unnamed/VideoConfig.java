package unnamed;

/**
 * The video volume read at start (UserSession.initVideoVolume).
 */
public class VideoConfig {
    public static float initialVideoVolume;
}
