/*
 * Drives the face-change picker through the app centre model's receive path. Each test builds an
 * FtsAppCenter answer. answer() stamps the answer's uri, packs it with ProtoPacker under the
 * AppCenter app id, hands it to NewFtsCenterModel's singleton and idles the looper. The dialog
 * opened in open() therefore reacts as if the service had replied. close() dismisses the dialog,
 * tears the activity down, clears the notification centre's observers and uninitialises the live
 * template manager.
 */
package com.duowan.cydemex.engagement.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.protocol.nano.Yyftsappcenter;
import com.duowan.cydemex.util.proto.ProtoPacker;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.ixrozo.model.NewFtsCenterModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import nativemap.java.Types;

/**
 * The face-change picker as the gift panel's title card opens it on a guest: the app centre's answers reach it
 * (the decoration already in use, the result of using one).
 */
@RunWith(RobolectricTestRunner.class)
public class PortraitDecorationDialogTest {
    private ActivityController<Activity> screen;
    private PortraitDecorationDialog dialog;

    @Before
    public void open() {
        // Builds the models before the dialog exists, so the model lookups made by the dialog and
        // in answer() find instances.
        new MainSyncVLModelTask().run();
        screen = Robolectric.buildActivity(Activity.class).setup();
        // The picker is opened for uid 9001 and shown, and the looper is idled before any answer
        // is delivered.
        dialog = new PortraitDecorationDialog(screen.get(), 9001L);
        dialog.show();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void close() {
        // The dialog is dismissed before its activity is destroyed; the process-wide observers and
        // the template manager are reset afterwards.
        dialog.dismiss();
        screen.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
        LiveTemplateManager.INSTANCE.unInit();
    }

    /**
     * Sets the same uri on the message and in the packet header, so the model dispatches the
     * answer by the uri the test chose.
     */
    private static void answer(int uri, Yyftsappcenter.FtsAppCenter msg) {
        msg.uri = uri;
        NewFtsCenterModel.getInstance().onReceive(SvcApp.AppCenter.getAppid(), new ProtoPacker().packData(uri, MessageNano.toByteArray(msg)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theGuestsDecorationInUseShowsAndTheUseButtonStopsWorking() {
        Yyftsappcenter.FtsAppCenter msg = new Yyftsappcenter.FtsAppCenter();
        // An answer to the in-use query (3504 is the use request, 3506 this query) whose isUsed
        // flag is true for the guest.
        msg.getPortraitDecorationUseResp = new Yyftsappcenter.GetPortraitDecorationIfUseResp();
        msg.getPortraitDecorationUseResp.response = new Yyftsappcenter.ResponseHeader();
        msg.getPortraitDecorationUseResp.isUsed = true;
        answer(3506, msg);

        // The price label switches to the in-use text.
        assertEquals("已被变脸", ((TextView) dialog.findViewById(R.id.price)).getText().toString());
        // The use button stops taking clicks, so no second decoration can be requested.
        assertFalse(dialog.findViewById(R.id.use).isClickable());
    }

    @Test
    public void tooLittleBalanceKeepsThePickerOpenAndASuccessClosesIt() {
        Yyftsappcenter.FtsAppCenter msg = new Yyftsappcenter.FtsAppCenter();
        msg.setPortraitDecorationResp = new Yyftsappcenter.SetPortraitDecorationResp();
        msg.setPortraitDecorationResp.response = new Yyftsappcenter.ResponseHeader();
        // The result code comes from the shared result enum's value, not a literal, so it follows
        // the enum.
        msg.setPortraitDecorationResp.response.respCode = Types.TFtsLogicResult.EFtsLogicResultBalanceNotEnough.getValue();
        answer(3504, msg);
        // A balance shortfall leaves the picker open, so the user can still pick another
        // decoration.
        assertTrue(dialog.isShowing());

        // The same message is reused with only its result code changed, so the two deliveries
        // differ in nothing else.
        msg.setPortraitDecorationResp.response.respCode = Types.TFtsLogicResult.EFtsLogicResultSuccess.getValue();
        answer(3504, msg);
        // A success answer dismisses the picker.
        assertFalse(dialog.isShowing());
    }
}
