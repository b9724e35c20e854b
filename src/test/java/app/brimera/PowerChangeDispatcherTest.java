/*
 * Feeds the dispatcher false, false, true, then false after a removal, and checks what two
 * listeners hear. A value equal to the previous one is not passed on, and a removed listener hears
 * nothing more.
 */
package app.brimera;

import static org.junit.Assert.assertEquals;

import app.brimera.base.PowerChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Mic power changes reach the listeners once per change. */
public class PowerChangeDispatcherTest {

    @Test
    public void repeatedPowerIsDroppedAndRemovedListenersHearNothing() {
        PowerChangeDispatcher dispatcher = new PowerChangeDispatcher();
        List<Boolean> first = new ArrayList<>();
        List<Boolean> second = new ArrayList<>();
        // The listener is kept in a variable because each evaluation of a method reference makes a
        // new object, and removeListener needs the same instance that was added.
        PowerChangeListener secondListener = second::add;
        dispatcher.addListener(first::add);
        dispatcher.addListener(secondListener);

        dispatcher.onUpdatePower(false);
        // The repeated false is dropped, so each list starts with a single false.
        dispatcher.onUpdatePower(false);
        dispatcher.onUpdatePower(true);
        dispatcher.removeListener(secondListener);
        // Only the first listener hears this false.
        dispatcher.onUpdatePower(false);

        assertEquals(Arrays.asList(false, true, false), first);
        assertEquals(Arrays.asList(false, true), second);
    }
}
