/*
 * Holds every server and web-page address the app uses, as static strings shared by the whole
 * process. switchEnvironment chooses the test or production set and records the choice in
 * DevFlags.useTestUrls. It then calls initTestUrls or initProductionUrls, which set the hosts and
 * fixed pages and then call initUrls. initUrls derives endpoint paths from those bases and ends
 * with initAgreementUrls. Because all fields are static, the instance methods write class-wide
 * state and the getters read it back.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import app.base.util.prefs.SpUtil;
import app.storage.DevFlags;

/**
 * 服务地址配置
 */
public final class UrlConfig {
    /**
     * The single object through which switchEnvironment runs the init methods. Because every field
     * is static, the instance keeps no state of its own.
     */
    public static final UrlConfig instance = new UrlConfig();
    /**
     * The host suffix joined into the production and derived addresses at the moment an init runs.
     * Reassigning it changes nothing already built until an init method runs again.
     */
    public static String domain = "mainsite.example";
    public static String stubUrl;
    public static String packageStateUrl;
    /**
     * Has no trailing slash, so initUrls adds "/XXBaseAPI.php" with its own leading slash.
     */
    public static String guopanApiUrl;
    public static String pageApiBaseUrl;
    /**
     * Ends with a slash like pageApiBaseUrl; gamePostUrl is derived from it.
     */
    public static String communityApiBaseUrl;
    public static String gameListDetailUrl;
    public static String gameListUrl;
    public static String gameListV3Url;
    public static String gameDetailUrl;
    public static String priceProtectUrl;
    public static String gameCenterExtUrl;
    public static String bannerAdDetailUrl;
    public static String testRuleUrl;
    public static String reservationCenterUrl;
    public static String updateUrl;
    /**
     * Has no trailing slash, so initUrls adds "/ll_user_account" to build accountInfoUrl.
     */
    public static String userApiUrl;
    public static String helpUrl;
    public static String voucherInfoUrl;
    public static String msgInfoUrl;
    public static String giftCenterUrl;
    public static String gamePageUrl;
    public static String gameSearchUrl;
    public static String couponRuleUrl;
    public static String signInUrl;
    public static String vipUrl;
    public static String appFaqUrl;
    public static String payInfoUrl;
    public static String strategyInstructUrl;
    /**
     * Ends with a slash; initUrls derives the account shop, order, allowed-game and balance-record
     * addresses from it.
     */
    public static String exchangeUrl;
    public static String pageIntroUrl;
    public static String transactionIntroUrl;
    /**
     * Starts as an empty string rather than null, so a read before initAgreementUrls runs yields
     * "" instead of a null.
     */
    public static String agreementUrl = "";
    public static String myGameFaqUrl;
    public static String tryPlayRuleUrl;
    public static String tabIntroTabUrl;
    public static String gameBoardUrl;
    public static String gameCommentUrl;
    /**
     * A format pattern with three %d slots for bid, gid and shareUin. Callers must fill them with
     * String.format, for example with 1, 2 and 3 to get bid=1&gid=2&shareUin=3.
     */
    public static String communityUrl;
    public static String reviewRuleUrl;
    public static String concealUrl = "";
    public static String favoriteListUrl;
    public static String teamWithdrawUrl;
    public static String userIncomeUrl;
    public static String accountInfoUrl;
    public static String baseApiUrl;
    public static String openTestInfoUrl;
    public static String paycenterUrl;
    public static String agentShareUrl;
    public static String agentStatementUrl;
    public static String agentRankUrl;
    public static String gameStrategyUrl;
    public static String allowExchangeGameUrl;
    public static String accountOrderUrl;
    public static String accountTransConfigUrl;
    public static String accountShopUrl;
    public static String balanceRecordUrl;
    public static String insuranceRuleUrl;
    public static String recycleAccountUrl;
    public static String rebateUrl;
    public static String recoverIntroUrl;
    public static String appealUrl;
    public static String retrieveUrl;
    /**
     * A format pattern, not a finished URL: callers fill %s with the version string, then two
     * integers for the channel id and the ad platform.
     */
    public static String apiVersionUrl = "";
    public static String gamePostUrl;
    public static String forumUrl;
    public static String unbindUrl = "";
    public static String qaRuleUrl;
    public static String welfareIndexUrl;
    public static String adCollectionUrl;
    public static String gamePageBtUrl;
    public static String wxGuideUrl;
    public static String accountManageUrl;
    /**
     * Rebuilt from domain on every initUrls run, in both environments. It stays empty until the
     * first run.
     */
    public static String wxBindUrl = "";
    public static String reservationAwardUrl;
    public static String reportMsgUrl;
    public static String forumExplainUrl;
    public static String aiRecommendUrl;
    public static String tryTaskUrl;
    public static String dataReportUrl;
    public static String dataReportSecureUrl;
    public static String noviceGiftUrl;
    public static String activityCenterUrl;
    public static String homePageUrl;
    public static String reservedUrl;
    public static String vipCardUrl;
    public static String uploadPicsUrl;
    public static String giftBagUrl;
    /**
     * Lists the two known hosts. initAgreementUrls treats "altsite.example" specially and builds
     * every other domain value the default way.
     */
    public static String[] domains = {"mainsite.example", "altsite.example"};

