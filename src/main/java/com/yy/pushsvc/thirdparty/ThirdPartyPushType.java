/*
 * Holds the string names that identify each push channel across the service, plus a test that
 * tells the yypush name apart from all the others.
 */
package com.yy.pushsvc.thirdparty;

public class ThirdPartyPushType {

    public static final String PUSH_TYPE_YYPUSH		= "yypush";			//万联推送
    public static final String PUSH_TYPE_UMENG		= "Umeng";		    //友盟推送
    public static final String PUSH_TYPE_XIAOMI		= "Xiaomi";			//小米推送
    public static final String PUSH_TYPE_HUAWEI		= "HUAWEI";		    //华为推送
    public static final String PUSH_TYPE_MEIZU		= "Meizu";			//魅族推送
    public static final String PUSH_TYPE_GETUI		= "GeTui";		    //个推
    public static final String PUSH_TYPE_OPPO		= "OPPO";		    //OPPO推送
    public static final String PUSH_TYPE_JIGUANG	= "JiGuang";	    //极光推送
    public static final String PUSH_TYPE_VIVO		= "vivo";			//vivo推送
    public static final String PUSH_TYPE_MIX		= "Mix";            //聚合推送

    public static boolean isAvailableThirdPartyPush(String name) {
        // Only the exact string "yypush" yields false; null and every other name, such as "Umeng",
        // count as third-party and yield true.
        if (name == null || !name.equals(PUSH_TYPE_YYPUSH)) {
            return true;
        } else {
            return false;
        }
    }
}
