package unnamed;

/** Same callback as RequestResultListener, under the name the repository screens use. */
public interface RequestCallback extends RequestResultListener {
}
