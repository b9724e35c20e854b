// Stand-in for the live host's bottom tool bar button ChannelConfigEntranceButton (fennero channelbottom.buttons), a host view that no
// registry serves: the room's config entry; a tap opens the host's config panel, which is not rebuilt.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.ChannelBottomButtonBase;

public class ChannelConfigEntranceButton extends ChannelBottomButtonBase {
    private FragmentManager fragmentManager;

    public ChannelConfigEntranceButton(Context context) {
        super(context);
        setContentDescription("配置");
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
