/*
 * Holds the timeouts, server base addresses, server-type codes and relative API paths that
 * HttpClient uses. A static block picks the base addresses and the webview allow list once, when
 * the class loads: local addresses if NETWORK_LOCAL is true, release addresses otherwise. If the
 * "app.server" system property is set, its value then replaces every base address except the pay
 * server's. The fields are public and not final, so a later assignment changes every URL built
 * after it.
 */
package com.network;

import com.utils.Utils;

import java.util.Date;

public class HttpConstant {

	/**
	 * In milliseconds; handed to AsyncHttpClient's connect and response timeouts when the
	 * HttpClient singleton is created.
	 */
	public static int HTTP_CONNECT_TIME_OUT = 60 * 1000;
	public static int HTTP_REPONSE_TIME_OUT = 60 * 1000;

	/**
	 * Empty until the static block runs; HttpClient puts it in front of relative paths for
	 * app-server requests.
	 */
	public static  String APP_SERVER_IP = "";
	public static String APP_WEB_SERVER_IP = "";

	public static  String SOCKET_SERVER_IP = "";
	public static  String WEB_VIEW_SERVER_IP = "";

	public static  String RESOURCE_SERVER_IP = "";
	public static String PAY_SERVER_IP = "";
	public static String APP_VERSION_APK_ROOT = "/apk/";
	public static String APP_VERSION_CONTROL = "/v1/api/app/version/control";


	public static String RESOURCE_APK_ROOT = "/apk/chain/";


	/**
	 * HttpClient compares serverType only against SERVER_TYPE_APP; SERVER_TYPE_PAY and any other
	 * value select PAY_SERVER_IP.
	 */
	public static int SERVER_TYPE_APP = 0;
	public static int SERVER_TYPE_PAY = 1;

	// 是否用本地网络
	public static  boolean NETWORK_LOCAL = false;

	/**
	 * Filled by the static block; null only before it runs.
	 */
	public static String[] APP_WEBVIEW_WHITE_LIST = null;

    /**
     * Each path is appended to a base address without a separator, so each one starts with "/".
     */
    public static String HOME_BANNER = "/v1/api/hp/banner/list";
	public static String LOGIN_OUT = "/v1/api/settings/logout";
	public static String FEED_BACK = "/v1/api/my/feedback";

    public static String BOURSE_RANK = "/v1/api/rank/bourse";
    public static String VENTURE_RANK = "/v1/api/rank/venture";
    public static String CREDIT_RANK = "/v1/api/rank/credit";

	public static String GAME_LIST = "/v1/api/game/list";
    //用户信息
	public static String USER_INFO = "/v1/api/asset/personal_information";
	public static String USER_UPDATE_OTHER = "/v1/api/user/update_other";

	public static String REFRESH_ACCESS_TOKEN = "/v1/api/login/refresh_access_token";
	public static  String LOGIN_PHONE_CODE="/v1/api/phone/refresh_code";
	public static  String LOGIN_PHONE_APP_REFRESH_TOKEN="/v1/api/phone/login_with_code";             //使用手机号码注册接口
	public static  String LOGIN_PHONE_APP_PHONE_BINDING="/v1/api/asset/phone_binding";              //绑定手机号码接口
	public static  String LOGIN_PHONE_IDENTIFYING_CODE="/v1/api/asset/identifying_code";            //获取手机验证接口
	public static  String LOGIN_QQ_APP_REFRESH_TOKEN="/v1/api/login/app_qq_login";                  //使用QQ注册接口
	public static  String LOGIN_WEIBO_APP_REFRESH_TOKEN="/v1/api/login/app_weibo_login";            //使用微博注册接口
	public static  String LOGIN_WX_APP_REFRESH_TOKEN="/v1/api/login/app_wechat_login";              //使用微信注册接口
	public static  String LOGIN_NUM_CHANGE="/v1/api/login/num/change";                              //账号切换
	public static  String OAUTH_WX_APP_REFRESH_TOKEN="/v1/api/login/app_wechat_access_token";

