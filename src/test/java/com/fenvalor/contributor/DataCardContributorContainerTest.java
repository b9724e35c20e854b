/*
 * Creates a contributor card whose layout manager listener records every list it is given. Rank
 * lists go in through setDataSource, and slots() renders each delivered slot as
 * rank:uid/amount/rankType for string comparison. The second test sets one list from a worker
 * thread and then a newer one on the main thread. After running the main looper, the last
 * delivered list must still be the main thread's.
 */
package com.fenvalor.contributor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.proto.ContributorRankEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The contributor card on a seat: the ranks it is given reach its layout manager as three slots,
 * third place first, with placeholders where the room has fewer contributors.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCardContributorContainerTest {

    /**
     * Each list handed to the layout manager, in delivery order, shared by both setDataSource
     * paths.
     */
    private final List<List<?>> shown = new ArrayList<>();

    private DataCardContributorContainer card() {
        DataCardContributorContainer card = new DataCardContributorContainer(RuntimeEnvironment.getApplication());
        card.setContributorLayoutManager(new ContributorListListener() {
            @Override
            public void onListChanged(List<?> list) {
                shown.add(list);
            }
        });
        return card;
    }

    private static ContributorRankListItemWrapper entry(long uid, int amount, int rankType) {
        ContributorRankEntry item = new ContributorRankEntry();
        item.uid = uid;
        item.amount = amount;
        return new ContributorRankListItemWrapper(item, rankType);
    }

    /**
     * Casts every element, so a list holding anything but ContributorDataWrapper fails with
     * ClassCastException.
     */
    private static String slots(List<?> list) {
        StringBuilder s = new StringBuilder();
        for (Object o : list) {
            ContributorHolder.ContributorDataWrapper w = (ContributorHolder.ContributorDataWrapper) o;
            s.append(w.data.rank).append(':').append(w.data.uid).append('/').append(w.data.amount).append('/').append(w.rankType).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void ranksBecomeThreeSlotsThirdPlaceFirst() {
        DataCardContributorContainer card = card();
        // Two entries give three slots, third place first: rank 3 is a 0/0/0 placeholder, rank 2
        // is uid 22, and rank 1 is uid 11 with its rankType 1 kept.
        card.setDataSource(Arrays.asList(entry(11, 500, 1), entry(22, 300, 0)));
        // Only the first three of four entries are shown; uid 4 is dropped.
        card.setDataSource(Arrays.asList(entry(1, 9, 0), entry(2, 8, 0), entry(3, 7, 0), entry(4, 6, 0)));
        // An empty list still yields three placeholder slots.
        card.setDataSource(Collections.<ContributorRankListItemWrapper>emptyList());

        assertEquals("3:0/0/0 2:22/300/0 1:11/500/1", slots(shown.get(0)));
        assertEquals("3:3/7/0 2:2/8/0 1:1/9/0", slots(shown.get(1)));
        assertEquals("3:0/0/0 2:0/0/0 1:0/0/0", slots(shown.get(2)));
    }

    @Test
    public void aListQueuedFromAnotherThreadDoesNotReplaceANewerOne() throws InterruptedException {
        DataCardContributorContainer card = card();
        Thread worker = new Thread(() -> card.setDataSource(Arrays.asList(entry(11, 500, 0))));
        worker.start();
        // join makes sure the worker's call is done, so its list is queued before the main-thread
        // call below.
        worker.join();
        card.setDataSource(Arrays.asList(entry(22, 300, 0)));
        // Runs the queued work; the older worker list must not overwrite the newer one.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3:0/0/0 2:0/0/0 1:22/300/0", slots(shown.get(shown.size() - 1)));
    }
}
