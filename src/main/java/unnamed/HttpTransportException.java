package unnamed;

/**
 * Thrown when an HTTP transport error occurs.
 */
public class HttpTransportException extends java.lang.Exception {

    private static final long serialVersionUID = -6320569206365033676L;
    private int statusCode;
    private String detail;

    public HttpTransportException(Integer statusCode, String detail) {
        // The message always starts with the fixed prefix. For example, status 404 and detail
        // "gone" give "Http Transport error[404] : gone", and two nulls give "Http Transport error
        // : ".
        super(buildMessage(statusCode, detail));
        // A null status is stored as 0, so getStatusCode cannot tell a status of 0 from an absent
        // one.
        this.statusCode = statusCode != null ? statusCode : 0;
        this.detail = detail;
    }

    private static String buildMessage(Integer statusCode, String detail) {
        StringBuilder sb = new StringBuilder();
        sb.append("Http Transport error");
        if (statusCode != null) {
            sb.append("[").append(statusCode).append("]");
        }
        sb.append(" : ");
        if (detail != null) {
            sb.append(detail);
        }
        return sb.toString();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getDetail() {
        return detail;
    }
}