    public static String ACTIVITY_BANNER = "/v1/api/activity/banner/list";
    public static String ACTIVITY_TOPIC = "/v1/api/activity/topic/list";
    public static String ACTIVITY_LIST = "/v1/api/activity/list";
	public static String TOPIC_LIST = "/v1/api/news/topic_list";
	public static String NEWS_LIST = "/v1/api/news/news_list";
	public static String NEWS_INFO = "/v1/api/news/news_info";
	public static String NEWS_ENSHRINE = "/v1/api/tools/enshrine/add";
	public static String NEWS_ENSHRINE_LIST = "/v1/api/tools/enshrine/show";
	public static String NEWS_HISTORY_RECORD = "/v1/api/tools/history/record";
	public static String NEWS_HISTORY_LIST = "/v1/api/tools/history/show";
	public static String ASSET_INFO_ASSET="/v1/api/asset/info_asset";                              //获取用户资产信息接口
	public static String ASSET_IDENTIFYING_CODE="/v1/api/asset/asset_identifying_code";             //获取提取币识别码
	public static  String USER_ASSET_CODE_UPDATE="/v1/api/asset/asset_code_update";                 //修改提币识别码
	public static String INTEG_SHOW="/v1/api/integ/show";
	public static String REGISTE_INTEG="/v1/api/registe/integ";
	public static String INVITATION_SHARE_GET="/v1/invitation/share/get";
	public static String INVITATION_DOING="/v1/api/invitation/doing";
	/**
	 * USERSHARE_INTEG and USER_SHARE_INTEG hold the same path.
	 */
	public static String USERSHARE_INTEG="/v1/api/user/share/integ";
	public static String USER_SHARE_INTEG="/v1/api/user/share/integ";
	public static String AUTHORIZE_TOKEN="/oauth2/authorize/get/token";  //获取授权的token

    public static String  ALERTS_CATE_LIST ="/v1/api/alerts/cat/list";
    public static String  ALERTS_CATE_INFO ="/v1/api/alerts/page/info";
	public static String ALERTS_LIST = "/v1/api/alerts/total/list";

	/*资产相关 */
	public static String ASSET_INTEGRAL_RECORD = "/v1/api/asset/integral_record";
	public static String ASSET_CURRENCY_RECORD = "/v1/api/asset/currency_record";
	public static String ASSET_EXTRACT_CURRENCY = "/v1/api/asset/extract_currency";
	public static String RECOMMEND_LIST = "/v1/api/recommend/list";

	static{
		// Reset first, so each base ends up with the value set by exactly one branch below.
		APP_SERVER_IP = "";
		APP_WEB_SERVER_IP = "";
		SOCKET_SERVER_IP = "";
		WEB_VIEW_SERVER_IP = "";
		RESOURCE_SERVER_IP = "";
		PAY_SERVER_IP = "";
		// Field initializers above this block run first, so NETWORK_LOCAL is already false here
		// and the release branch is taken.
		if (NETWORK_LOCAL) {
			// 服务端本地地址
			APP_SERVER_IP = "http://local.app.example";
			APP_WEB_SERVER_IP = "http://local.app.example";
			SOCKET_SERVER_IP = "http://local.app.example";
			WEB_VIEW_SERVER_IP = "http://local.app.example";
			RESOURCE_SERVER_IP = "http://res.app.example";
			PAY_SERVER_IP = "";
			APP_WEBVIEW_WHITE_LIST = new String[] { "http://local.app.example" };
		}else{
			// 服务端发布地址
			APP_SERVER_IP = "https://api.app.example";
			APP_WEB_SERVER_IP = "https://api.app.example";
			SOCKET_SERVER_IP = "https://api.app.example";
			WEB_VIEW_SERVER_IP = "https://web.app.example";
			RESOURCE_SERVER_IP = "https://res.app.example";
			PAY_SERVER_IP = "";
			APP_WEBVIEW_WHITE_LIST = new String[] { "https://web.app.example","https://api.app.example" };
		}
		// 系统属性 app.server 指向本机的服务端
		String server = System.getProperty("app.server");
		// Applied after the branch, so the override wins in both modes; PAY_SERVER_IP keeps its
		// branch value, and the allow list shrinks to the one override address.
		if (server != null) {
			APP_SERVER_IP = APP_WEB_SERVER_IP = SOCKET_SERVER_IP = WEB_VIEW_SERVER_IP = RESOURCE_SERVER_IP = server;
			APP_WEBVIEW_WHITE_LIST = new String[] { server };
		}
	}


	/**
	 * 获取服务端版本号地址
	 * 
	 * @return
	 */
	public static String getServerVersionPath() {
		// Resource base + "/apk/chain/" + channel + "/version.json?random=" + the current time in
		// milliseconds; the changing query makes each call's URL distinct.
		return RESOURCE_SERVER_IP + HttpConstant.RESOURCE_APK_ROOT + Utils.getChannel()
				+ "/version.json?random=" + new Date().getTime();
	}
}
