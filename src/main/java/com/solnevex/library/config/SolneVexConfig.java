package com.solnevex.library.config;

import android.content.Context;

import com.solnevex.library.utils.LoginUtils;

/**
 * Base addresses of the user API, the web site (WeiXin site), the park API and the gateway (OAuth site)
 * per environment (ZLConfig.envMode: 0 develop, 1 test, 2 production, 3 pre-production). They default
 * to this machine; the splash and the login screens replace them with the sites the server gives.
 */
public class SolneVexConfig {

    private static final String LOCAL = "http://127.0.0.1:8080";

    public static String USER_DEVELOP_SOLNEVEX = LOCAL;
    public static String USER_TEST_SOLNEVEX = LOCAL;
    public static String USER_PROD_SOLNEVEX = LOCAL;
    public static String USER_PRE_SOLNEVEX = LOCAL;

    public static String USER_DEVELOP_WEIXINSITE = LOCAL;
    public static String USER_TEST_WEIXINSITE = LOCAL;
    public static String USER_PROD_WEIXINSITE = LOCAL;
    public static String USER_PRE_PROD_WEIXINSITE = LOCAL;

    public static String PARK_DEVELOP_SOLNEVEX = LOCAL;
    public static String PARK_TEST_SOLNEVEX = LOCAL;
    public static String PARK_PROD_SOLNEVEX = LOCAL;
    public static String PARK_PRE_SOLNEVEX = LOCAL;

    public static String PARK_DEVELOP_OAUTHSITE = LOCAL;
    public static String PARK_TEST_OAUTHSITE = LOCAL;
    public static String PARK_PROD_OAUTHSITE = LOCAL;
    public static String PARK_PRE_OAUTHSITE = LOCAL;

    private static String pick(String develop, String test, String prod, String pre) {
        switch (ZLConfig.envMode) {
            case 0:
                return develop;
            case 1:
                return test;
            case 3:
                return pre;
            default:
                return prod;
        }
    }

    public static String getZLUserHttpUrl(String path) {
        return pick(USER_DEVELOP_SOLNEVEX, USER_TEST_SOLNEVEX, USER_PROD_SOLNEVEX, USER_PRE_SOLNEVEX) + path;
    }

    public static String getZLParkHttpUrl(String path) {
        return pick(PARK_DEVELOP_SOLNEVEX, PARK_TEST_SOLNEVEX, PARK_PROD_SOLNEVEX, PARK_PRE_SOLNEVEX) + path;
    }

    public static String getWeiXinSite() {
        return pick(USER_DEVELOP_WEIXINSITE, USER_TEST_WEIXINSITE, USER_PROD_WEIXINSITE, USER_PRE_PROD_WEIXINSITE);
    }

    public static String getGatewayUrl(String path) {
        return pick(PARK_DEVELOP_OAUTHSITE, PARK_TEST_OAUTHSITE, PARK_PROD_OAUTHSITE, PARK_PRE_OAUTHSITE) + path;
    }

    /** A gateway address for the user's park. */
    public static String getGatewayParkUrl(Context context, String path) {
        return getGatewayUrl(path) + "?parkId=" + LoginUtils.getParkID(context);
    }

    /** The agreement page of the given type; callers append "&pid=". */
    public static String getAgreementUrl(String type) {
        return getWeiXinSite() + "/agreement?type=" + type;
    }

    /** A thumbnail of size px of an uploaded image. */
    public static String getZLThumbUrl(String img, int size) {
        if (img == null || img.startsWith("http")) return img;
        return getZLParkHttpUrl(img) + "?size=" + size;
    }
}
