/*
 * Builds Wire protobuf requests for match data and sends them through NetworkClient under the
 * matching PBWinMessageType code. getCurrentMatch and getUserFollowMatches use enqueueRequest and
 * return its CallWrapper; the rest use sendRequest and return nothing, with results going to the
 * caller's listener. The final flag is fixed at true everywhere except getMatchById, which takes
 * it from showLoading. Language, sport type and device UUID are filled in from the caller, the
 * injected settings, AppContext or DeviceUuidFactory depending on the method.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchReq;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import com.braviro.bobo.protocol.match.PBGetMatchByIdReq;
import com.braviro.bobo.protocol.match.PBLanguageType;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBQueryMatchResultReq;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;
import com.braviro.bobo.protocol.match.PBSmartSetGroupCurrentMatchReq;
import com.braviro.bobo.protocol.match.PBUserFollowMatchReq;
import com.braviro.bobo.protocol.match.PBUserUnfollowMatchReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.squareup.wire.Message;

public class RemoteMatchRepository {

    private NetworkClient client;
    private LocalConfigStore settings;

    public RemoteMatchRepository(NetworkClient client, LocalConfigStore settings) {
        this.client = client;
        this.settings = settings;
    }

    /**
     * languageType and matchType must be non-null, since getValue is called on each.
     */
    public CallWrapper getCurrentMatch(PBLanguageType languageType,
                                PBMatchType matchType,
                                Integer sportType,
                                PBPwQuizType quizType,
                                boolean onlyReturnLeagues,
                                AbstractResponseListener<PBGetCurrentMatchRsp> listener) {

        // A null sportType falls back to the current sport type from matchManager at call time.
        if (sportType == null) {
            sportType = AppContext.component().matchManager().getSportTypeValue();
        }

        PBGetCurrentMatchReq.Builder builder = new PBGetCurrentMatchReq.Builder()
                .languageType(languageType.getValue())
                .matchType(matchType.getValue())
                .sportType(sportType)
                .onlyReturnLeagues(onlyReturnLeagues);

        // quizType is optional; when null that field is left unset.
        if (quizType != null) {
            builder.quizType(quizType.getValue());
        }

        // The CallWrapper from enqueueRequest is returned to the caller.
        return client.enqueueRequest(
                PBWinMessageType.GET_CURRENT_MATCH.getValue()
                , builder.build()
                , PBGetCurrentMatchRsp.class
                , listener
                , true);
    }

    public CallWrapper getUserFollowMatches(int type, AbstractResponseListener<PBMatchList> listener) {
        // Queries by this device's UUID rather than by a user id; type is passed through
        // unchanged.
        PBIdObject.Builder builder = new PBIdObject.Builder()
                .id(DeviceUuidFactory.getDeviceUuid(AppContext.me()))
                .type(type);

        return client.enqueueRequest(
                PBWinMessageType.GET_USER_FOLLOW_MATCH.getValue()
                , builder.build()
                , PBMatchList.class
                , listener
                , true);
    }

    /**
     * Sends the whole match with the user id; the response is read as a bare Message.
     */
    public void setSmartGroupMatch(String userId, PBMatch pbMatch, AbstractResponseListener<Message> listener) {
        PBSmartSetGroupCurrentMatchReq.Builder builder = new PBSmartSetGroupCurrentMatchReq.Builder();
        builder.userId(userId);
        builder.match(pbMatch);
        client.sendRequest(PBWinMessageType.SMART_SET_GROUP_CURRENT_MATCH.getValue(),
                builder.build(), Message.class, listener, true);
    }

    /**
     * Language comes from localConfigStore at call time, and only this method lets the caller set
     * the final flag through showLoading.
     */
    public void getMatchById(Integer matchType, String userId, String matchId, boolean requestWebLiveData, AbstractResponseListener<PBMatch> listener, boolean showLoading) {
        PBGetMatchByIdReq.Builder builder = new PBGetMatchByIdReq.Builder()
                .languageType(AppContext.component().localConfigStore().getTeamNameLanguage().getValue())
                .matchType(matchType)
                .requestUserId(userId)
                .matchId(matchId)
                .requestWebLiveData(requestWebLiveData);

        client.sendRequest(PBWinMessageType.GET_MATCH_BY_ID.getValue(),
                builder.build(), PBMatch.class, listener, showLoading);
    }

    public void queryMatchResult(String date, AbstractResponseListener<PBQueryMatchResultRsp> listener) {
        // The date is sent as given; language comes from the injected settings and sport type from
        // matchManager.
        PBQueryMatchResultReq.Builder builder = new PBQueryMatchResultReq.Builder()
                .date(date)
                .languageType(settings.getTeamNameLanguage().getValue())
                .sportType(AppContext.component().matchManager().getSportTypeValue());

        client.sendRequest(PBWinMessageType.QUERY_MATCH_RESULT.getValue(),
                builder.build(), PBQueryMatchResultRsp.class, listener, true);
    }

    /**
     * true follows and false unfollows; both are keyed by device UUID and matchId, and only the
     * follow request carries the full match.
     */
    public void setMatchFollowed(PBMatch pbMatch, boolean flag, AbstractResponseListener<Message> listener) {
        if (flag) {
            PBUserFollowMatchReq.Builder builder = new PBUserFollowMatchReq.Builder()
                    .userDeviceId(DeviceUuidFactory.getDeviceUuid(AppContext.me()))
                    .matchId(pbMatch.matchId)
                    .match(pbMatch);
            client.sendRequest(PBWinMessageType.FOLLOW_MATCH.getValue(), builder.build(), Message.class, listener, true);
        } else {

            PBUserUnfollowMatchReq.Builder builder = new PBUserUnfollowMatchReq.Builder()
                    .userDeviceId(DeviceUuidFactory.getDeviceUuid(AppContext.me()))
                    .matchId(pbMatch.matchId);
            client.sendRequest(PBWinMessageType.UNFOLLOW_MATCH.getValue(), builder.build(), Message.class, listener, true);
        }
    }
}
