package com.duowan.cydemex.yysdkpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opening and closing the mic, and the own volume display that follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MicOperationModelTest {

    @Test
    public void openingTheMicShowsTheOwnVolumeAndClosingOrResettingHidesIt() {
        MicOperationModel mic = MicOperationModel.getInstance();
        // the model registers itself once a process; tests before this one may have dropped every observer
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.addObserver(mic);
        AudioVolumeModel.getInstance();

        mic.openMic();
        assertEquals(MediaWatchApi.MicState.Open, MediaWatchApi.INSTANCE.getMicState());
        assertTrue(MediaWatchApi.INSTANCE.getCaptureVolumeDisplay());

        mic.closeMic();
        assertEquals(MediaWatchApi.MicState.Close, MediaWatchApi.INSTANCE.getMicState());
        assertFalse(MediaWatchApi.INSTANCE.getCaptureVolumeDisplay());

        // a reset of the channel's media (on leaving it) closes an open mic
        mic.openMic();
        MediaWatchApi.INSTANCE.reset();
        assertEquals(MediaWatchApi.MicState.Close, MediaWatchApi.INSTANCE.getMicState());
    }
}
