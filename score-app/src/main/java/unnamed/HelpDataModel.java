package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Help texts of the score app ("Help", kind: "12" about HTML, "13" "netInfo^sysInfo^hiddenText", list kinds
 * "title^text!..." with "$$1" at the end when more pages follow, "15" the statement text) and a small reply cache.
 */
public class HelpDataModel {
    private final Map<String, String> cache = new HashMap<String, String>();
    private final Map<String, Long> times = new HashMap<String, Long>();
    final List<String[]> items = new ArrayList<String[]>();
    int page = 1;

    /** The help text of a kind; the reply's apiName is the kind. */
    public void request(RequestResultListener l, String kind) {
        new RequestTask(l, 0, "", kind, RequestTask.query("help", kind, "page", "" + page)).execute();
    }

    /** The list items (title, text). */
    public List<String[]> getItems() { return items; }

    /** Parses a list page. */
    public void parseList(String result) {
        items.clear();
        String body = result.endsWith("$$1") ? result.substring(0, result.length() - 3) : result;
        for (String rec : body.split("!")) {
            String[] f = rec.split("\\^", -1);
            if (f.length >= 2) items.add(new String[] {f[0], f[1]});
        }
    }

    /** Parses the statement: one item holding the whole text. */
    public void parseStatement(String result) {
        items.clear();
        items.add(new String[] {"", result});
    }

    boolean fresh(String key, long seconds) {
        Long t = times.get(key);
        return t != null && System.currentTimeMillis() - t < seconds * 1000;
    }

    String cached(String key) { return cache.get(key); }

    void store(String key, String value) {
        cache.put(key, value);
        times.put(key, System.currentTimeMillis());
    }
}
