/*
 * Holds app-wide settings and keys as static fields: charset and debug switch, third-party app ids
 * and keys, a sign-in scope list, intent extra names, request codes, and the names under which
 * login tokens and channel lists are stored. Most fields are not final, so any code can reassign
 * them at run time.
 */
package com.dorvero.chain.config;

public class Constants {

    public final static String DEFAULT_CHARSET_NAME = "UTF-8";
    public final static boolean DEBUG = false;
    /**
     * LAST_LOGIN_TYPE and APP_TOKEN are run-time state rather than fixed settings, and they return
     * to their defaults when the process restarts.
     */
    public static int LAST_LOGIN_TYPE = 0;
    public static String APP_TOKEN;
    public static String APP_TOKEN_NAME = "access_token";
    public static String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";
    public final static int R_NULL_ID = 0;
    public static String RONGYUN_APP_KEY = "RONGYUN_APP_KEY_PLACEHOLDER";
    public static String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    public static String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static String XIAOMI_APP_ID = "XIAOMI_APP_ID_PLACEHOLDER";
    public static String XIAOMI_APP_KEY = "XIAOMI_APP_KEY_PLACEHOLDER";
    public static String WB_APP_ID = "WB_APP_ID_PLACEHOLDER";
    public static String WB_REDIRECT_URL = "http://auth.example/auth/weibo";
    /**
     * Permission names joined into a single comma-separated string.
     */
    public static String WB_SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,invitation_write";
    /**
     * Request codes for the album and camera photo flows; they must stay distinct so their results
     * can be told apart.
     */
    public static int INTENT_ACTIVITY_PARAMS_PHOTO_WITH_ALBUM = 1000;
    public static int INTENT_ACTIVITY_PARAMS_PHOTO_WITH_CAMERA = 1001;
    public static String INTENT_PARAMS_NEWS_ID = "intent_params_news_id";
    public static String WEBVIEW_JAVASCRIPT_INTERFACE = "LJDJSBridge";
    public static String INTENT_PARAMS_AD_URL = "intent_params_ad_url";
    public static String INTENT_PARAMS_NEWS_OBJECT = "intent_params_news_object";
    public static String INTENT_PARAMS_PHOTO_PREVIEW_PHOTOS = "photos";
    /**
     * Keys for LocalStoreKeeper. AppMain clears the three app login entries when the login
     * expires, and ChannelManager reads and writes the two topic lists under STORE_APP_LOCAL_TOPIC
     * and STORE_APP_LOCAL_USER_TOPIC. Renaming a key leaves data saved under the old name
     * unreachable.
     */
    public static String STORE_APP_ACCESS_TOKEN = "store_app_access_token";
    public static String STORE_APP_REFRESH_TOKEN = "store_app_refresh_token";
    public static String STORE_APP_EXPIRES_IN = "store_app_expires_in";
    public static String STORE_QQ_ACCESS_TOKEN = "store_qq_access_token";
    public static String STORE_QQ_OPEN_ID = "store_qq_open_id";
    public static String STORE_QQ_EXPIRES_IN = "store_qq_expires_in";
    public static String WCHAT_REFRESH_TOKEN = "";
    public static String STORE_WEIXIN_REFRESH_TOKEN = "store_weixin_refresh_token";
    public static String STORE_APP_AUTHORIZE_TOKEN = "store_app_authorize_token";
    public static String STORE_APP_IGNORE_VERSION = "store_app_ignore_version";
    public static String STORE_APP_LOCAL_TOPIC = "store_app_local_topic";
    public static String STORE_APP_LOCAL_USER_TOPIC = "store_app_local_user_topic";
    public static String STORE_LOGIN_TYPE = "store_login_type";

}
