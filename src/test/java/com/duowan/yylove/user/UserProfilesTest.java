/*
 * Stands in for the profile service. The test builds packed batch answers and passes them straight
 * to FtsUserProfileModel.onReceive, then watches what UserInfoModel.requestBasicUserInfo emits
 * through a TestObserver. The first test shows that a second ask with no answer is served from the
 * cache the first answer filled. The second shows that an answer covering only some of the asked
 * uids does not complete the ask, and the full answer does.
 */
package com.duowan.yylove.user;

import static org.junit.Assert.assertEquals;

import com.duowan.cydemex.protocol.nano.FtsUserProfile;
import com.duowan.cydemex.util.proto.ProtoPacker;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import nativemap.java.Types;

/** Users' base info as the profile, the chats and the rooms ask for it: the profile service's answer fills the cache, which answers the next ask at once. */
@RunWith(RobolectricTestRunner.class)
public class UserProfilesTest {

    /**
     * Builds one profile per uid, all with the same nick, under an empty response header. It then
     * packs the message with uri 3702 in both the message and the packet.
     */
    private static byte[] profilesAnswer(String nick, long... uids) {
        FtsUserProfile.FtsUserProfileMsg msg = new FtsUserProfile.FtsUserProfileMsg().setUri(3702);
        msg.batchGetUserProfileResp = new FtsUserProfile.BatchGetUserProfileResp();
        msg.batchGetUserProfileResp.response = new FtsUserProfile.ResponseHeader();
        msg.batchGetUserProfileResp.userProfile = new FtsUserProfile.UserProfile[uids.length];
        for (int i = 0; i < uids.length; i++) {
            msg.batchGetUserProfileResp.userProfile[i] = new FtsUserProfile.UserProfile().setUid(uids[i]).setNick(nick);
        }
        return new ProtoPacker().packData(3702, MessageNano.toByteArray(msg));
    }

    @Test
    public void theServicesAnswerIsCachedForTheNextAsk() {
        UserInfoModel users = LoveModelManager.getModelNullable(UserInfoModel.class);
        FtsUserProfileModel profiles = LoveModelManager.getModelNullable(FtsUserProfileModel.class);
        List<Long> lily = Collections.singletonList(3131L);

        // test() subscribes at once, so the request is pending before the answer below arrives.
        TestObserver<List<Types.SPersonBaseInfo>> asked = users.requestBasicUserInfo(lily, false).test();
        profiles.onReceive(SvcApp.FtsUserProfile.getAppid(), profilesAnswer("Lily", 3131L));
        // Waits until the observable completes or five seconds pass; assertValueCount then
        // requires exactly one emission.
        asked.awaitDone(5, TimeUnit.SECONDS);
        asked.assertValueCount(1);
        assertEquals("Lily", asked.values().get(0).get(0).nickname);

        // no answer this time: the cache answers
        TestObserver<List<Types.SPersonBaseInfo>> again = users.requestBasicUserInfo(lily, false).test();
        // No answer is fed this time, so completion can only come from the cache.
        again.awaitDone(2, TimeUnit.SECONDS);
        again.assertValueCount(1);
        assertEquals("Lily", again.values().get(0).get(0).nickname);
    }

    /** An ask for two users takes its own answer, not another ask's answer that came first with only one of them. */
    @Test
    public void anAnswerForOnlySomeOfTheUsersIsNotTaken() {
        UserInfoModel users = LoveModelManager.getModelNullable(UserInfoModel.class);
        FtsUserProfileModel profiles = LoveModelManager.getModelNullable(FtsUserProfileModel.class);

        // The uids differ from the other test's, so a profile that test cached cannot answer this
        // ask.
        TestObserver<List<Types.SPersonBaseInfo>> asked = users.requestBasicUserInfo(Arrays.asList(3141L, 3142L), false).test();
        // This answer covers only 3141, so it must not complete the two-user ask.
        profiles.onReceive(SvcApp.FtsUserProfile.getAppid(), profilesAnswer("Lily", 3141L));
        profiles.onReceive(SvcApp.FtsUserProfile.getAppid(), profilesAnswer("Lily", 3141L, 3142L));
        asked.awaitDone(5, TimeUnit.SECONDS);
        asked.assertValueCount(1);
        // Two entries prove the emitted list came from the second, full answer.
        assertEquals(2, asked.values().get(0).size());
    }
}
