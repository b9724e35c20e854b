// Stand-in for the live platform's seat emoji API (com.yy.mobile.plugin.fennero.core.api): the host registers its
// seat emoji component under this type in CoreApiManager; the room's seat menu opens it.
package com.yy.mobile.plugin.fennero.core.api;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public interface IChannelSeltaDexApi {
    /** Shows the seat emoji component; the arguments may ask it to hide its emoji panel. */
    void showSeltaDexComponent(FragmentActivity activity, FragmentManager fragmentManager, Bundle arguments);
}
