/*
 * Checks the LivePublisher that Darts builds from the lovebiz factory against a reflective
 * AudioPublishApi proxy. The proxy records each call's name and arguments and returns the audio
 * and video states the test last set. The publisher forwards YLKEngine's current app id with the
 * audio publish. It maps the host's AudioState and VideoState to LoveAudioState and
 * LoveVideoState, and a null audio state reads as Idle.
 */
package app.live.publish;

import static org.junit.Assert.assertEquals;

import com.cydemex.mobile.flowmanagement.LoveAudioState;
import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.lovebiz$$$DartsFactory$$$proxy;
import com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.athena.live.streamanagerchor.bean.AudioState;
import tv.athena.live.streamanagerchor.bean.VideoState;
import tv.athena.live.streambase.YLKEngine;

/** The love plugin's publisher (Darts "lovebiz"): it starts the host's audio publish for the engine's app and reports the host's publish states in the plugin's terms. */
@RunWith(RobolectricTestRunner.class)
public class LivePublisherTest {

    /**
     * Each entry is the method name followed by Arrays.toString of its arguments, e.g.
     * "startAudioPublish[1234, true]", or the bare name when there are none.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Returned by the proxy's getAudioState and getVideoState; the test changes them between reads
     * to drive the mapping.
     */
    private AudioState audio;
    private VideoState video;

    @After
    public void dropTheHostsPublisher() {
        // Unregisters the proxy and puts the app id back to 0, so a later test sees neither this
        // publisher nor id 1234.
        DartsApi.register(AudioPublishApi.class, null);
        YLKEngine.getInstance().setCurAppId(0);
    }

    @Test
    public void theAudioPublishGoesToTheHostAndItsStatesAreMapped() {
        // the host's publishing service (the media engine is not rebuilt): it keeps its calls and answers the states set here
        DartsApi.register(AudioPublishApi.class, (AudioPublishApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AudioPublishApi.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return method.getName().equals("getAudioState") ? audio : method.getName().equals("getVideoState") ? video : null;
                }));
        // Initialises Darts with the lovebiz factory only when no LivePublisher is registered yet,
        // so several tests in one process do not init it twice.
        if (DartsApi.getDartsNullable(LivePublisher.class) == null) {
            DartsApi.init(new lovebiz$$$DartsFactory$$$proxy());
        }
        // Set before the publish call so that 1234 arrives as its first argument.
        YLKEngine.getInstance().setCurAppId(1234);
        LivePublisher publisher = DartsApi.getDartsNullable(LivePublisher.class);

        publisher.startAudioPublish(true);
        assertEquals("startAudioPublish[1234, true]", calls.get(0));

        audio = AudioState.Publishing;
        video = VideoState.Pending;
        assertEquals(LoveAudioState.Publishing, publisher.getAudioState());
        assertEquals(LoveVideoState.Pending, publisher.getVideoState());
        // A null host audio state must come out as LoveAudioState.Idle, not as a failure.
        audio = null;
        video = VideoState.Idle;
        assertEquals(LoveAudioState.Idle, publisher.getAudioState());
        assertEquals(LoveVideoState.Idle, publisher.getVideoState());
    }
}
