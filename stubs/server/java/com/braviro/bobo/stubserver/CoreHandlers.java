package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.config.PBAboutInfo;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.order.PBWinCoinProduct;
import com.braviro.bobo.protocol.user.PBBank;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's handlers of the start and config calls (WinMessageApi): GET_BASIC_CONFIG answers the
 * config the app reads at start, with every server URL pointing at this server; the rules pages it names are served
 * as plain text at {@code /rules/<name>}.
 */
final class CoreHandlers {
    /** win coins one yuan buys */
    static final long COINS_PER_YUAN = 10;
    /** the recharge page's prices, in yuan */
    static final long[] RECHARGE_YUAN = {6, 30, 68, 128, 328, 648};
    /** the banks a user may bind a card of: id, name, whether the bank asks for the card's branch address */
    static final String[][] BANKS = {{"icbc", "工商银行", "true"}, {"abc", "农业银行", "true"}, {"boc", "中国银行", "true"},
            {"ccb", "建设银行", "true"}, {"cmb", "招商银行", "false"}};

    CoreHandlers(StubServer server, StubStore store) {
        server.on(PBWinMessageType.GET_BASIC_CONFIG, (request, payload) -> basicConfig(server.url()));
        server.feed("/rules/winmall", query -> "win币商城规则\n"
                + "1. 商城中的商品用win币兑换，兑换时从账户余额扣除商品标价的win币。\n"
                + "2. 兑换前请先填写收货地址，商品按该地址寄出。\n"
                + "3. 兑换申请提交后不可撤销，兑换记录可在“兑换记录”中查看。\n");
        server.feed("/rules/panwang", query -> "盘王规则\n"
                + "1. 每场比赛可选择让球或大小竞猜，按比赛结果结算胜负。\n"
                + "2. 排行按竞猜胜率与场次计算，每月评出盘王并发放奖励。\n"
                + "3. 竞猜记录清零需支付" + MessageHandlers.RESET_COST + "win币。\n");
        server.feed("/rules/adgroupreward", query -> "广告奖励规则\n"
                + "1. 群组展示广告客户的广告，每天按广告的浏览次数结算奖励。\n"
                + "2. 奖励归群主所有，按月汇总，可在“我的奖励”中查看。\n");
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
                // the recharge page's products (winRMB in fen) and its WeChat tab (the WeChat stand-in finds no WeChat app)
                .androidWinCoinProducts(coinProducts())
                .enableWechatPay(true)
                // the bank picker of the bank card binding
                .banks(banks())
                // the Mine tab's mall row, the rules pages of the mall, KingPan and the group ad rewards
                .showWinMall(true)
                .winMallRuleUrl(url + "rules/winmall")
                .panwangRuleUrl(url + "rules/panwang")
                .adGroupRewardRuleUrl(url + "rules/adgroupreward")
                // the chat room's quick-quiz menu
                .showZhuKeHe(true)
                // read unguarded by AboutActivity
                .aboutInfo(new PBAboutInfo.Builder().website(url).build())
                .version("1")
                .date(System.currentTimeMillis())
                .build();
    }

    static List<PBWinCoinProduct> coinProducts() {
        List<PBWinCoinProduct> products = new ArrayList<>();
        for (long yuan : RECHARGE_YUAN) {
            products.add(new PBWinCoinProduct.Builder().productId("win_" + yuan).productName(yuan * COINS_PER_YUAN + "win币")
                    .productDesc(yuan + "元").winCoins(yuan * COINS_PER_YUAN).winRMB(yuan * 100).moneyType(0).build());
        }
        return products;
    }

    static List<PBBank> banks() {
        List<PBBank> banks = new ArrayList<>();
        for (String[] bank : BANKS) {
            banks.add(new PBBank.Builder().bankId(bank[0]).bankName(bank[1]).requireAddress(Boolean.parseBoolean(bank[2])).build());
        }
        return banks;
    }
}
