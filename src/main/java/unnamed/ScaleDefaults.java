/*
 * Holds one mutable app-wide float ratio, defaulting to 0.1.
 */
package unnamed;

public class ScaleDefaults {

    public static float ratio = 0.1f;
}
