/*
 * Wraps ApiService for callers. The constructor builds Retrofit over the given OkHttpClient and
 * base URL. Each public method picks an endpoint, often by sport type, fills in its parameters and
 * hands the Observable to subscribe, where the request runs on the io scheduler and the
 * ResultSubscriber gets the body on the Android main thread. getImmediateScore and
 * getImmediateObbs report a sport type they have no endpoint for through onFailure instead of
 * throwing, and three methods return the Subscription so callers can cancel.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBSportType;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Actions;
import rx.android.schedulers.AndroidSchedulers;

public class HttpMethods {
    private Retrofit retrofit;
    private ApiService api;

    private String serverUrl;
    private OkHttpClient client;

    /**
     * tag is only logged.
     */
    public HttpMethods(int tag, String serverUrl, OkHttpClient client) {
        Logger.logInfo("init HttpMethods, tag:%s, type:%s, mServerURL:%s", "AppEnv", tag, serverUrl);
        this.serverUrl = serverUrl;
        this.client = client;
        initRetrofit();
    }

    private void initRetrofit() {
        // The scalars converter lets endpoints return the body as a plain String, and the RxJava
        // adapter lets them return Observables; Retrofit's builder throws if serverUrl is not a
        // valid HTTP URL.
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(serverUrl)
                .build();
        // The proxy is built once here and reused by every call.
        api = retrofit.create(ApiService.class);
    }

    public void getServerTime(ResultSubscriber<String> resultSubscriber) {
        Observable<String> observable = api.getServerTime();
        subscribe(observable, resultSubscriber);
    }

    public void getInfoIndex(int sportType, String lang, ResultSubscriber<String> resultSubscriber) {
        // Only FOOTBALL_MATCH uses the plain endpoint; every other sport type value, unknown ones
        // included, goes to getLqInfoIndex.
        Observable<String> observable = sportType == PBSportType.FOOTBALL_MATCH.getValue()
                ? api.getInfoIndex(lang)
                : api.getLqInfoIndex(lang);
        subscribe(observable, resultSubscriber);
    }

    public void getLqTeamCount(String sclassId, String season, String isOver, String lang, ResultSubscriber<String> resultSubscriber) {
        subscribe(api.getLqTeamCount(sclassId, season, isOver, lang), resultSubscriber);
    }

    public void getPointsTable(String sclassId, String season, String lang, String subId, ResultSubscriber<String> resultSubscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("sclassid", sclassId);
        params.put("season", season);
        params.put("lang", lang);
        // subid is added only when StringUtils.isEmpty is false.
        if (!StringUtils.isEmpty(subId)) params.put("subid", subId);
        subscribe(api.getPointsTable(params), resultSubscriber);
    }


    public void getSchedules(String sclassId, String season, String round, String subId, ResultSubscriber<String> resultSubscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("sclassid", sclassId);
        params.put("season", season);
        // round is trimmed, so it must not be null. "0", "" and whitespace-only values leave round
        // out, so " 0 " is omitted and "5" is sent.
        if (!round.trim().equals("0") && !round.trim().equals("")) {
            params.put("round", round);
        }
        if (!StringUtils.isEmpty(subId)) params.put("subid", subId);
        subscribe(api.getSchedules(params), resultSubscriber);
    }

    public void getPanlu(String sclassId, String season, ResultSubscriber<String> resultSubscriber) {
        subscribe(api.getPanlu(sclassId, season), resultSubscriber);
    }

    public void getOverUnder(String sclassId, String season, ResultSubscriber<String> resultSubscriber) {
        subscribe(api.getOverUnder(sclassId, season), resultSubscriber);
    }

    public void getArcher(String sclassId, String season, String lang, ResultSubscriber<String> resultSubscriber) {
        subscribe(api.getArcher(sclassId, season, lang), resultSubscriber);
    }

    public void getCupSchedule(String sclassId, String season, String round, ResultSubscriber<String> resultSubscriber) {
        subscribe(api.getCupSchedule(sclassId, season, round), resultSubscriber);
    }

    public void getCupGroupSchedule(String sclassId, String season, String round, String lang, ResultSubscriber<String> resultSubscriber) {
        subscribe(api.getCupGroupSchedule(sclassId, season, round, lang), resultSubscriber);
    }

    public void getLqSchedule(String sclassId, String season, String kind, String isOver, String teamId, String lang, ResultSubscriber<String> resultSubscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("sclassid", sclassId);
        params.put("season", season);
        params.put("lang", lang);
        // An empty string leaves kind, m or pid out, and the arguments must not be null because
        // equals is called on them; isOver is sent as m and teamId as pid.
        if (!kind.equals("")) params.put("kind", kind);
        if (!isOver.equals("")) params.put("m", isOver);
        if (!teamId.equals("")) params.put("pid", teamId);
        subscribe(api.getLqSchedule(params), resultSubscriber);
    }

    public void getLqPlayerTechnic(String sclassId, String season, String kind, String type, String lang, ResultSubscriber<String> resultSubscriber) {
        subscribe(api.getLqPlayerTechnic(sclassId, season, kind, type, lang), resultSubscriber);
    }

    public Subscription getImmediateScore(int sportType, ResultSubscriber<String> resultSubscriber) {
        Observable<String> observable = null;
        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            // The current time in milliseconds fills timeStamp, so each poll uses a new URL.
            observable = api.getLiveChange(String.valueOf(System.currentTimeMillis()));
        } else if (sportType == PBSportType.BASKETBALL_MATCH.getValue()) {
            observable = api.getLqLiveChange(String.valueOf(System.currentTimeMillis()));
        }
        Logger.logVerbose("call getImmediateScore(): sportType = [%s], observable = [%s]", sportType, observable);
        // The error path subscribes to Observable.error with no schedulers, so onFailure runs at
        // once on the calling thread with a message such as "HttpMethods#getImmediateScore() no
        // such sportType: 3". It bypasses the subscriber's onError, and the returned Subscription
        // is already finished.
        return observable != null
                ? subscribe(observable, resultSubscriber)
                : Observable
                .error(new Throwable(String.format("HttpMethods#getImmediateScore() no such sportType: %s",
                        sportType)))
                .subscribe(
                        Actions.empty(),
                        throwable -> onImmediateScoreError(resultSubscriber, throwable));
    }

    /**
     * Passes only the throwable's message to onFailure.
     */
    static void onImmediateScoreError(ResultSubscriber resultSubscriber, Throwable throwable) {
        resultSubscriber.onFailure(throwable.getMessage());
    }

    public Subscription getImmediateObbs(int sportType, ResultSubscriber<String> resultSubscriber) {
        Logger.logVerbose("getImmediateObbs:%s", serverUrl);
        Observable<String> observable = null;
        // Only FOOTBALL_MATCH has an endpoint here; BASKETBALL_MATCH and any other value take the
        // error path below.
        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            observable = api.getZouDiChange(String.valueOf(System.currentTimeMillis()));
        }
        return observable != null
                ? subscribe(observable, resultSubscriber)
                : Observable
                .error(new Throwable(String.format("HttpMethods#getImmediateObbs() no such sportType: %s",
                        sportType)))
                .subscribe(
                        Actions.empty(),
                        throwable -> onImmediateObbsError(resultSubscriber, throwable));
    }

    static void onImmediateObbsError(ResultSubscriber resultSubscriber, Throwable throwable) {
        resultSubscriber.onFailure(throwable.getMessage());
    }

    public void getLqPointsTable(String sclassId, String season, String lang, ResultSubscriber<String> resultSubscriber) {
        subscribe(api.getLqPointsTable(sclassId, season, lang), resultSubscriber);
    }

    public Subscription getEuroCompanies(ResultSubscriber<String> resultSubscriber) {
        Observable<String> observable = api.getEuroCompanies(String.valueOf(System.currentTimeMillis()));
        return subscribe(observable, resultSubscriber);
    }

    /**
     * subscribeOn(io) runs the HTTP call off the main thread, unsubscribeOn(io) makes cancelling
     * happen there too, and observeOn(mainThread) delivers onNext and onError on the main thread,
     * so subscribers may touch views.
     */
    private <T> Subscription subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