    /**
     * Picks the URL set and loads it. For example, with testSwitchEnabled true and the stored
     * "KEY_TEST_SWITCH_URL" true, test URLs load even when the argument is false.
     */
    public static final void switchEnvironment(boolean isTestEnvironment) {
        // The stored preference is consulted only when this flag is on; the argument is passed to
        // SpUtil.getBoolean as its fallback value.
        if (DevFlags.testSwitchEnabled) {
            if (SpUtil.getBoolean("KEY_TEST_SWITCH_URL", isTestEnvironment)) {
                // The flag is set to match the set loaded next, so DevFlags always reflects the
                // most recent choice.
                DevFlags.useTestUrls = true;
                instance.initTestUrls();
            } else {
                DevFlags.useTestUrls = false;
                instance.initProductionUrls();
            }
        } else {
            // With the switch off, the argument alone decides and any stored preference is
            // ignored.
            if (isTestEnvironment) {
                DevFlags.useTestUrls = true;
                instance.initTestUrls();
            } else {
                DevFlags.useTestUrls = false;
                instance.initProductionUrls();
            }
        }
    }

    /**
     * Must run after initTestUrls or initProductionUrls has set the base addresses, because every
     * line here reads them. Java string concatenation turns a null base into the text "null", for
     * example "null/ll_user_account", rather than failing.
     */
    public final void initUrls() {
        accountInfoUrl = this.userApiUrl + "/ll_user_account";
        this.baseApiUrl = this.guopanApiUrl + "/XXBaseAPI.php";
        this.homePageUrl = this.pageApiBaseUrl + "home_page";
        this.gameDetailUrl = this.pageApiBaseUrl + "ll_game_list_detail";
        this.openTestInfoUrl = this.pageApiBaseUrl + "ll_opentest_info";
        // 结果未使用
        Intrinsics.stringPlus(this.pageApiBaseUrl, "ll_question_task_client");
        this.tryTaskUrl = this.pageApiBaseUrl + "ll_try_task_v2";
        this.reportMsgUrl = this.pageApiBaseUrl + "report_msg";
        this.reservationCenterUrl = this.pageApiBaseUrl + "ll_reservation_center_v3";
        this.helpUrl = this.pageApiBaseUrl + "ll_help";
        this.gameSearchUrl = this.pageApiBaseUrl + "ll_game_search_v3";
        this.activityCenterUrl = this.pageApiBaseUrl + "ll_activity_center";
        this.updateUrl = this.pageApiBaseUrl + "ll_update";
        this.bannerAdDetailUrl = this.pageApiBaseUrl + "ll_bannerad_detail";
        this.packageStateUrl = this.pageApiBaseUrl + "package_state";
        this.baseApiUrl = this.guopanApiUrl + "/XXBaseAPI.php";
        this.priceProtectUrl = this.pageApiBaseUrl + "ll_price_protect";
        this.gameListDetailUrl = this.pageApiBaseUrl + "ll_game_list_detail";
        // 结果未使用
        Intrinsics.stringPlus(this.pageApiBaseUrl, "ll_game_class");
        this.gameListUrl = this.pageApiBaseUrl + "ll_game_list_v3";
        this.gameListV3Url = this.pageApiBaseUrl + "ll_game_list_v3";
        this.uploadPicsUrl = this.pageApiBaseUrl + "upload_pics";
        this.reservationAwardUrl = this.pageApiBaseUrl + "ll_reservation_award";
        this.gameCenterExtUrl = this.pageApiBaseUrl + "ll_game_center_ext";
        this.aiRecommendUrl = this.pageApiBaseUrl + "ll_ai_recommend";
        // 结果未使用
        Intrinsics.stringPlus(this.pageApiBaseUrl, "ll_check_user_has_fanli");
        this.accountShopUrl = this.exchangeUrl + "ll_account_shop";
        // 结果未使用
        Intrinsics.stringPlus(this.exchangeUrl, "ll_recycle_account");
        this.accountOrderUrl = this.exchangeUrl + "ll_account_order";
        this.allowExchangeGameUrl = this.exchangeUrl + "ll_allow_exchange_game";
        this.balanceRecordUrl = this.exchangeUrl + "ll_balance_record";
        // Unlike the other account endpoints around it, this one is built on pageApiBaseUrl, not
        // exchangeUrl.
        this.recycleAccountUrl = this.pageApiBaseUrl + "ll_recycle_account_v2";
        this.gamePageUrl = this.pageApiBaseUrl + "llv5_game_page";
        this.giftCenterUrl = this.pageApiBaseUrl + "gift_center_v2";
        // The only derived address built on communityApiBaseUrl.
        this.gamePostUrl = this.communityApiBaseUrl + "ll_game_post_client";
        this.adCollectionUrl = this.pageApiBaseUrl + "ll_ad_collection";
        this.gamePageBtUrl = this.pageApiBaseUrl + "ll_game_page_bt";
        this.noviceGiftUrl = this.pageApiBaseUrl + "ll_novice_meet_gift";
        this.adCollectionUrl = this.pageApiBaseUrl + "ll_ad_collection";
        wxBindUrl = "https://user." + domain + "/api/wxBindByApp.php";
        // Runs last, so the agreement pages follow whatever domain holds at this moment.
        initAgreementUrls();
    }

