// Stand-in for the live host's bottom tool bar button ChannelSettingButton (fennero channelbottom.buttons), a host view that no
// registry serves: the room's settings entry; a tap opens the host's room menu sheet, which is not rebuilt.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.ChannelBottomButtonBase;

public class ChannelSettingButton extends ChannelBottomButtonBase {
    private FragmentManager fragmentManager;

    public ChannelSettingButton(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        setContentDescription("设置");
    }
}
