/*
 * Serves the "device" module of the JavaScript bridge through a name-keyed map of nine
 * device-information methods filled by the constructor. Lookup, listener fallback,
 * replace-on-duplicate and destroy follow the same rules as the data module. Static helpers turn
 * the operator string and network type from NetworkUtils into numbers or names. Unlike the data
 * module, a call with no method and no listener gets a JSON failure result rather than an empty
 * string.
 */
package com.yy.yywebbridgesdk.javascript.module.devices;

import android.content.Context;

import com.yy.yywebbridgesdk.javascript.ResultData;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.javascript.module.INotFoundMethodListener;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.AppBuild;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.AppVersion;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.Carrier;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.CarrierName;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.DeviceMac;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.DeviceName;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.NetworkStatus;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.SystemName;
import com.yy.yywebbridgesdk.javascript.module.devices.methods.SystemVersion;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;
import com.yy.yywebbridgesdk.utils.FP;
import com.yy.yywebbridgesdk.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content:self context's javascript API
 */

public class DeviceModule implements IActApiModule {
    public static final String MODULE_NAME = "device";

    private static final String TAG = "DeviceModule";
    private WeakReference<IYYWebView> mIyyActWebView = null;
    private Map<String, IActApiMethod> methodMap = new HashMap<>();
    /**
     * May be null; then unknown names get the -1 result.
     */
    private INotFoundMethodListener iNotFoundMethodListener;

    public DeviceModule(IYYWebView iyyActWebView, INotFoundMethodListener listener) {
        // Weak so the module never keeps the web view alive; every method invoked gets this same
        // reference.
        mIyyActWebView = new WeakReference<>(iyyActWebView);
        iNotFoundMethodListener = listener;
        //注册所有默认接口
        registDefaultMethods();
    }

    @Override
    public String invoke(String method, String param, IJSCallback callback) {
        IActApiMethod actApiMethod = methodMap.get(method);
        if (actApiMethod != null)
            return actApiMethod.invoke(param, callback, mIyyActWebView);
        else if (iNotFoundMethodListener != null) {
            return iNotFoundMethodListener.invoke(MODULE_NAME, method, param, callback, mIyyActWebView);
        }
        // Serialises a ResultData built from -1 as the reply when nothing handles the name.
        return AppJsonParser.toJson(new ResultData(-1));
    }

    @Override
    public void addMethods(List<IActApiMethod> methods) {
        if (FP.empty(methods)) {
            return;
        }

        //添加所有接口
        for (IActApiMethod method : methods) {
            // The replaced method is destroyed as it leaves the map, since moduleDestory could no
            // longer reach it.
            if (methodMap.containsKey(method.methodName())) {
                methodMap.remove(method.methodName()).methodDestory();
            }
            methodMap.put(method.methodName(), method);
        }
    }

    @Override
    public void moduleDestory() {
        // Each method gets its destroy hook before the map is emptied; invoke afterwards falls
        // through to the listener or the -1 result.
        for (Map.Entry<String, IActApiMethod> entry : methodMap.entrySet()) {
            entry.getValue().methodDestory();
        }
        methodMap.clear();
    }

    /**
     * Maps the operator string to a number: "CMCC" gives 1, "UNICOM" 2, "CTL" 3, and any other
     * value 65535.
     */
    public static int getIsType(Context context) {
        String ordername = NetworkUtils.getOperator(context);
        int ispType = 65535;
        if (ordername.equals("CMCC")) {
            ispType = 1;
        } else if (ordername.equals("UNICOM")) {
            ispType = 2;
        } else if (ordername.equals("CTL")) {
            ispType = 3;
        }
        return ispType;
    }

    /**
     * Same operator match as getIsType but returns a Chinese display name, with 未知 for anything
     * else.
     */
    public static String getIsTypeName(Context context) {
        String ordername = NetworkUtils.getOperator(context);
        String ispName = "未知";
        if (ordername.equals("CMCC")) {
            ispName = "中国移动";
        } else if (ordername.equals("UNICOM")) {
            ispName = "中国联通";
        } else if (ordername.equals("CTL")) {
            ispName = "中国电信";
        }
        return ispName;
    }

    /**
     * Folds NetworkUtils' type into three values: type 1 gives 2, types 2 to 4 give 1, and
     * everything else, including 0, gives 0.
     */
    public static int getNetState(Context context) {
        int connectionStatus = NetworkUtils.getNetworkType(context);
        int ret = 0;
        switch (connectionStatus) {
            case 1:
                ret = 2;
                break;
            case 2:
            case 3:
            case 4:
                ret = 1;
                break;
            default:
                ret = 0;
                break;
        }

        return ret;
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }


    /**
     * 注册所有默认接口
     */
    public void registDefaultMethods() {
        // Double-brace list of nine methods; the names they return key the map, so two with the
        // same name would leave only the later one.
        addMethods(new ArrayList<IActApiMethod>() {
            {
                add(new AppBuild());
                add(new AppVersion());
                add(new Carrier());
                add(new CarrierName());
                add(new DeviceName());
                add(new DeviceMac());
                add(new NetworkStatus());
                add(new SystemName());
                add(new SystemVersion());

            }
        });
    }


}
