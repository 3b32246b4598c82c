package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.config.PBAboutInfo;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.message.PBWinMessageType;

/**
 * The replacement server's handlers of the start and config calls (WinMessageApi): GET_BASIC_CONFIG answers the
 * config the app reads at start, with every server URL pointing at this server.
 */
final class CoreHandlers {

    CoreHandlers(StubServer server, StubStore store) {
        server.on(PBWinMessageType.GET_BASIC_CONFIG, (request, payload) -> basicConfig(server.url()));
    }

    static PBBasicConfig basicConfig(String url) {
        return new PBBasicConfig.Builder()
                // the replacement is in service: true keeps Home's stop-service notice away
                .iOSHasReviewingVersion(true)
                // 0: the app keeps its bundled H5 pages and fetches none
                .iOSIndexHtmlVersion(0)
                .iOSFootballHtmlVersion(0)
                .iOSBasketballHtmlVersion(0)
                .wechatAppKey("wx-replacement")
                .httpDNSAccountId("")
                .userAvatarServer(url + "avatar/")
                .defaultImageServer(url + "qiniu/file/")
                .chatImageServer(url + "chat/image/")
                .chatVoiceDataServer(url + "chat/voice/")
                .audioLiveServerUrl(url + "audiolive/")
                // read unboxed by ConfigManager (splash stay time, seconds)
                .androidAdStayTimeAtSplash(3)
                // read unboxed by the quiz screens
                .isOpenFirstLeagueLimit(PBBasicConfig.DEFAULT_ISOPENFIRSTLEAGUELIMIT)
                // the quiz panels' stake range (the defaults, 0-0, refuse every stake)
                .winquizLeastAmount(100)
                .winquizLargestAmountPerday(100000)
                // read unguarded by AboutActivity
                .aboutInfo(new PBAboutInfo.Builder().website(url).build())
                .version("1")
                .date(System.currentTimeMillis())
                .build();
    }
}
