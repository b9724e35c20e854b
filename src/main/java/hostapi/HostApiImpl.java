/*
 * Supplies host values from the running app. hostId reads ChannelNavigator through DartsApi, and
 * uploadServerUrl picks an upload endpoint from the environment's URI setting. Each call logs its
 * name first.
 */
package hostapi;

import navigator.ChannelNavigator;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.core.consts.Env;

public final class HostApiImpl implements HostApi {
    @Override
    public int hostId(){
        LogInjectManager.info("Inject_HostApiImpl", new Object[]{"hostId"});
        ChannelNavigator channelNavigator = DartsApi.getDartsNullable(ChannelNavigator.class);
        // 0 is returned when no ChannelNavigator is registered.
        return channelNavigator == null ? 0 :channelNavigator.getHostId();
    }


    @Override
    public String uploadServerUrl(){
        LogInjectManager.info("Inject_HostApiImpl", new Object[]{"uploadServerUrl"});
        Env.UriSetting uriSetting = Env.getInstance().getUriSetting();
        // A missing setting falls back to the same endpoint as the default branch.
        if (uriSetting == null) {
            return "http://fts.upload.example/fs/uploadfile";
        }
        switch (uriSetting){
            // Dev and Test share the test endpoint. Every other setting gets the production one.
            case Dev:
            case Test:
                return "http://fts-test.upload.example/fs/uploadfile";
            default:
                return "http://fts.upload.example/fs/uploadfile";

        }
    }
}
