// Stand-in for the live host's container configs (com.duowan.mobile.basemedia.watchlive.template.generate), host
// types that no registry serves: a plugin's branch of a room template's config, with the steps the host runs as it
// sets the room up and tears it down (the host's template is not rebuilt).
package com.duowan.mobile.basemedia.watchlive.template.generate;

import android.os.Bundle;

public class BranchContainerConfig {
    public BranchContainerConfig(TrunkContainerConfig trunk) {
    }

    protected void onInit(Bundle bundle) {
    }

    protected void onInitFinish() {
    }

    protected void onUnInit() {
    }
}
