/*
 * Turns JSON text into an instance of a given class through one Moshi instance that is created on
 * first use and then shared. On an IOException it prints the stack trace and returns null.
 */
package unnamed;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public class ApiHolder {
    private static Moshi cachedClient;

    /**
     * Builds the Moshi on the first call and hands back the cached one after that.
     */
    private static Moshi getClient() {
        if(cachedClient == null) {
            Moshi client = new Moshi.Builder().build();
            cachedClient = client;
            return client;
        } else {
            return cachedClient;
        }
    }

    public static <T> T parse(String params, Class<T> clz) {
        T data = null;
        JsonAdapter service = getClient().adapter(clz);
        try {
            data = (T) service.fromJson(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }
}
