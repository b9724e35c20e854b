/*
 * Tests the chat's report dialogs inside a Robolectric FragmentActivity, with no network.
 * OkHttpUtil's singleton client is swapped by reflection for one whose interceptor records each
 * posted form in `posted` and answers success. Setup sets the application reference, creates the
 * models, builds the host and saves the old client. Teardown destroys the host, puts the saved
 * client back and clears NotificationCenter observers, so the restore depends on `realClient` from
 * setup. Tests click the dialog's views and idle the main looper so posted work runs. They poll
 * `posted` or the toast, since the report request finishes off the main thread.
 */
package com.duowan.cydemex.msg.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The chat's report dialog with a typed reason: its count, its refusal of an empty reason and the report it files. */
@RunWith(RobolectricTestRunner.class)
public class MsgReportDialogsTest {

    /**
     * The screen the dialogs are shown on; its support fragment manager hosts them and its shadow
     * records started activities.
     */
    private ActivityController<FragmentActivity> host;
    /**
     * The client OkHttpUtil held before the swap, kept so closeIt can hand it back and later test
     * classes reach the real client.
     */
    private Object realClient;
    /**
     * Filled by the interceptor, which can run on an OkHttp thread, so additions are synchronized
     * and tests poll the list rather than read it once.
     */
    private final List<Map<String, String>> posted = new ArrayList<>();

    @Before
    public void openAScreen() throws Exception {
        // Points the app-wide application reference at Robolectric's application before the next
        // line creates the models.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // the report server: each form posted is kept and answered with success
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        realClient = client.get(OkHttpUtil.getInstance());
        // The interceptor never calls chain.proceed, so no request leaves the test; each call gets
        // a locally built 200 response.
        client.set(OkHttpUtil.getInstance(), new OkHttpClient.Builder().addInterceptor(chain -> {
            Map<String, String> form = new HashMap<>();
            // Every report call is expected to carry a form body; any other body type throws
            // ClassCastException here and fails the call.
            FormBody body = (FormBody) chain.request().body();
            for (int i = 0; i < body.size(); i++) {
                form.put(body.name(i), body.value(i));
            }
            // The request URL is stored under the key "url" in the same map, so a form field with
            // that name would be replaced by it.
            form.put("url", chain.request().url().toString());
            synchronized (posted) {
                posted.add(form);
            }
            // The body's data.code of 0 is the answer the second test sees turn into the success
            // toast.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), "{\"data\":{\"code\":0,\"message\":\"\"}}")).build();
        }).build());
    }

