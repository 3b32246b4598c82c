/*
 * Splits a query string on '&' and '=' into a map, and a null query gives an empty map. For
 * "a=1&b&c=2=3" the result is {a=1, c=2}: b has no value and is skipped, and only the text between
 * the first and second '=' is kept. Values are not URL-decoded, and a later duplicate key wins.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class QueryParser {
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            String[] split = query.split("&");
            if (split != null && split.length != 0)
                for (String s : split) {
                    String[] split1 = s.split("=");
                    String key = (split1.length > 0 ? split1[0] : null);
                    String value = (split1.length > 1 ? split1[1] : null);
                    if ((key != null) && (value != null)) {
                        params.put(key, value);
                    }
                }
        }
        return params;
    }
}
