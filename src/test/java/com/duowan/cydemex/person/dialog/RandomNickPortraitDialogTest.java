/*
 * Brings the app to a signed-in new phone account and checks that the main screen offers
 * PersonRandomNickPortraitDialog. Setup starts the models, SDK and game logic, then requests an
 * SMS code, registers with the code recorded for the phone, marks the account as needing info
 * completion and logs in. It also stores person info with a nickname and male sex, and sets the
 * jump-from-gender flag. Each test goes through openMainAndFindTheOffer, which checks those marks
 * before opening MainActivity and then searches its fragments for the dialog. tearDown clears the
 * flags, info, login and observers so the shared models start clean for the next test.
 */
package com.duowan.cydemex.person.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.ixrozo.model.GameLogic;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import nativemap.java.Types;

/**
 * A new phone account (registered, so its info is to be completed) that chose its gender comes to the main
 * screen, which offers the random nickname and portrait (MakeFriendsActivity's gender-finished handler).
 */
@RunWith(RobolectricTestRunner.class)
public class RandomNickPortraitDialogTest {

    /**
     * Phone used for the SMS request, registration and login, and marked as the account whose info
     * is to be completed.
     */
    private static final String PHONE = "13800000071";
    /**
     * Stays null until a test opens the main screen, hence the null check in tearDown.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void registerAndChooseGender() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        // With this handler an RxJava error that has no subscriber to receive it is printed
        // instead of thrown; tearDown sets it back to null.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        // the splash's P1AsyncTask: GameLogic tells the models of the sign-in
        GameLogic.INSTANCE.initialize();
        // SetPasswordActivity: registered, the account's info is to be completed, then signed in
        LoginApi.INSTANCE.reqServerSendSmsDown(PHONE);
        // Each sign-in step is followed by an idle so its response reaches the models before the
        // next step depends on it.
        idle();
        // The code passed is the one recorded for PHONE by the SMS request above, so that request
        // has to come first.
        LoginApi.INSTANCE.registerByPhone(PHONE, IProtoMgr.smsCodeSentTo(PHONE), "secret");
        idle();
        // openMainAndFindTheOffer asserts this mark, and the first test expects the offer to clear
        // it.
        GlobalAppManager.getModel(PreLoginModel.class).setNeedPrefectInfoAccount(PHONE);
        LoginApi.INSTANCE.login(PHONE, "secret", true);
        idle();
        // PersonSelectGenderActivity: the chosen gender and random nickname were saved
        Types.SPersonInfo info = new Types.SPersonInfo();
        info.baseInfo = new Types.SPersonBaseInfo();
        info.baseInfo.nickname = "Lucky Star";
        info.baseInfo.sex = Types.TSex.EMale;
        GlobalAppManager.getModel(PersonModel.class).setMyPersonInfo(info);
        GlobalAppManager.getModel(PersonModel.class).setIsJumpFromSelectGender(true);
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Both marks and the saved info are reset so that the next test's setup starts from the
        // same model state.
        PersonModel personModel = GlobalAppManager.getModel(PersonModel.class);
        personModel.setIsJumpFromSelectGender(false);
        personModel.setMyPersonInfo(null);
        // Clears the account mark set in setup.
        GlobalAppManager.getModel(PreLoginModel.class).setNeedPrefectInfoAccountEmpty();
        LoginApi.INSTANCE.logout();
        idle();
        NotificationCenter.INSTANCE.removeAll();
        // Restores RxJava's default error handling for other test classes.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PersonRandomNickPortraitDialog openMainAndFindTheOffer() {
        PreLoginModel preLogin = GlobalAppManager.getModel(PreLoginModel.class);
        // These preconditions fail early if setup did not reach the state the offer depends on,
        // rather than failing later as a missing dialog.
        assertEquals(PreLoginModel.LOGIN_TYPE_NORMAL, preLogin.getLoginType());
        assertTrue(preLogin.isNeedPerfectInfoAccount());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the looper clock by 200 ms, so tasks posted with a delay up to that length run
        // as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonRandomNickPortraitDialog) {
                return (PersonRandomNickPortraitDialog) f;
            }
        }
        // Null when no offer dialog was added; each test asserts non-null.
        return null;
    }

    @Test
    public void mainScreenOffersTheRandomNicknameOnceAfterTheGenderChoice() {
        PersonRandomNickPortraitDialog offer = openMainAndFindTheOffer();
        assertNotNull("the random nickname/portrait dialog shows over the main screen", offer);
        assertTrue(offer.getDialog().isShowing());
        View view = offer.getView();
        assertEquals("Lucky Star", ((TextView) view.findViewById(R.id.tv_nick)).getText().toString());
        // the line points at the main screen's tabs: shown only there
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_line).getVisibility());
        // shown once: the account's info-completion mark and the gender mark are cleared
        assertFalse(GlobalAppManager.getModel(PreLoginModel.class).isNeedPerfectInfoAccount());
        assertFalse(GlobalAppManager.getModel(PersonModel.class).isJumpFromSelectGender());
    }

    @Test
    public void closingWithoutAPortraitAsksFirstAndGivingUpCloses() {
        PersonRandomNickPortraitDialog offer = openMainAndFindTheOffer();
        assertNotNull(offer);
        // No portrait was uploaded in setup, so closing should ask for confirmation first.
        offer.getView().findViewById(R.id.iv_close).performClick();
        idle();
        // The confirmation is the most recently created dialog, a MessageBox whose first text line
        // holds the un-uploaded-photo warning.
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked instanceof MessageBox);
        assertTrue(asked.isShowing());
        assertEquals(main.get().getString(R.string.person_un_upload_photo),
                ((TextView) asked.findViewById(R.id.msgBoxTextTip1)).getText().toString());
        // the second button gives up the upload: the message and the offer close
        asked.findViewById(R.id.msgBoxBnt2).performClick();
        idle();
        assertFalse(asked.isShowing());
        // isAdded() being false shows the offer was removed from the fragment manager, not only
        // hidden.
        assertFalse(offer.isAdded());
    }
}
