package unnamed;

/** Pref keys of the score app. */
public class PrefKeys {
    /** The followed ids of the current client. */
    public static String followKey() { return AppConfig.clientType == 2 ? "ShareKey_Follow_Lq" : "ShareKey_Follow_Zq"; }
}
