/*
 * Shared string constants: class names, preference keys, device-id prefixes, and server hosts and
 * URLs, each in a live and a test form.
 */
package com.dalmelia.push.constant;

public class Constants {

    public final static String MiPushPackage = "com.xiaomi.mipush.sdk.MiPushClient";
    public final static String HuaweiPushPackage = "com.huawei.android.pushagent.api.PushManager";

    public final static String MiPushAppId = "MiPushAppId";
    public final static String MiPushAppKey = "MiPushAppKey";

    /**
     * Prepended to the OpenUDID to make the registration content, giving "android-" followed by
     * the id.
     */
    public final static String Android = "android-";
    public final static String MiPush = "mipush-";
    public final static String HuaweiPush = "hwpush-";

    public final static String KEY_IS_ONLINE = "isOnline";
    public final static String KEY_IS_LOGENABLE = "isLogEnable";
    public final static String KEY_TOKEN_ENTITY = "tokenEntity";

    /**
     * connect(boolean, String) uses this host when isOnline is true, or testPushServerIp
     * otherwise, as the socket client's HOST.
     */
    public static String pushServerIp = "wpns.example";
    public static String testPushServerIp = "test.wpns.example";

    public static String serverIpShort = "http://api.example";
    public static String testServerIpShort = "http://test.api.example";

    public static String logServerIp = "http://log.example";
    public static String testLogServerIp = "http://test.log.example";
}
