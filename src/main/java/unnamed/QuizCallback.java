/*
 * Callback with a result method that takes a sport channel and a completion method that takes no
 * arguments.
 */
package unnamed;

public interface QuizCallback {

    public void onResult(SportChannel sc);

    public void onComplete();
}
