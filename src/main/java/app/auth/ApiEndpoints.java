/*
 * Builds each backend endpoint URL once by appending a script name to a base URL. The base comes
 * from the everycash.backend system property or a built-in default. The last five constants are
 * aliases that reuse earlier URLs instead of naming scripts of their own.
 */
package app.auth;

public class ApiEndpoints {
    /**
     * The base must end in a slash because the script names are appended with no separator. The
     * URLs below are concatenated during class initialization, so reassigning this field later
     * leaves them unchanged.
     */
    public static String baseUrl = System.getProperty("everycash.backend", "https://backend.example/app/");

    public static final String registerUrl = baseUrl + "register.php";
    public static final String loginUrl = baseUrl + "login.php";
    public static final String checkReferralCodeUrl = baseUrl + "check_ReferralCode.php";
    public static final String fetchDataUrl = baseUrl + "fetchData.php";
    public static final String fetchReferralDataUrl = baseUrl + "fetchDataReferral.php";
    public static final String listReferredFriendsUrl = baseUrl + "list_ReferredFriends.php";
    public static final String updateCoinsUrl = baseUrl + "updateCoins.php";
    public static final String updateCoinsReferUrl = baseUrl + "updateCoinsRefer.php";
    public static final String checkEmailUrl = baseUrl + "checkEmail.php";
    public static final String bannerUrl = baseUrl + "getBanner.php";
    public static final String updateBannerClicksUrl = baseUrl + "updateBannerClicks.php";
    public static final String reportCrashUrl = baseUrl + "reportCrash.php";
    public static final String updateAllUrl = baseUrl + "updateAll.php";
    public static final String updateLikesUrl = baseUrl + "updateLikes.php";
    public static final String coinLookupUrl = updateCoinsReferUrl;
    public static final String updateEarningUrl = updateCoinsUrl;
    public static final String giftRequestUrl = updateLikesUrl;
    public static final String earningsUrl = updateLikesUrl;
    public static final String hostUrl = registerUrl;
}
