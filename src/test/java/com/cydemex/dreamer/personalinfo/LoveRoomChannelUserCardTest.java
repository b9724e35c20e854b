package com.cydemex.dreamer.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.gameapi.GameApi;
import app.personcard.PersonCardCoreImpl;
import app.ui.UserCardHelper;

import com.cydemex.gameapi.service.SeatRole;
import com.duowan.cydemex.gamesdk.GameUserApiImpl;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bratevik.outlet.IProtoMgr;
import usercard.personalinfo.PersonalInfoCardFactory;

/** A tap on a seat's user opens the love room's user card with that user and the card's buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoveRoomChannelUserCardTest {

    @Before
    public void signInWithTheModelsAndTheCardProvider() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        if (IProtoMgr.instance().getLogin() == null) {
            LoginApi.INSTANCE.init();
        }
        LoginApi.INSTANCE.reqServerSendSmsDown("13800000021");
        idle();
        LoginApi.INSTANCE.registerByPhone("13800000021", IProtoMgr.smsCodeSentTo("13800000021"), "secret");
        idle();
        LoginApi.INSTANCE.login("13800000021", "secret", true);
        idle();
        // As the game SDK's start and the dreamerloveimpl Darts factory hand them in.
        GameApi.INSTANCE.setSdkApi(new GameUserApiImpl());
        DartsApi.register(PersonalInfoCardFactory.class, new PersonCardCoreImpl());
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aSeatTapShowsTheUsersCardWithItsButtons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCardHelper.showUserInfoCard(4242L, activity, SeatRole.NONE);
        idle();

        Fragment card = activity.getSupportFragmentManager().findFragmentByTag("PersonalInfoCardBuilder");
        assertTrue(card instanceof LoveRoomChannelUserCard);
        List<String> texts = new ArrayList<>();
        collectTexts(card.getView(), texts);
        assertTrue(texts.toString(), texts.contains("ID 4242"));
        assertTrue(texts.toString(), texts.contains("举报"));
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