    /**
     * Loads fixed test hosts that do not depend on domain. The addresses initUrls derives
     * afterwards, such as wxBindUrl and the agreement pages, still use domain.
     */
    public final void initTestUrls() {
        this.paycenterUrl = "http://sdk.api.testing.testsite.example/paycenter/YOUR_APP_ID";
        this.guopanApiUrl = "http://test.api2.partnersite.example";
        this.userApiUrl = "http://user.api.testing.testsite.example";
        this.dataReportUrl = "http://192.168.6.121:1214/gpapp/gpdatareport.php";
        this.dataReportSecureUrl = "http://192.168.6.121:1214/gpapp/gpdatareport.php";
        // Keeps the same %s/%d/%d slots as the production pattern, so callers format both sets the
        // same way.
        this.apiVersionUrl = "http://api.testing.testsite.example/android.php?version=%s&channelid=%d&ad_platform=%d";
        // The trailing slash is needed because initUrls appends bare path names to this base.
        this.pageApiBaseUrl = "http://page.api.testing.testsite.example/";
        this.voucherInfoUrl = "http://voucher.api.testing.testsite.example/voucher_info";
        this.msgInfoUrl = "http://msg.api.testing.testsite.example/msg_info";
        this.couponRuleUrl = "http://h5.testing.testsite.example/ll_sign_in/ll_sdkMine/couponRule";
        this.signInUrl = "http://h5.testing.testsite.example/ll_sign_in/index";
        this.vipUrl = "http://gift.h5.testing.testsite.example/ll_vip/";
        this.appFaqUrl = "http://gift.h5.testing.testsite.example/ll_gift/appFAQ/";
        this.insuranceRuleUrl = "http://h5.testing.testsite.example/ll_SDK/insuranceRuleNew/";
        this.exchangeUrl = "http://exchange.api.testing.testsite.example/";
        this.pageIntroUrl = "http://h5.testing.testsite.example/ll_SDK/tabIntro/";
        this.transactionIntroUrl = "http://h5.testing.testsite.example/ll_SDK/transactionIntro/use.html";
        this.payInfoUrl = "http://pay.api.testing.testsite.example/user_pay_info";
        this.tryPlayRuleUrl = "http://h5.testing.testsite.example/tryplay/rule/";
        this.myGameFaqUrl = "http://test.m.testsite.example/myGameFAQ/";
        this.tabIntroTabUrl = "http://h5.testing.testsite.example/ll_SDK/tabIntro/?tab=1";
        this.gameBoardUrl = "http://community.api.testing.testsite.example/ll_game_board_client";
        this.gameCommentUrl = "http://community.api.testing.testsite.example/ll_game_comment";
        this.reviewRuleUrl = "http://test.m.testsite.example/reviewRule/";
        this.communityUrl = "http://h5.testing.testsite.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        this.accountTransConfigUrl = "http://vip.h5.api.testing.testsite.example/api/getAccountTransConfig.php";
        this.appealUrl = "http://user.testing.testsite.example/appeal/";
        this.retrieveUrl = "http://user.testing.testsite.example/retrieve/";
        this.forumUrl = "http://f.testing.mainsite.example";
        this.qaRuleUrl = "http://h5.testing.testsite.example/ll_activity/qa/rule";
        this.welfareIndexUrl = "http://h5.testing.testsite.example/ll_activity/welfare/index";
        this.wxGuideUrl = "http://user.testing.testsite.example/wxGuide/";
        this.accountManageUrl = "http://user.testing.testsite.example/accountManage/";
        this.favoriteListUrl = "http://community.api.testing.testsite.example/ll_user_favorite_list";
        this.teamWithdrawUrl = "http://pay.api.testing.testsite.example/ll_team_withdraw_client";
        this.userIncomeUrl = "http://pay.api.testing.testsite.example/ll_user_income_client";
        this.agentShareUrl = "http://h5.testing.testsite.example/ll_activity/agent/share";
        this.agentStatementUrl = "http://h5.testing.testsite.example/ll_activity/agent/statement";
        this.agentRankUrl = "http://h5.testing.testsite.example/ll_activity/agent/rank";
        this.strategyInstructUrl = "http://h5.testing.testsite.example/ll_app/ll_community/strategy/instruct";
        this.gameStrategyUrl = "http://community.api.testing.testsite.example/ll_game_strategy_client";
        this.rebateUrl = "http://h5.testing.testsite.example/rebate/minell";
        this.recoverIntroUrl = "http://h5.testing.testsite.example/ll_SDK/recoverIntro/";
        this.communityApiBaseUrl = "http://community.api.testing.testsite.example/";
        this.forumExplainUrl = "http://h5.testing.testsite.example/ll_forum/explain";
        this.testRuleUrl = "http://h5.testing.testsite.example/ll_SDK/intestRule/";
        this.vipCardUrl = "http://gift.h5.testing.testsite.example/ll_vip_2/mcard/";
        this.giftBagUrl = "http://h5.testing.testsite.example/giftbag/mineapp";
        this.unbindUrl = "http://user.testing.testsite.example/unbind/";
        // Called after every base is assigned above; moving it earlier would derive addresses from
        // the previous set or from null.
        initUrls();
    }

