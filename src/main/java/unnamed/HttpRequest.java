/*
 * Mutable description of one HTTP request: URL, content type, form parameters, headers, a raw body
 * and a gzip flag. These are set through the setters and read back through the getters. Two
 * requests are equal when their URL and body bytes match; headers, content type, params and the
 * gzip flag do not count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public final class HttpRequest extends SessionHolder {
    private String url;
    private String contentType;
    private Map<String, String> params;
    private ArrayList<Header> headers;
    private byte[] body;
    private boolean gzip;
    public HttpRequest(String url) {
        this.url = url;
        this.headers = new ArrayList<Header>();
        this.params = new HashMap<String, String>();
        // Form URL-encoded stays the content type until setContentType replaces it.
        this.contentType = "application/x-www-form-urlencoded";
    }
    public final String getUrl() {
        return url;
    }
    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }
    /**
     * The first argument is the parameter name. Because params is a map, adding the same name
     * again overwrites the earlier value.
     */
    public final void addParam(String nameValuePair, String value) {
        if (params == null)
            params = new HashMap<String, String>();
        params.put(nameValuePair, value);
    }
    /**
     * Headers keep insertion order and allow duplicates, unlike params.
     */
    public final void addHeader(Header header) {
        headers.add(header);
    }
    public final void setGzip(boolean value) {
        gzip = value;
    }
    public final void setBody(byte[] value) {
        body = value;
    }
    public final String getParam(String key) {
        return params == null ? null : params.get(key);
    }
    public final byte[] getBody() {
        return body;
    }
    public final String getContentType() {
        return contentType;
    }
    /**
     * Returns the field itself, so changes made through the returned list alter this request.
     */
    public final ArrayList<Header> getHeaders() {
        return headers;
    }
    public final boolean isGzip() {
        return gzip;
    }
    @Override
    public final boolean equals(Object arg0) {
        if (this == arg0)
            return true;
        if (arg0 == null)
            return false;
        if (getClass() != arg0.getClass())
            return false;
        final HttpRequest other = (HttpRequest) arg0;
        // Bodies are compared by content with Arrays.equals, so two separate arrays holding the
        // same bytes count as equal.
        if (body == null) {
            if (other.body != null)
                return false;
        } else if (!Arrays.equals(body, other.body))
            return false;
        if (url == null) {
            if (other.url != null)
                return false;
        } else if (!url.equals(other.url))
            return false;
        return true;
    }
    @Override
    public final int hashCode() {
        final int prime = 31;
        // The hash starts from 1, matching equals, which ignores params. The result
        // is 31 + url.hashCode(), or 31 when url is null.
        int result = 1;
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints only the URL and the headers; the header list is rendered by ArrayList's
        // toString, so each Header appears through its own toString.
        return String.format("Url : %s,HttpHeader: %s", url, headers);
    }
}
