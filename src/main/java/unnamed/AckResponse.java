/*
 * Holds a server acknowledgement: a result code, an optional message and an optional object of
 * extra values. It is built either directly or by parsing a JSON string whose keys "r", "m" and
 * "v" carry those three parts. The value getters read from the extra object and fall back to null
 * or false when it is absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AckResponse {
    /*
     resultCode: 操作结果
     message: 如果resultCode不是success的时候，操作失败的错误消息
     */
    int resultCode;
    String message;
    private JSONObject values = null;

    public AckResponse() {

    }

    public AckResponse(int resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    /**
     * A missing "r" leaves resultCode 0 and a missing "m" leaves message null. A "v" that is
     * absent or not an object leaves values null, so both getters return their defaults. Malformed
     * JSON throws JSONException from the JSONObject constructor.
     */
    public AckResponse(String jsonString) throws JSONException {
        Logger.logDebug("call AckResponse(): json = [%s]", jsonString);
        JSONObject json = new JSONObject(jsonString);
        resultCode = json.optInt("r", 0);
        this.message = json.optString("m", null);
        values = json.optJSONObject("v");
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null when there is no values object or the key is missing; optString turns a number
     * or boolean into its text form.
     */
    public String getValue(String paramName) throws JSONException {
        return values != null ? values.optString(paramName, null) : null;
    }

    public boolean getBoolean(String audioLive) throws JSONException {
        return values != null ? values.optBoolean(audioLive, false) : false;
    }

    @Override
    public String toString() {
        return "AckResponse{" +
                "resultCode=" + resultCode +
                ", message='" + message + '\'' +
                ", values=" + values +
                '}';
    }
}