    /**
     * Builds every host from domain as it stands now. Set domain first, then call this, to move
     * the whole production set to another host.
     */
    public final void initProductionUrls() {
        String payInfoWithAppIdUrl = "http://pay.api." + domain + "/user_pay_info?appid=YOUR_APP_ID";
        this.paycenterUrl = "http://sdk.api." + domain + "/paycenter/YOUR_APP_ID";
        this.guopanApiUrl = "http://api2.partnersite.example";
        this.userApiUrl = "http://user.api." + domain;
        this.dataReportUrl = "http://dr.app.partnersite.example/lldatareport.php";
        this.dataReportSecureUrl = "https://dr.xlntapp.partnersite.example/lldatareport.php";
        this.apiVersionUrl = "http://api." + domain + "/android.php?version=%s&channelid=%d&ad_platform=%d";
        this.pageApiBaseUrl = "http://page.api." + domain + "/";
        this.communityApiBaseUrl = "http://community.api." + domain + "/";
        this.msgInfoUrl = "http://msg.api." + domain + "/msg_info";
        this.voucherInfoUrl = "http://voucher.api." + domain + "/voucher_info";
        this.couponRuleUrl = "https://h5." + domain + "/ll_sign_in/ll_sdkMine/couponRule";
        this.signInUrl = "http://h5." + domain + "/ll_sign_in/index";
        this.vipUrl = "http://h5." + domain + "/ll_vip/";
        this.appFaqUrl = "http://h5." + domain + "/ll_SDK/appFAQ/";
        this.insuranceRuleUrl = "http://h5." + domain + "/ll_SDK/insuranceRuleNew/";
        this.payInfoUrl = "http://pay.api." + domain + "/user_pay_info";
        this.exchangeUrl = "http://exchange.api." + domain + "/";
        this.pageIntroUrl = "http://h5." + domain + "/ll_SDK/tabIntro/";
        this.transactionIntroUrl = "http://h5." + domain + "/ll_SDK/transactionIntro/use.html";
        String trialTaskFaqUrl = "http://m." + domain + "/trialTaskFAQ/";
        this.tryPlayRuleUrl = "http://h5." + domain + "/tryplay/rule/";
        this.myGameFaqUrl = "http://m." + domain + "/myGameFAQ/";
        this.tabIntroTabUrl = "http://h5." + domain + "/ll_SDK/tabIntro/?tab=1";
        this.gameBoardUrl = "http://community.api." + domain + "/ll_game_board_client";
        this.gameCommentUrl = "http://community.api." + domain + "/ll_game_comment";
        this.reviewRuleUrl = "http://m." + domain + "/reviewRule/";
        this.communityUrl = "http://h5." + domain + "/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        this.accountTransConfigUrl = "http://vip.h5.api." + domain + "/api/getAccountTransConfig.php";
        this.appealUrl = "http://user." + domain + "/appeal/";
        this.retrieveUrl = "http://user." + domain + "/retrieve/";
        this.forumUrl = "http://f." + domain;
        this.qaRuleUrl = "http://h5." + domain + "/ll_activity/qa/rule";
        this.welfareIndexUrl = "http://h5." + domain + "/ll_activity/welfare/index";
        this.wxGuideUrl = "http://user." + domain + "/wxGuide/";
        this.accountManageUrl = "http://user." + domain + "/accountManage/";
        this.favoriteListUrl = "http://community.api." + domain + "/ll_user_favorite_list";
        this.teamWithdrawUrl = "http://pay.api." + domain + "/ll_team_withdraw_client";
        this.userIncomeUrl = "http://pay.api." + domain + "/ll_user_income_client";
        this.agentShareUrl = "http://h5." + domain + "/ll_activity/agent/share";
        this.agentStatementUrl = "http://h5." + domain + "/ll_activity/agent/statement";
        this.agentRankUrl = "http://h5." + domain + "/ll_activity/agent/rank";
        this.strategyInstructUrl = "http://h5." + domain + "/ll_app/ll_community/strategy/instruct";
        this.gameStrategyUrl = "http://community.api." + domain + "/ll_game_strategy_client";
        String weeklyCardUrl = "http://voucher.api." + domain + "/ll_fdid_weekly_card";
        this.rebateUrl = "https://h5." + domain + "/rebate/minell";
        this.recoverIntroUrl = "http://h5." + domain + "/ll_SDK/recoverIntro/";
        this.testRuleUrl = "http://h5." + domain + "/ll_SDK/intestRule/";
        this.forumExplainUrl = "https://h5." + domain + "/ll_forum/explain";
        this.vipCardUrl = "http://h5." + domain + "/ll_vip/mcard/";
        String forumIndexUrl = "https://h5." + domain + "/ll_forum/index/";
        this.giftBagUrl = "https://h5." + domain + "/ll_SDK/giftBagV3/mineapp";
        this.unbindUrl = "http://user.mainsite.example/unbind/";
        // Must stay last, since initUrls reads pageApiBaseUrl, exchangeUrl, communityApiBaseUrl,
        // guopanApiUrl and userApiUrl set above.
        initUrls();
    }

