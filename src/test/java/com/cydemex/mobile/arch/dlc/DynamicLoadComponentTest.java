/*
 * Checks that a component config reaches only the DynamicLoadComponent class it names. Layer
 * builds a root holding one child container with a generated id. The test adds Layer to an
 * activity, resets the config manager, loads a config naming OtherLayer and calls
 * onLiveTemplateCreate, expecting the container to stay empty. It then loads a config naming Layer
 * and expects a Child there. The load runs off the main thread, so loadedInto polls the child
 * fragment manager while idling the main looper.
 */
package com.cydemex.mobile.arch.dlc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydemex.mobile.arch.loadconfig.ComponentLoadConfig;
import com.cydemex.mobile.arch.loadconfig.ComponentsConfigLoadManager;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A play type's component config reaches the room layer it names: once the live template is
 * created, the layer loads the configured component into its container; a config for another
 * layer class leaves it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicLoadComponentTest {

    public static class Layer extends DynamicLoadComponent {
        /**
         * Set once when the class initializes, so the config, the layout and the lookup all use
         * the same id.
         */
        static final int CONTAINER = View.generateViewId();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            FrameLayout slot = new FrameLayout(inflater.getContext());
            slot.setId(CONTAINER);
            root.addView(slot);
            return root;
        }
    }

    /**
     * Never added to the activity; it only serves as the layer class named by the first config,
     * which must not match Layer.
     */
    public static class OtherLayer extends DynamicLoadComponent {
    }

    public static class Child extends Component {
    }

    /** Waits up to tries * 10 ms for the load (it runs off the main thread). */
    private Fragment loadedInto(Layer layer, int tries) throws InterruptedException {
        // Stops as soon as a fragment fills the container, or after tries rounds; each round
        // sleeps 10 ms and then runs queued main-looper work, so 100 tries give the negative check
        // about one second.
        for (int i = 0; i < tries && layer.getChildFragmentManager().findFragmentById(Layer.CONTAINER) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return layer.getChildFragmentManager().findFragmentById(Layer.CONTAINER);
    }

    @Test
    public void theConfiguredComponentLoadsIntoItsLayersContainer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Layer layer = new Layer();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, layer).commitNow();
        // Clears configs held by the singleton manager from earlier tests before new ones are
        // loaded.
        ComponentsConfigLoadManager.INSTANCE.reset();

        ComponentsConfigLoadManager.INSTANCE.loadConfig(
                new ComponentLoadConfig(24).addClass(Child.class, OtherLayer.class, Layer.CONTAINER, false, false));
        // Called only once, before Layer's own config exists, so the later loadConfig has to
        // deliver the component to the already-created template without a second call.
        layer.onLiveTemplateCreate(null);
        assertNull(loadedInto(layer, 100));

        ComponentsConfigLoadManager.INSTANCE.loadConfig(
                new ComponentLoadConfig(24).addClass(Child.class, Layer.class, Layer.CONTAINER, false, false));
        assertTrue(loadedInto(layer, 1000) instanceof Child);
    }
}
