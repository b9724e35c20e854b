/*
 * Starts the sub-channel screen, passing the current sid from GameLogic.INSTANCE and the compere
 * uid from EngagementModel as extras. onCreate only defers to MakeFriendsActivity.
 */
package com.duowan.cydemex.engagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.ixrozo.model.GameLogic;

public class SubChannelActivity extends MakeFriendsActivity {
    private static final String EXTRA_SID = "EXTRA_SID";
    private static final String EXTRA_COMPERE_UID = "EXTRA_COMPERE_UID";

    public static void navigateFrom(Context context) {
        EngagementModel engagementModel = GlobalAppManager.getModel(EngagementModel.class);
        long sid = GameLogic.INSTANCE.getSid();
        long compereUid = engagementModel.getCompereUid();
        // Both extras are put as long values under EXTRA_SID and EXTRA_COMPERE_UID, so a reader
        // must use getLongExtra with those keys.
        context.startActivity(new Intent(context, SubChannelActivity.class)
                .putExtra(EXTRA_SID, sid)
                .putExtra(EXTRA_COMPERE_UID, compereUid));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