    @After
    public void closeIt() throws Exception {
        // The host is destroyed before the client is restored, so work the dialog started while
        // alive still meets the fake.
        host.pause().stop().destroy();
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        client.set(OkHttpUtil.getInstance(), realClient);
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * Runs every task already queued on the main looper without moving the clock forward, so
     * delayed tasks stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The peer uid and report type go in as fragment arguments; idling after show commits the
     * transaction so getView() is non-null when the test reads it.
     */
    private MsgReportWithTextDialog showTextReport(long uid, int type) {
        MsgReportWithTextDialog dialog = new MsgReportWithTextDialog();
        Bundle args = new Bundle();
        args.putLong(MsgReportWithTextDialog.MSG_CLIENT_UID, uid);
        args.putInt(MsgReportWithTextDialog.MSG_TYPE, type);
        dialog.setArguments(args);
        dialog.show(host.get().getSupportFragmentManager(), "report");
        idle();
        return dialog;
    }

    /**
     * Walks the view tree depth first and collects the text of each TextView; toasts here carry
     * custom views, so their text is found this way, not through the toast's own text.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The count shows the characters left of 30; an empty reason is refused with a toast and the dialog stays. */
    @Test
    public void anEmptyReasonIsRefused() {
        MsgReportWithTextDialog dialog = showTextReport(42L, 3);
        View page = dialog.getView();
        ((EditText) page.findViewById(R.id.et_input_report_text)).setText("spam links");
        // "spam links" has 10 characters, so the counter shows 30 - 10 = 20.
        assertEquals("20", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        ((EditText) page.findViewById(R.id.et_input_report_text)).setText("");
        // The reason was cleared just before, so this click meets an empty field.
        page.findViewById(R.id.tv_report).performClick();
        idle();
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(host.get().getString(R.string.send_message_null)));
        // The refusal leaves the dialog attached and, per the next check, sends no form.
        assertTrue(dialog.isAdded());
        assertTrue(posted.isEmpty());
    }

    /** A typed reason is filed for the chat's peer with the dialog's type and no picture; the server's yes shows the success toast. */
    @Test
    public void aTypedReasonIsFiledForThePeer() throws Exception {
        MsgReportWithTextDialog dialog = showTextReport(42L, 3);
        ((EditText) dialog.getView().findViewById(R.id.et_input_report_text)).setText("rude words");
        // After the click the dialog closes on the main thread while the form is sent in the
        // background.
        dialog.getView().findViewById(R.id.tv_report).performClick();
        idle();
        // Dismissal comes before the server answers, so it is checked right after idling, before
        // polling.
        assertTrue(!dialog.isAdded());
        // Polls up to 3000 × 10 ms, about 30 s; if nothing arrives, posted.get(0) below throws and
        // the test fails.
        for (int i = 0; i < 3000 && posted.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Map<String, String> form = posted.get(0);
        // The actual URL is the failure message, so a wrong endpoint shows in the report.
        assertTrue(form.get("url"), form.get("url").endsWith("app_cydemex/user/reportObject"));
        assertEquals("42", form.get("reportUid"));
        assertEquals("rude words", form.get("content"));
        // A text report sends no picture field, so the map has no such key and get returns null.
        assertEquals(null, form.get("picture"));
        assertEquals("3", form.get("type"));

        String ok = host.get().getString(R.string.engagement_report_success);
        // The success toast is posted back to the main thread after the response, so each round
        // idles the looper before checking again, again bounded at about 30 s.
        for (int i = 0; i < 3000 && (ShadowToast.getLatestToast() == null || !texts(ShadowToast.getLatestToast().getView()).contains(ok)); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(ok));
    }

    /** The picture report shows the chat's screenshot (a tap opens it full size) and keeps it as a JPEG to upload; with no answer from the upload it ends in the failure toast and nothing is filed. */
    @Test
    public void aPictureReportWithoutAnUploadEndsInFailure() throws Exception {
        // The picture variant is built by hand, with its bitmap set straight on the field and the
        // fragment manager passed in before show.
        MsgReportWithPicDialog dialog = new MsgReportWithPicDialog();
        Bundle args = new Bundle();
        args.putLong(MsgReportWithPicDialog.MSG_CLIENT_UID, 42L);
        dialog.setArguments(args);
        dialog.bitmap = android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888);
        dialog.setFragmentManager(host.get().getSupportFragmentManager());
        dialog.show(host.get().getSupportFragmentManager(), "report");
        idle();
        View page = dialog.getView();
        android.widget.ImageView shot = page.findViewById(R.id.iv_chat_msg_pic);
        // The preview must show the very Bitmap instance set on the dialog, not a copy.
        assertEquals(dialog.bitmap, ((android.graphics.drawable.BitmapDrawable) shot.getDrawable()).getBitmap());
        // Tapping the preview starts the full-size viewer, read back from the host's shadow as its
        // next started activity.
        shot.performClick();
        assertEquals(com.duowan.cydemex.photo.SinglePhotoViewActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.tv_report).performClick();
        idle();
        assertTrue(!dialog.isAdded());
        // listFiles returns null when the folder does not exist, which the next assertion guards
        // before indexing.
        java.io.File[] kept = com.duowan.cydemex.common.log.ExternalStorage.getInstance().getCacheDir("temp/chat_report").listFiles();
        assertTrue(kept != null && kept.length > 0 && kept[0].getName().endsWith(".jpg"));
        // Moves the paused main-looper clock 31 seconds ahead, running delayed tasks due by then;
        // in this test that is where the failure toast comes from.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(host.get().getString(R.string.engagement_report_failure)));
        // No upload answer arrived, so the report form itself was never posted.
        assertTrue(posted.isEmpty());
    }
}
