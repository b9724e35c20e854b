/*
 * Checks CydeMexActivityMedalModel by feeding packed medal list replies straight into onReceive,
 * with no network. Each test builds an FtsRankMsg holding a JSON medal config of one medal with
 * two levels, plus a medal list giving the user that medal at level 2. The message is packed with
 * the model's own packData and delivered under an app id. The tests then read back the stored
 * medal, its key, and the picture URLs that keys find in the config.
 */
package com.duowan.yylove.activitymedal;

import android.app.Application;

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.protocol.nano.FtsRank;
import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The activity medal model keeps my medal from the medal list reply and finds its picture in the medal config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CydeMexActivityMedalModelTest {

    @Test
    public void medalListReplyGivesMyMedalAndItsPicture() {
        CydeMexActivityMedalModel model = new CydeMexActivityMedalModel();
        final List<String> preloaded = new ArrayList<>();
        // The preload hook records each URL in the order the model hands it over, so the list can
        // be compared exactly.
        model.setPreLoadImage(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String url) {
                preloaded.add(url);
                return Unit.INSTANCE;
            }
        });
        FtsRank.FtsRankMsg msg = new FtsRank.FtsRankMsg();
        msg.uri = 12295;
        msg.getActivityMedalListResp = new FtsRank.GetActivityMedalListResp();
        msg.getActivityMedalListResp.medalConfig =
                "[{\"medal_id\":7,\"level_list\":[{\"level\":1,\"url\":\"u1\"},{\"level\":2,\"url\":\"u2\"}]}]";
        // The expire time is written in epoch seconds, one hour past now.
        long inAnHour = System.currentTimeMillis() / 1000 + 3600;
        msg.getActivityMedalListResp.medalList = new FtsRank.Medal[]{
                new FtsRank.Medal().setMedalId(7).setLevel(2).setExpireTime(inAnHour)};

        // a reply of another app is not the medal service's
        model.onReceive(SvcApp.Activity2.getAppid() + 1, model.packData(new UriSvcModel.UriPbData(12295, msg)));
        // Nothing is stored from the reply delivered under another app id, so the key stays null.
        assertNull(model.getMyActivityMedalKey());

        model.onReceive(SvcApp.Activity2.getAppid(), model.packData(new UriSvcModel.UriPbData(12295, msg)));
        // The key joins the medal id and level of the user's medal: medal 7 at level 2 gives
        // mf_activity_medal_7_2, and that key finds level 2's url u2 in the config.
        assertEquals("mf_activity_medal_7_2", model.getMyActivityMedalKey());
        assertEquals("u2", model.getActivityMedal(model.getMyActivityMedalKey()));
        assertEquals(7, model.getMyActivityMedal().getMedalId());
        // Both levels' URLs are preloaded, in config order, not only the level the user holds.
        assertEquals(Arrays.asList("u1", "u2"), preloaded);
    }

    /** A key whose medal or level the loaded config does not hold finds no picture. */
    @Test
    public void aKeyOutsideTheConfigFindsNoPicture() {
        CydeMexActivityMedalModel model = new CydeMexActivityMedalModel();
        FtsRank.FtsRankMsg msg = new FtsRank.FtsRankMsg();
        msg.uri = 12295;
        msg.getActivityMedalListResp = new FtsRank.GetActivityMedalListResp();
        msg.getActivityMedalListResp.medalConfig =
                "[{\"medal_id\":7,\"level_list\":[{\"level\":1,\"url\":\"u1\"},{\"level\":2,\"url\":\"u2\"}]}]";
        long inAnHour = System.currentTimeMillis() / 1000 + 3600;
        msg.getActivityMedalListResp.medalList = new FtsRank.Medal[]{
                new FtsRank.Medal().setMedalId(7).setLevel(2).setExpireTime(inAnHour)};
        model.onReceive(SvcApp.Activity2.getAppid(), model.packData(new UriSvcModel.UriPbData(12295, msg)));
        // Level 1 is found even though the user holds level 2, so lookup by key goes by the config
        // alone.
        assertEquals("u1", model.getActivityMedal("mf_activity_medal_7_1"));

        // Medal 8 is absent from the config, and level 3 is absent from medal 7's level list; both
        // lookups give null instead of failing.
        assertNull(model.getActivityMedal("mf_activity_medal_8_1"));
        assertNull(model.getActivityMedal("mf_activity_medal_7_3"));
    }
}
