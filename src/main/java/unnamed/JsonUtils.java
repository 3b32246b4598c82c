package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
  /**
   * Every value must be a JSON string. Malformed JSON returns null rather than an empty map.
   */
  public static Map<String, String> toMap(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);

      // Convert to Map
      Map<String, String> stringMap = new HashMap<>();
      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        // Loop through all the keys and add to Hashmap as Key Value pair
        String key = keys.next();
        String value = (String) jsonObject.get(key);
        stringMap.put(key, value);
      }
      return stringMap;
    } catch (JSONException e) {
      return null;
    }
  }
}
