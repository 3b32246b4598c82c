/*
 * Serializable holder for string-to-string pairs backed by a HashMap.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StringMap implements Serializable {
    private static final long serialVersionUID = -6098125857367743614L;
    private Map<String, String> value = new HashMap();

    /**
     * Returns null for a missing key.
     */
    public String get(String key) {
        return this.value.get(key);
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public void put(String key, String value) {
        this.value.put(key, value);
    }
}
