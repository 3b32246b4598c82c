/*
 * Contract for an Activity-backed video screen: it takes a URL with two int settings, shows
 * loading, title, empty and error states, and supplies its VideoPlayer and an Rx transformer.
 */
package unnamed;

import rx.Observable;
import android.app.Activity;

import com.braviro.bobo.view.VideoPlayer;

public interface VideoView extends ContextProvider<Activity> {

    void showVideo(String videoUrl, int typeFour, int mute);

    void showLoading(boolean show, String msg);

    void showTitle(String title);

    VideoPlayer getVideoPlayer();

    void hideControls();

    <T> Observable.Transformer<T, T> createTransformer();

    void showNetworkError();

    void onVideoPrepared();

    void showEmpty();

    void hideEmpty();
}
