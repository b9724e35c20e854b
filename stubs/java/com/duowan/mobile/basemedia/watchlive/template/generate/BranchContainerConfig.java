// Stand-in for the live host's container configs (com.duowan.mobile.basemedia.watchlive.template.generate), host
// types that no registry serves: a plugin's branch of a room template's config, with the steps the host runs as it
// sets the room up and tears it down (the host's template is not rebuilt), and the container presenter it names.
package com.duowan.mobile.basemedia.watchlive.template.generate;

import android.os.Bundle;

import com.duowan.mobile.basemedia.watchlive.template.ContainerPresenter;

public class BranchContainerConfig {
    public BranchContainerConfig(TrunkContainerConfig trunk) {
    }

    /** The presenter class the host creates for the room container of this branch; none by default. */
    public Class<? extends ContainerPresenter> getDLContainerPresenter() {
        return null;
    }

    protected void onInit(Bundle bundle) {
    }

    protected void onInitFinish() {
    }

    protected void onUnInit() {
    }
}