    /**
     * Intrinsics.areEqual is a null-safe equals, so a null domain simply takes the default branch.
     */
    public final void initAgreementUrls() {
        this.agreementUrl = (Intrinsics.areEqual(domain, "altsite.example") ? "https://www2." : "http://www.") +
                domain + "/agreement.html";

        this.concealUrl = (Intrinsics.areEqual(domain, "altsite.example") ? "https://www2." : "http://") +
                domain + "/conceal.html";
    }
    public final String getRecycleAccountUrl()
    {
        // Null until an init method has run initUrls.
        return this.recycleAccountUrl;
    }

    public final String getWxBindUrl()
    {
        // Returns "" before the first initUrls run; after that it reflects the domain in effect at
        // that run.
        return this.wxBindUrl;
    }

    public final String getGamePostUrl()
    {
        return this.gamePostUrl;
    }

    public final String getApiVersionUrl()
    {
        // Returns the format pattern; the caller must fill in the version and the two integer
        // slots before requesting it.
        return this.apiVersionUrl;
    }

    public final String getUnbindUrl()
    {
        // Returns "" until an init method has set it.
        return this.unbindUrl;
    }

    public final String getQaRuleUrl()
    {
        return this.qaRuleUrl;
    }

    public final String getAccountInfoUrl()
    {
        // Derived value: userApiUrl plus "/ll_user_account", set by initUrls.
        return this.accountInfoUrl;
    }

