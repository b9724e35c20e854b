/*
 * Builds the personal info card dialog. getPersonalInfoCard copies the uid and the private-chat
 * button flag from the builder into an argument Bundle under fixed keys, then gives both that
 * Bundle and the builder itself to a new LoveRoomChannelUserCard. It returns that card without
 * showing it.
 */
package app.personcard

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.dreamer.personalinfo.*
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder
import usercard.personalinfo.PersonalInfoCardFactory

class  PersonCardCoreImpl: PersonalInfoCardFactory {
    override fun getPersonalInfoCard(builder: PersonalInfoCardBuilder): DialogFragment {
        LogInjectManager.info("Inject_ZwPersonCardCoreImpl", "getPersonalInfoCard", builder)
        val bundle = Bundle()
        bundle.putLong("uid_key", builder.uid)
        bundle.putBoolean("key_show_privatechat_btn", builder.showPrivateChatBtn)

        val channelUserInfoDialog = LoveRoomChannelUserCard()
        channelUserInfoDialog.arguments = bundle
        // The card also gets the whole builder, so any builder field not copied into the Bundle
        // reaches it only through this reference.
        channelUserInfoDialog.builder = builder
        return channelUserInfoDialog;
    }
}
