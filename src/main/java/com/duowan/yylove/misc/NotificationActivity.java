/*
 * Builds the notification settings screen: the back arrow closes it, and each switch is set from
 * SwitchManager's stored state and then wired to a listener class that writes changes back through
 * SwitchManager. The push switch listener also receives the vibrate and sound rows so it can show
 * or hide them, and their first visibility is set here from the same push state.
 */
package com.duowan.yylove.misc;

import android.os.Bundle;

import com.duowan.cydemex.MakeFriendsActivity;

public class NotificationActivity extends MakeFriendsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.duowan.yylove.R.layout.activity_notification);
        findViewById(com.duowan.yylove.R.id.notification_back).setOnClickListener(new NotificationActivity$1(this));
        // Both rows are looked up before any binding because the push switch listener needs them.
        android.widget.FrameLayout vibrateItem = (android.widget.FrameLayout) findViewById(com.duowan.yylove.R.id.notification_vibrate_item);
        android.widget.FrameLayout soundItem = (android.widget.FrameLayout) findViewById(com.duowan.yylove.R.id.notification_sound_item);
        com.ixrozo.model.SwitchManager switches = com.ixrozo.model.SwitchManager.INSTANCE;
        // Each switch shows the stored setting before its listener is set, so opening the screen
        // changes nothing; the vibrate and sound rows show only while push is on.
        bind(com.duowan.yylove.R.id.notification_push_switch, switches.isPushOpen(), new NotificationActivity$4(this, vibrateItem, soundItem));
        vibrateItem.setVisibility(switches.isPushOpen() ? android.view.View.VISIBLE : android.view.View.GONE);
        soundItem.setVisibility(switches.isPushOpen() ? android.view.View.VISIBLE : android.view.View.GONE);
        bind(com.duowan.yylove.R.id.notification_vibrate_switch, switches.isPushVibrateOpen(), new NotificationActivity$2(this));
        bind(com.duowan.yylove.R.id.notification_sound_switch, switches.isPushSoundOpen(), new NotificationActivity$3(this));
        bind(com.duowan.yylove.R.id.notification_feed_commit_switch, switches.isFeedCommitNoticeOn(), new NotificationActivity$5(this));
        bind(com.duowan.yylove.R.id.notification_feed_love_switch, switches.isFeedLoveNoticeOn(), new NotificationActivity$6(this));
        bind(com.duowan.yylove.R.id.notification_feed_reply_switch, switches.isFeedReplyNoticeOn(), new NotificationActivity$7(this));
        bind(com.duowan.yylove.R.id.notification_reject_stranger_switch, switches.isRejectStrangerOn(), new NotificationActivity$8(this));
    }

    /**
     * The id must name a SwitchButton in this layout: any other view fails the cast, and a missing
     * id leaves button null, so setChecked throws.
     */
    private void bind(int id, boolean checked, com.duowan.yylove.widget.SwitchButton.OnCheckedChangeListener listener) {
        com.duowan.yylove.widget.SwitchButton button = (com.duowan.yylove.widget.SwitchButton) findViewById(id);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }
}
