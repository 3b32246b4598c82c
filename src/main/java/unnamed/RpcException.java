/*
 * Runtime exception for RPC failures that keeps a numeric code and a reason, builds its message
 * from both, and allows an extra detail string to be attached afterwards.
 */
package unnamed;

public class RpcException extends RuntimeException {
    /**
     * Fixed so serialized instances stay compatible when the class changes.
     */
    private static final long serialVersionUID = -2875437994101380406L;
    private int code;
    private String reason;
    private String detail;


    public RpcException(Integer code, String reason) {
        super(buildReason(code, reason));
        // A null code is stored as 0, but buildReason still sees the null and leaves out the
        // bracketed part.
        this.code = code != null ? code : 0;
        this.reason = reason;
    }

    public RpcException(Integer code, String reason, Throwable e) {
        super(buildReason(code, reason), e);
        this.code = code != null ? code : 0;
        this.reason = reason;
    }

    /**
     * Example: code 404 and reason "timeout" give "RPCException: [404] : timeout"; a null code
     * gives "RPCException:  : timeout", and a null reason ends the message at " : ".
     */
    private static String buildReason(Integer code, String reason) {
        StringBuilder builder = new StringBuilder();
        builder.append("RPCException: ");
        if (code != null) {
            builder.append("[").append(code).append("]");
        }
        builder.append(" : ");
        if (reason != null) {
            builder.append(reason);
        }

        return builder.toString();
    }

    /**
     * The detail is not part of the exception message, which is fixed at construction.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }
}
