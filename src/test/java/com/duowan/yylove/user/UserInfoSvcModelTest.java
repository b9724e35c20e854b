/*
 * Exercises the user info service model in both directions. Outgoing updates are read back from
 * the list of sent service requests: lastSent unpacks the newest one and parses it as
 * FriendsTemplateUserInfo. Incoming answers are packed with PacketBuilder, passed to onReceive,
 * and the events the model posts on RxBus are collected. The start task and SDK start must run
 * before the model is fetched. The sent list is cleared after the start and again after each test,
 * so every test sees only its own requests.
 */
package com.duowan.yylove.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import io.reactivex.disposables.Disposable;
import nativemap.java.Types;
import packet.PacketBuilder;
import packet.PacketParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The user info service model (made by the start's model factory; UserInfoModel sends through it) sends profile updates and reads the profile answers. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSvcModelTest {

    /**
     * Fetched with the nullable getter, so if the start did not create the model, the tests fail
     * with a NullPointerException rather than a clear message.
     */
    private UserInfoSvcModel model;

    @Before
    public void start() {
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        // Only valid after both starts above, which register and create the models.
        model = LoveModelManager.getModelNullable(UserInfoSvcModel.class);
        // Drops any service requests the start itself sent, so lastSent cannot return one of them.
        IProtoMgr.svcDataSent().clear();
    }

    @After
    public void stop() {
        IProtoMgr.svcDataSent().clear();
        // Removes observers added by the start, so the next test's start registers fresh ones.
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The last update sent to the user info service (uri 3001). */
    private static YyfriendsUserinfo.FriendsTemplateUserInfo lastSent() throws Exception {
        List<SvcRequest.SvcDataReq> sent = IProtoMgr.svcDataSent();
        // Throws IndexOutOfBoundsException when nothing was sent, which fails the calling test.
        SvcRequest.SvcDataReq last = sent.get(sent.size() - 1);
        assertEquals(SvcApp.UserInfo.getAppid(), last.appId);
        // The sent bytes carry a packet header, and extractPayload strips it so only the protobuf
        // body is parsed.
        YyfriendsUserinfo.FriendsTemplateUserInfo asked = YyfriendsUserinfo.FriendsTemplateUserInfo.parseFrom(new PacketParser().extractPayload(last.data));
        assertEquals(3001, asked.uri);
        return asked;
    }

    /** A profile update sends uri 3001 with only the fields its mask names: height and motto here, not the weight. */
    @Test
    public void anUpdateSendsOnlyTheFieldsItsMaskNames() throws Exception {
        Types.SPersonInfo info = new Types.SPersonInfo();
        info.baseInfo = new Types.SPersonBaseInfo();
        info.baseInfo.motto = "live and love";
        info.datingInfo = new Types.SDatingInfo();
        info.datingInfo.height = 170;
        info.datingInfo.weight = 60;
        // Weight is set on the info but left out of the mask. It must therefore arrive unset, and
        // an unset nano int field reads 0, as the weight assert expects.
        model.sendUpdatePersonInfoReq(Types.TPersonField.EPersonFieldHeight.getValue() | Types.TPersonField.EPersonFieldMotto.getValue(), info);

        YyfriendsUserinfo.FriendsTemplateUserInfo asked = lastSent();
        YyfriendsUserinfo.DatingInfo dating = asked.updatePersonalInfoReq.datingInfo;
        assertEquals(170, dating.getHeight());
        assertEquals("live and love", dating.getDatingMotto());
        assertEquals(0, dating.getWeight());
    }

    /** An album update with no photos asks for the album to be cleared; one with photos sends them instead. */
    @Test
    public void anEmptyAlbumUpdateClearsTheAlbum() throws Exception {
        int album = Types.TPersonField.EPersonFieldPhoto.getValue();
        Types.SPersonInfo info = new Types.SPersonInfo();
        info.datingInfo = new Types.SDatingInfo();
        // An empty list, not null: the clear flag is expected for a present but empty photo list.
        info.datingInfo.photos = new ArrayList<>();
        model.sendUpdatePersonInfoReq(album, info);
        YyfriendsUserinfo.UpdatePersonalInfoReq cleared = lastSent().updatePersonalInfoReq;
        assertTrue(cleared.getIfClearPhoto());
        assertEquals(0, cleared.datingInfo.photo.length);

        // The same info object is reused with one photo, so the two requests differ only in the
        // photo list.
        info.datingInfo.photos = new ArrayList<>(java.util.Arrays.asList("https://img.example/1.jpg"));
        model.sendUpdatePersonInfoReq(album, info);
        YyfriendsUserinfo.UpdatePersonalInfoReq replaced = lastSent().updatePersonalInfoReq;
        assertFalse(replaced.getIfClearPhoto());
        assertEquals(1, replaced.datingInfo.photo.length);
        assertEquals("https://img.example/1.jpg", replaced.datingInfo.photo[0].getUrl());
    }

    /** A profile answer (uri 3004) gives the user's info with its counters read as unsigned and the answer's uid. */
    @Test
    public void aProfileAnswerGivesThePersonInfo() {
        List<Types.SPersonInfo> got = new ArrayList<>();
        // Registered before any answer is fed in, and disposed in finally. This stops the
        // subscription from collecting events in later tests, even when onReceive throws.
        Disposable listening = RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class).subscribe(e -> got.add(e.getMUserInfo()));
        try {
            YyfriendsUserinfo.FriendsTemplateUserInfo answer = new YyfriendsUserinfo.FriendsTemplateUserInfo();
            answer.uri = 3004;
            // Charm is set to -1 as a signed int, and the model must read it as unsigned: 2^32 - 1
            // = 4294967295.
            answer.getPersonalInfoResp = new YyfriendsUserinfo.GetPersonalInfoResp().setUid(4242L).setCharm(-1);
            model.onReceive(SvcApp.UserInfo.getAppid(), new PacketBuilder().build(3004, MessageNano.toByteArray(answer)));
            // The same answer with a different app id must be ignored, which the single collected
            // event proves.
            model.onReceive(SvcApp.UserInfo.getAppid() + 1, new PacketBuilder().build(3004, MessageNano.toByteArray(answer)));
        } finally {
            listening.dispose();
        }
        assertEquals(1, got.size());
        assertEquals(4242L, got.get(0).uid);
        // The answer's uid is expected both on the person info and on its base info.
        assertEquals(4242L, got.get(0).baseInfo.uid);
        assertEquals(4294967295L, got.get(0).charmValue);
    }
}
