/*
 * Checks that choosing a group in MoveFriendGroupDialog sends exactly one move-friend request to
 * the IM SDK. A group-friends event is posted on RxBus so the dialog has two groups: friend 5007
 * in group 1, and group 2 with no friends. The dialog is shown on a bare FragmentActivity and the
 * row for group 2 is tapped. The test then decodes the request the SDK recorded. The main looper
 * is idled after each post, show and click because their effects run as queued main-thread tasks.
 */
package com.duowan.cydemex.person.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import android.support.v4.app.FragmentActivity;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.bean.FriendGroup;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onGroupFriends_EventArgs;
import com.duowan.cydemex.msg.repository.Friend;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;
import com.im.jni.ImSdk;
import com.im.protobase.ProtoPacket;
import com.im.protocol.channel.uinfo.ImUserInfoRequest;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The person screen's "move to group": the dialog lists the friend groups, and a tap moves the friend there. */
@RunWith(RobolectricTestRunner.class)
public class MoveFriendGroupDialogTest {
    /**
     * Activity that hosts the dialog; the test builds it and close() tears it down.
     */
    private ActivityController<FragmentActivity> screen;

    @Before
    public void createTheModels() {
        // Registers the models the dialog reads, then starts the SDK layer whose sent requests the
        // test later reads back from ImSdk.
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
    }

    @After
    public void close() {
        // Posting empty group and friend-id lists replaces the groups this test's event filled in,
        // so later tests don't start with groups 1 and 2.
        RxBus.getDefault().post(new RelationCallback_onGroupFriends_EventArgs(new ArrayList<FriendGroup>(), new ArrayList<Long>()));
        screen.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void choosingAGroupAsksTheImServerToMoveTheFriendFromTheirGroupToIt() {
        // the friend list as the repository hands it on: friend 5007 is in group 1, group 2 is empty
        RxBus.getDefault().post(new RelationCallback_onGroupFriends_EventArgs(
                Arrays.asList(group(1, "friends", 5007L), group(2, "work")), Collections.singletonList(5007L)));
        idle();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        MoveFriendGroupDialog dialog = MoveFriendGroupDialog.newInstance(5007L);
        dialog.show(screen.get().getSupportFragmentManager(), "");
        idle();

        ListView groups = dialog.getDialog().findViewById(R.id.group_names_list);
        // Row order is not assumed. Adapter items compare equal to Integer group ids, so if row 0
        // is id 2 the work group is row 0, otherwise row 1. For example, items [1, 2] give work =
        // 1.
        int work = groups.getAdapter().getItem(0).equals(2) ? 0 : 1;
        // Counting the requests first lets the subList below keep only the ones the click caused.
        int before = ImSdk.sentRequests().size();
        groups.performItemClick(null, work, work);
        idle();

        List<ImSdk.SentRequest> sent = ImSdk.sentRequests().subList(before, ImSdk.sentRequests().size());
        assertEquals(1, sent.size());
        assertEquals(ImUserInfoRequest.ImChannelBaseReq.mtype, sent.get(0).modType);
        assertEquals(ImUserInfoRequest.ImReqMoveBuddyToFolder.rtype, sent.get(0).reqType);
        ProtoPacket move = new ProtoPacket();
        // popInt reads fields in the order they were marshalled: friend uid, the group the friend
        // leaves, then the target group. The three asserts below must stay in that order.
        move.unmarshall(sent.get(0).data);
        assertEquals(5007, move.popInt());
        assertEquals(1, move.popInt());
        assertEquals(2, move.popInt());
    }

    /**
     * Each uid becomes a Friend whose groupId matches the group; with no uids the group is empty,
     * like "work".
     */
    private static FriendGroup group(int id, String name, long... uids) {
        FriendGroup group = new FriendGroup();
        group.groupId = id;
        group.groupName = name;
        for (long uid : uids) {
            Friend friend = new Friend();
            friend.uid = uid;
            friend.groupId = id;
            group.friends.add(friend);
        }
        return group;
    }

    /**
     * Runs every task queued on the main looper so that event delivery, fragment transactions and
     * click handlers finish before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
