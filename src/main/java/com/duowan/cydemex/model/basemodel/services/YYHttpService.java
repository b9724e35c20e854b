/*
 * Sends a request through the app's HttpRequestManager and turns the outcome into RspCallBack
 * calls. Headers come from a registered HeaderProvider, or are empty when none exists, and the
 * request carries no parameters. A successful body reaches onSucceeded either as the raw string
 * or, when the callback asks for another type, parsed from JSON into that type. Any RequestError
 * goes to onFailure.
 */
package com.duowan.cydemex.model.basemodel.services;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.repository.JsonHelper;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveplaysdk.modelbase.services.HttpService;
import com.yy.mobile.http.ErrorListener;
import com.yy.mobile.http.HttpRequestManager;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestParams;
import com.yy.mobile.http.ResponseListener;

import app.host.HeaderProvider;

import java.util.HashMap;
import java.util.Map;

public class YYHttpService extends HttpService {

    @Override
    public void request(String url, RspCallBack callback) {
        LogInjectManager.info("Inject_YYHttpService", "execute", url, callback);
        RequestParams params = new RequestParams();

        Map<String, String> headers = new HashMap<>();
        // The provider is fetched twice, once to test and once to read. With none registered, the
        // empty map is sent.
        if (DartsApi.getDartsNullable(HeaderProvider.class) != null) {
            headers = DartsApi.getDartsNullable(HeaderProvider.class).getHttpHeaders();
        }

        HttpRequestManager.getInstance().request(url, params, headers, new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogInjectManager.info("Inject_YYHttpService$1", "onResponse", response);
                        // A null callback still sends the request; its result is simply dropped.
                        if (callback != null) {
                            Object result = response;
                            // Example: a tClass of String passes the body as it is, while any
                            // other class goes through JsonHelper.
                            if (!String.class.equals(callback.tClass)) {
                                result = JsonHelper.fromJsonType(response, callback.tClass);
                            }
                            callback.onSucceeded(result);
                        }

                    }
                }, new ErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        LogInjectManager.info("Inject_YYHttpService$2", "onErrorResponse", error);
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }
                }, false
        );
    }
}
