// Stand-in for the live host's bottom tool bar button ChannelMsgButton (fennero channelbottom.buttons), a host view that no
// registry serves: the room's message (private chat) entry; a tap opens the host's message list, which is not rebuilt.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.ChannelBottomButtonBase;

public class ChannelMsgButton extends ChannelBottomButtonBase {
    private FragmentManager fragmentManager;

    public ChannelMsgButton(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        setContentDescription("消息");
    }
}
