package unnamed;

/**
 * An HTTP answer of the app's server that is no success (the code when there is one).
 */
public class ServerException extends Exception {

    public ServerException() {
        super("\u670d\u52a1\u5668\u5f02\u5e38");
    }

    public ServerException(int code) {
        super("\u670d\u52a1\u5668\u5f02\u5e38(" + code + ")");
    }
}