    public final String getAdCollectionUrl()
    {
        return this.adCollectionUrl;
    }

    public final String getGamePageBtUrl()
    {
        return this.gamePageBtUrl;
    }

    public final String getWxGuideUrl()
    {
        return this.wxGuideUrl;
    }

    public final String getAccountManageUrl()
    {
        return this.accountManageUrl;
    }

    public final String getReservationAwardUrl()
    {
        return this.reservationAwardUrl;
    }

    public final String getGameCenterExtUrl()
    {
        return this.gameCenterExtUrl;
    }

    public final String getForumExplainUrl()
    {
        return this.forumExplainUrl;
    }

    public final String getAiRecommendUrl()
    {
        return this.aiRecommendUrl;
    }

    public final String getDataReportSecureUrl()
    {
        return this.dataReportSecureUrl;
    }

    public final String getGamePageUrl()
    {
        return this.gamePageUrl;
    }

    public final String getNoviceGiftUrl()
    {
        return this.noviceGiftUrl;
    }

    public final String getGiftCenterUrl()
    {
        return this.giftCenterUrl;
    }

    public final String getTeamWithdrawUrl()
    {
        return this.teamWithdrawUrl;
    }

    public final String getBalanceRecordUrl()
    {
        return this.balanceRecordUrl;
    }

