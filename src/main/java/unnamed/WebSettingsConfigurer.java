package unnamed;

/**
 * Another name of {@link UiUtils} (pull-to-refresh set-up, web settings, group role texts...), which some screens call
 * it by.
 */
public class WebSettingsConfigurer extends UiUtils {
}
