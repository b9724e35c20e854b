/*
 * Registers a SvcDataChannel on the LoveModelManager singleton, adds an untyped and a typed data
 * listener, and posts one svc event on the RxBus. After the main looper runs, the untyped listener
 * must hold one DataResponse wrapping an SvcDataResponse with the posted app id and bytes, and the
 * typed listener must have received a result equal to that response.
 */
package com.yy.android.yyloveplaysdk.modelbase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.duowan.cydemex.model.basemodel.services.YYLoggerService;
import com.duowan.yylove.basemodel.SvcDataChannel;
import com.duowan.yylove.bizmodel.basemodel.svc.SvcDataResponse;
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs;
import com.yy.android.yyloveplaysdk.modelbase.datachannel.OnDataRecvListener;
import com.yy.mobile.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import datachannel.DataResponse;

/**
 * The app's svc data channel, registered on the model manager as LiveTemplateManager does:
 * svc data posted on the bus reaches the manager's data listeners as the channel's response, and
 * its typed listeners (the request models) as the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SvcDataChannelTest {

    @Test
    public void svcDataReachesTheManagersDataListeners() {
        LoveModelManager manager = LoveModelManager.getInstance()
                .registerService(new YYLoggerService())
                .registerDataChannel(new SvcDataChannel());
        final List<DataResponse> received = new ArrayList<>();
        // The casts pick which addDataRecvListener overload each lambda goes to: the raw channel
        // listener here, the typed SvcDataResponse listener below.
        manager.getTypedDataChannelModel().addDataRecvListener((datachannel.DataRecvListener) received::add);
        final List<Object> typed = new ArrayList<>();
        manager.getTypedDataChannelModel().addDataRecvListener(
                (OnDataRecvListener<SvcDataResponse>) response -> typed.add(response.getResult()));

        RxBus.getDefault().post(new OnSvcDataReceive_EventArgs(10698, new byte[]{7, 8}));
        // The listeners' lists are read only after the main looper has run its queued tasks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        SvcDataResponse response = (SvcDataResponse) received.get(0).getPayload();
        assertEquals(10698, response.getAppid());
        assertArrayEquals(new byte[]{7, 8}, response.getData());
        // The typed listener's result is compared with equals against the response, not by
        // identity.
        assertEquals(Collections.singletonList(response), typed);
    }
}