    public final String getUserIncomeUrl()
    {
        return this.userIncomeUrl;
    }

    public final String getCommunityUrl()
    {
        // Returns a pattern with three %d slots, not a URL that can be opened as it is.
        return this.communityUrl;
    }

    public final String getInsuranceRuleUrl()
    {
        return this.insuranceRuleUrl;
    }

    public final String getTestRuleUrl()
    {
        return this.testRuleUrl;
    }

    public final String getReviewRuleUrl()
    {
        return this.reviewRuleUrl;
    }

    public final String getHomePageUrl()
    {
        // Built from pageApiBaseUrl plus "home_page" in initUrls.
        return this.homePageUrl;
    }

    public final String getAccountShopUrl()
    {
        return this.accountShopUrl;
    }

    public final String getRebateUrl()
    {
        return this.rebateUrl;
    }

    public final String getTransactionIntroUrl()
    {
        return this.transactionIntroUrl;
    }

    public final String getTabIntroTabUrl()
    {
        return this.tabIntroTabUrl;
    }

    public final String getAppealUrl()
    {
        return this.appealUrl;
    }

    public final String getRecoverIntroUrl()
    {
        return this.recoverIntroUrl;
    }

    public final String getVipCardUrl()
    {
        return this.vipCardUrl;
    }

    public final String getRetrieveUrl()
    {
        return this.retrieveUrl;
    }

    public final String getStrategyInstructUrl()
    {
        return this.strategyInstructUrl;
    }

    public final String getAgentShareUrl()
    {
        return this.agentShareUrl;
    }

    public final String getAgentStatementUrl()
    {
        return this.agentStatementUrl;
    }

    public final String getMyGameFaqUrl()
    {
        return this.myGameFaqUrl;
    }

    public final String getPackageStateUrl()
    {
        return this.packageStateUrl;
    }

    public final String getGameSearchUrl()
    {
        return this.gameSearchUrl;
    }

    public final String getGameStrategyUrl()
    {
        return this.gameStrategyUrl;
    }

    public final String getTryPlayRuleUrl()
    {
        return this.tryPlayRuleUrl;
    }

    public final String getAccountTransConfigUrl()
    {
        return this.accountTransConfigUrl;
    }

    public final String getCouponRuleUrl()
    {
        return this.couponRuleUrl;
    }

    public final String getAllowExchangeGameUrl()
    {
        return this.allowExchangeGameUrl;
    }

    public final String getAccountOrderUrl()
    {
        return this.accountOrderUrl;
    }

    public final String getFavoriteListUrl()
    {
        return this.favoriteListUrl;
    }

    public final String getGameDetailUrl()
    {
        return this.gameDetailUrl;
    }

    /** The web page with the price-protection rules. */
    public final String getPriceProtectUrl()
    {
        // Built by initUrls from pageApiBaseUrl plus "ll_price_protect".
        return this.priceProtectUrl;
    }

    public final String getGameListV3Url()
    {
        return this.gameListV3Url;
    }

    public final String getGameListDetailUrl()
    {
        return this.gameListDetailUrl;
    }

    public final String getGameListUrl()
    {
        return this.gameListUrl;
    }

    public final String getReservationCenterUrl()
    {
        return this.reservationCenterUrl;
    }

    public final String getForumUrl()
    {
        return this.forumUrl;
    }

    public final String getAgentRankUrl()
    {
        return this.agentRankUrl;
    }

    public final String getTaskUrl()
    {
        // Returns tryTaskUrl, which initUrls sets to pageApiBaseUrl plus "ll_try_task_v2".
        return this.tryTaskUrl;
    }
}
