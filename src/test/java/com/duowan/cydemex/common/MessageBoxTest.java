/*
 * Checks the ok/cancel message box on a bare activity under a plain Application, so no start-up
 * code of the app runs. A counting VLResHandler records how many times it is called with success.
 * The first box is answered with its first button. The second box reuses the same handler and is
 * answered with its second button, so the count must still be one at the end. A content value of
 * an unsupported type makes the factory return null instead of a box.
 */
package com.duowan.cydemex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLResHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The two-button message box: ok answers the handler, cancel only closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageBoxTest {

    static class Answer extends VLResHandler {
        /**
         * Counts only successful answers; calls with false leave it unchanged.
         */
        int succeeded;

        @Override
        protected void handler(boolean succeed) {
            if (succeed) {
                succeeded++;
            }
        }
    }

    @Test
    public void okAnswersTheHandlerAndCancelOnlyCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Answer answer = new Answer();

        MessageBox box = MessageBox.showOkCancelMessageBox(activity, "leave the room?", answer);
        assertTrue(box.isShowing());
        assertEquals("leave the room?", ((TextView) box.findViewById(R.id.msgBoxTextTip1)).getText().toString());
        box.findViewById(R.id.msgBoxBnt1).performClick();
        assertEquals(1, answer.succeeded);
        assertFalse(box.isShowing());

        MessageBox second = MessageBox.showOkCancelMessageBox(activity, "again?", answer);
        second.findViewById(R.id.msgBoxBnt2).performClick();
        // This is still 1 because the handler is shared with the first box; a success from this
        // button would have made it 2.
        assertEquals(1, answer.succeeded);
        assertFalse(second.isShowing());
    }

    @Test
    public void contentThatIsNeitherTextNorAStringIdShowsNothing() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // 3.5 boxes to a Double, which is neither a CharSequence nor an int id, so no box is made.
        assertNull(MessageBox.showOkCancelMessageBox(activity, 3.5, new Answer()));
    }
}
