package unnamed;

/**
 * Data binding's property ids as the binding classes read them; 0 stands for a change of every property.
 */
public class BR {
    public static final int _all = 0;
}
