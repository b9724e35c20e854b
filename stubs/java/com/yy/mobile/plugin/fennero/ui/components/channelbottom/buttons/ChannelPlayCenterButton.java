// Stand-in for the live host's bottom tool bar button ChannelPlayCenterButton (fennero channelbottom.buttons), a host view that no
// registry serves: the room's play centre entry; a tap opens the host's play centre, which is not rebuilt.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.ChannelBottomButtonBase;

public class ChannelPlayCenterButton extends ChannelBottomButtonBase {
    private FragmentManager fragmentManager;

    public ChannelPlayCenterButton(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        setContentDescription("玩法");
    }
}
