/*
 * Parses a JSON object string; a JSONException is logged and yields an empty JSONObject, so a
 * parse failure never returns null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * 解析普通json字符串，返回jsonObject
	 */
	public static JSONObject parseJsonObject(String json) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			Logger.logError(e, "execution occurs error:" + e);
			jsonObject = new JSONObject();
		}
		return jsonObject;
	}

}
