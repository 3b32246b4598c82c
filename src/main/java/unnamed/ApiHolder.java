package unnamed;

import java.io.IOException;

public class ApiHolder {
    private static cnm cachedClient;

    /**
     * Built on first use, then reused by every parse call.
     */
    private static cnm getClient() {
        if(cachedClient == null) {
            cnm client = new cnm.a().a();
            cachedClient = client;
            return client;
        } else {
            return cachedClient;
        }
    }

    public static <T> T parse(String params, Class<T> clz) {
        T data = null;
        cnd service = getClient().a(clz);
        try {
            // On IOException the trace is printed and null is returned.
            data = (T) service.a(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }
}
