package unnamed;

/** Posted when the online config (RemoteConfig's values) has changed. */
public class UmengConfigChangeEvent implements AppEvent {
}
