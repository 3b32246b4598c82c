/*
 * Declares the Retrofit endpoints that HttpMethods calls. Each GET returns the response body as
 * one raw String inside an RxJava Observable, which works because of the scalars converter that
 * HttpMethods installs. Most paths carry the fixed from, appname and version query values, and
 * each @Query argument is appended after them.
 */
package unnamed;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Paths start with /, so Retrofit resolves them from the host root and ignores any path in the
 * base URL.
 */
interface ApiService {
    @GET("/phone/ServerTimeIos")
    Observable<String> getServerTime();

    @GET("/phone/infoindex.aspx?from=1&appname=android&version=6")
    Observable<String> getInfoIndex(@Query("lang") String lang);

    @GET("/phone/panlu.aspx?from=1&appname=android&version=6")
    Observable<String> getPanlu(@Query("id") String id, @Query("season") String season);

    @GET("/phone/archer.aspx?from=1&appname=android&version=6")
    Observable<String> getArcher(@Query("id") String id, @Query("season") String season, @Query("lang") String lang);

    /**
     * The isOver argument is sent under the name kind.
     */
    @GET("/phone/lqteamcount.aspx?from=1&appname=android&version=6")
    Observable<String> getLqTeamCount(@Query("id") String id, @Query("season") String season, @Query("kind") String isOver, @Query("lang") String lang);

    @GET("/phone/lqplayertechnic.aspx?from=1&appname=android&version=6")
    Observable<String> getLqPlayerTechnic(@Query("id") String id, @Query("season") String season, @Query("kind") String isOver, @Query("type") String type, @Query("lang") String lang);

    /**
     * Takes a map built by the caller; HttpMethods leaves optional keys out rather than sending
     * empty values.
     */
    @GET("/phone/jifen2.aspx?from=1&appname=android&version=6")
    Observable<String> getPointsTable(@QueryMap Map<String, String> params);

    @GET("/phone/lqinfoindex.aspx?from=1&appname=android&version=6")
    Observable<String> getLqInfoIndex(@Query("lang") String lang);

    @GET("/phone/daxiao.aspx?from=1&appname=android&version=6")
    Observable<String> getOverUnder(@Query("id") String id, @Query("season") String season);

    @GET("/phone/cupsaicheng.aspx?from=1&appname=android&version=6")
    Observable<String> getCupSchedule(@Query("id") String id, @Query("season") String season, @Query("groupid") String groupid);

    @GET("/phone/lqcupsaicheng.aspx?from=1&appname=android&version=6")
    Observable<String> getCupGroupSchedule(@Query("id") String id, @Query("season") String season, @Query("groupid") String groupid, @Query("lang") String lang);

    @GET("/phone/saicheng2.aspx?from=1&appname=android&version=6")
    Observable<String> getSchedules(@QueryMap Map<String, String> params);

    /**
     * The .txt endpoints take a timeStamp that HttpMethods fills with the current time in
     * milliseconds, so every call uses a different URL.
     */
    @GET("/phone/livechange.txt")
    Observable<String> getLiveChange(@Query("timeStamp") String timeStamp);

    @GET("/phone/lqjifen.aspx?from=1&appname=android&version=6")
    Observable<String> getLqPointsTable(@Query("id") String id, @Query("season") String season, @Query("lang") String lang);

    @GET("/phone/lqsaicheng2.aspx?from=1&appname=android&version=6")
    Observable<String> getLqSchedule(@QueryMap Map<String, String> params);

    @GET("/phone/lqscore/lqlivechange.txt")
    Observable<String> getLqLiveChange(@Query("timeStamp") String timeStamp);

    @GET("/phone/txt/zouDiChange.txt")
    Observable<String> getZouDiChange(@Query("timeStamp") String timeStamp);

    @GET("/phone/versions/eurocompanies_v2.txt")
    Observable<String> getEuroCompanies(@Query("timeStamp") String timeStamp);
}
