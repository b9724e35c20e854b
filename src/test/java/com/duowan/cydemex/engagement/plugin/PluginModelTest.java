/*
 * Drives the emotion model from outside through made-up app centre answers. Each answer is packed
 * with its uri and handed to the app centre model's receive path, then the main looper is idled so
 * the handlers run. A temporary folder serves the zip, and its file URI becomes the list's url
 * prefix. The model fetches and unpacks the zip on its own thread, so each test polls the disk for
 * the last frame before it asserts.
 */
package com.duowan.cydemex.engagement.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.duowan.cydemex.engagement.emotion.EmotionCacheManager;
import com.duowan.cydemex.protocol.nano.FriendCommon;
import com.duowan.cydemex.protocol.nano.Yyftsappcenter;
import com.duowan.cydemex.util.proto.ProtoPacker;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.ixrozo.model.NewFtsCenterModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The room's emotion model (made at start by the model task): the app centre's emotion list names the decoration
 * emotions and where their frame zips lie; the model fetches each zip and unpacks its frames under the emotion's
 * name, and the decoration list names each decoration after its emotion.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginModelTest {
    /**
     * The two frames differ in length, so the poll can tell from the byte count alone that frame 1
     * is fully written.
     */
    private static final byte[] FRAME_0 = {1, 2, 3};
    private static final byte[] FRAME_1 = {4, 5, 6, 7};

    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    @Before
    public void createTheModels() {
        // Models are made fresh for each test, and the after-step clears the notification centre's
        // observers so a later test's notifications don't reach them.
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void answer(int uri, Yyftsappcenter.FtsAppCenter msg) {
        msg.uri = uri;
        // The packed bytes go to the app centre's app id under the same uri set on the message,
        // and the idle that follows runs what the model posted to the main looper, so the answer
        // is handled before the helper returns.
        NewFtsCenterModel.getInstance().onReceive(SvcApp.AppCenter.getAppid(), new ProtoPacker().packData(uri, MessageNano.toByteArray(msg)));
        ShadowLooper.idleMainLooper();
    }

    /** The emotion list: one decoration emotion "hat" (id 51) of two frames, its zip at the list's url prefix. */
    private void answerTheEmotionList(String... entries) throws Exception {
        File zip = server.newFile("hat.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < entries.length; i++) {
                out.putNextEntry(new ZipEntry(entries[i]));
                // Any entry whose name holds "_1" gets the four-byte frame and every other entry
                // the three-byte one, so anim_1.png lands as frame 1, while anim_0.png and the
                // stray entry both carry frame 0's bytes.
                out.write(entries[i].contains("_1") ? FRAME_1 : FRAME_0);
                out.closeEntry();
            }
        }
        Yyftsappcenter.FtsAppCenter msg = new Yyftsappcenter.FtsAppCenter();
        msg.getAnimEmoticonListResp = new Yyftsappcenter.GetAnimEmoticonListResp();
        msg.getAnimEmoticonListResp.response = new Yyftsappcenter.ResponseHeader();
        // The folder URI ends in a slash, which is stripped so the prefix carries no trailing
        // separator, e.g. file:/tmp/x/ becomes file:/tmp/x.
        msg.getAnimEmoticonListResp.urlPrefix = server.getRoot().toURI().toString().replaceAll("/$", "");
        msg.getAnimEmoticonListResp.decorationAe = new FriendCommon.AnimEmoticon[]{
                new FriendCommon.AnimEmoticon().setId(51).setName("hat").setZip("hat.zip").setZipFrame(2)};
        answer(3332, msg);
    }

    /** The decoration list: decoration 61 shows emotion 51. */
    private static void answerTheDecorationList() {
        Yyftsappcenter.FtsAppCenter msg = new Yyftsappcenter.FtsAppCenter();
        msg.getPortraitDecorationInfoResp = new Yyftsappcenter.GetPortraitDecorationInfoResp();
        msg.getPortraitDecorationInfoResp.response = new Yyftsappcenter.ResponseHeader();
        Yyftsappcenter.PortraitDecorationInfo hat = new Yyftsappcenter.PortraitDecorationInfo();
        hat.portraitDecorationId = 61;
        hat.animId = 51;
        msg.getPortraitDecorationInfoResp.decorationInfoList = new Yyftsappcenter.PortraitDecorationInfo[]{hat};
        answer(3502, msg);
    }

    private static File frame(int index) {
        // The expected path of an unpacked frame: index 1 gives hat_51_1.png inside the hat_51
        // unzip folder.
        return new File(EmotionCacheManager.getEmotionUnzipFolder("hat_51"), "hat_51_" + index + ".png");
    }

    /** The model's io thread fetches and unpacks in the background: waits (30 s at most) for the last frame's bytes. */
    private static void awaitTheFrames() throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        // length() is 0 while the file is missing, so the loop runs until frame 1 exists with all
        // four bytes or the deadline passes; it never fails by itself, and a timeout shows up in
        // the assertions that follow.
        while (!(frame(1).length() == FRAME_1.length) && System.nanoTime() < end) {
            Thread.sleep(10);
        }
    }

    @Test
    public void theDecorationEmotionsZipIsFetchedAndUnpackedAndTheDecorationIsNamedAfterIt() throws Exception {
        answerTheEmotionList("anim_0.png", "anim_1.png");
        answerTheDecorationList();
        awaitTheFrames();

        assertArrayEquals(FRAME_0, Files.readAllBytes(frame(0).toPath()));
        assertArrayEquals(FRAME_1, Files.readAllBytes(frame(1).toPath()));
        // Decoration 61 points at emotion 51, named hat, while 62, which the decoration list never
        // named, gives an empty name.
        assertEquals("hat", PluginModel.getInstance().getDecorationName(61));
        assertEquals("", PluginModel.getInstance().getDecorationName(62));
    }

    @Test
    public void aZipEntryThatPointsOutsideTheEmotionsFolderIsSkippedAndTheFramesAfterItStillLand() throws Exception {
        // The middle entry's name climbs three folders up; the model has to skip it and still
        // unpack anim_1.png, which comes after it.
        answerTheEmotionList("anim_0.png", "../../../evil.png", "anim_1.png");
        awaitTheFrames();

        File unzip = new File(EmotionCacheManager.getEmotionUnzipFolder("hat_51"));
        assertArrayEquals(FRAME_1, Files.readAllBytes(frame(1).toPath()));
        assertFalse(new File(unzip.getParentFile(), "evil.png").exists());
        // Only the two frame files sit in the unzip folder, so the skipped entry left nothing
        // inside it either.
        assertEquals(2, unzip.list().length);
    }
}
