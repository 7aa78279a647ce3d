/*
 * Holds the server endpoint URLs as static strings, each built from baseUrl plus a service name.
 */
package com.solderel.calleyvoip.calley;

public class ApiEndpoints {

    /**
     * Every URL below is concatenated once when the class loads. Assigning a new baseUrl
     * afterwards does not change them; set the system property "calley.baseUrl" before the class
     * loads to point them all at another server.
     */
    public static String baseUrl = System.getProperty("calley.baseUrl", "https://api.example/api/service/");
    /**
     * URLs ending in "=" or "?" are prefixes, and the caller appends the parameter value or query
     * string; for example, userNameByNumberUrl plus a user id gives the full request.
     */
    public static final String userNameByNumberUrl = baseUrl + "GetUserNamebyNumber?userid=";
    /**
     * Complete paths such as this carry no query part.
     */
    public static final String pushIncomingUrl = baseUrl + "PushIncomming";
    /**
     * This field is not final, so unlike its neighbours it can be reassigned at run time, and
     * every later reader sees the new value.
     */
    public static String listDataUrl = baseUrl + "GetListDataV3?userid=";
    public static final String loginUrl = baseUrl + "userloginV1?";
    public static final String signupUrl = baseUrl + "Signup";
    public static final String callFeedbackUrl = baseUrl + "getcallFeedBackV3?";
    public static final String updateOrDeleteUrl = baseUrl + "UpdateOrDeleteV2?";
    public static final String pushCallDataUrl = baseUrl + "PushCallDataV3";
    public static final String pushIncomingCallDataUrl = baseUrl + "PushIncomingCallDataV3";
    public static final String incomingCallsUrl = baseUrl + "GetIncomingCalls?";
    public static final String changePassUrl = baseUrl + "ChangePass?";
    public static final String forgotPassUrl = baseUrl + "ForgotPass?";
    public static final String listsUrl = baseUrl + "GetLists?";
    public static final String setGcmIdUrl = baseUrl + "SetGcmIdV2?";
    public static final String reloadListDataUrl = baseUrl + "ReloadListData?";
    /**
     * Same string as reloadListDataUrl, so both names reach one service.
     */
    public static final String listUpdateUrl = reloadListDataUrl;
    public static final String cancelFeedbackTypeUrl = baseUrl + "GetCancelFeedbackType?";
    public static final String suspendedSubscriptionUrl = baseUrl + "SuspendedSubscription";
    public static final String sendMessageUrl = baseUrl + "SendMessageByProfile";
    public static final String sendMailUrl = baseUrl + "SendMailByProfile";

}
