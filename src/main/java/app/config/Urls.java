/*
 * Each URL is built once, when the class is first loaded, by joining fixed parts around
 * UrlConfig.domain.
 */
package app.config;

/**
 * Fixed URLs of server data the app fetches by plain HTTP GET.
 */
public final class Urls {
    /** Tips for VIP users buying an account: Base64 text of XXTEA-encrypted JSON. */
    public static final String VIP_BUY_ACCOUNT_TIPS = "http://h5." + UrlConfig.domain + "/ll_SDK/vipBuyAccountTips/";

    private Urls() {
    }
}
