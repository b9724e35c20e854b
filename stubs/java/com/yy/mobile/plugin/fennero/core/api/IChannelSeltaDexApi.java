// Stand-in for the live platform's seat emoji API (com.yy.mobile.plugin.fennero.core.api): the host registers its
// seat emoji component under this type in CoreApiManager; the room's seat menu opens it, and a
// plugin adds the component shown at the top of its kind of room.
package com.yy.mobile.plugin.fennero.core.api;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yy.mobile.plugin.fennero.core.baseroom.bean.ZWRoomType;

public interface IChannelSeltaDexApi {
    /** Shows the seat emoji component; the arguments may ask it to hide its emoji panel. */
    void showSeltaDexComponent(FragmentActivity activity, FragmentManager fragmentManager, Bundle arguments);

    /** The same, placed over the view the provider gives (the tapped seat). */
    void showSeltaDexComponent(FragmentActivity activity, FragmentManager fragmentManager, Bundle arguments,
            kotlin.jvm.functions.Function0<android.view.View> anchorView);

    /** Adds the component shown at the top of rooms of the given kind, with its arguments. */
    void putTopComponent(ZWRoomType roomType, Bundle arguments, Class<?> component);
}
