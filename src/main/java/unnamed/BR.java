package unnamed;

/**
 * The data-binding property ids the bindings compare against; _all (0) stands for every property.
 */
public class BR {
    public static final int _all = 0;
}
