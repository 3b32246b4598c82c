/*
 * View contract that receives an Observable result or an error text, and exposes a VoicePlayer.
 */
package unnamed;

import rx.Observable;

public interface ResultView {

    void onResult(Observable observable);

    void onError(String text);

    VoicePlayer getPresenter();
}
