package unnamed;

/**
 * The layout of the list footer (LoadingFooter); 0 keeps common_list_footer. An app sets it
 * before the first footer is created.
 */
public class FooterConfig {
    public static int layoutRes;
}
