/*
 * Checks ZWLovePay's remote-login SMS path, with the Darts registry as the only fake.
 * DartsApi.init installs a factory whose map serves BoundPhone for BindPhoneDataSource, and a
 * plain Activity hosts the dialog. The test calls showRemoteLoginSMSVerificationDialog and drains
 * the main looper so the fetches complete. It then checks that the pay object holds a pending
 * dialog showing the bound number, and clicks cancel to see the pending dialog cleared. The plain
 * Application class is configured, so Robolectric does not run the manifest's own application
 * class.
 */
package com.cydemex.mobile.gift.nonbiz.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDataSource;
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.PhoneNumberBean;
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifyCodeBean;
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifySMSCodeBean;
import com.duowan.cydemex.R;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.darts.DartsFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

/** The remote-login SMS check: the code dialog opens with the bound phone number, cancel clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZWLovePayTest {

    /**
     * Implements the Kotlin suspend methods from Java. Each takes the Continuation and returns its
     * bean directly, which completes the call without suspending. The verify methods return empty
     * Observables that emit nothing; this test never submits a code.
     */
    static final class BoundPhone implements BindPhoneDataSource {
        @Override
        public Object fetchVerifyCode(Continuation<? super VerifyCodeBean> continuation) {
            return new VerifyCodeBean(0, "", 60);
        }

        @Override
        public Observable<VerifySMSCodeBean> verifySMSCodeByNormal(String verifyCode) {
            return Observable.empty();
        }

        @Override
        public Object fetchPhoneNumber(Continuation<? super PhoneNumberBean> continuation) {
            return new PhoneNumberBean(0, "", "13800000000");
        }

        @Override
        public Observable<VerifySMSCodeBean> verifySMSCodeByRemote(String verifyCode) {
            return Observable.empty();
        }
    }

    @Test
    public void remoteLoginShowsCodeDialogWithBoundPhone() {
        // init installs a whole factory rather than one service, and its map holds only
        // BindPhoneDataSource.
        DartsApi.init(new DartsFactory() {
            @Override
            public String getDartsFactoryName() {
                return "test";
            }

            @Override
            public Map<Class, Darts> getDartsMap() {
                Map<Class, Darts> map = new HashMap<>();
                // BoundPhone::new is handed over as a supplier, so the registry creates the
                // instance itself.
                map.put(BindPhoneDataSource.class, new Darts<>(false, BoundPhone::new));
                return map;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZWLovePay pay = new ZWLovePay();

        // A fresh MainScope; its coroutines run on the main looper, which the idle below drains.
        pay.showRemoteLoginSMSVerificationDialog(activity, CoroutineScopeKt.MainScope());
        shadowOf(Looper.getMainLooper()).idle();

        // Set once the dialog is shown; the final assertion checks that cancel clears it.
        assertNotNull(pay.getPendingDialog());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.dialog_text);
        assertTrue(text.getText().toString().contains("13800000000"));
        assertEquals("短信验证", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        // Cancel's handling is posted, so the looper is idled before checking that the pending
        // dialog is gone.
        dialog.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pay.getPendingDialog());
    }
}
