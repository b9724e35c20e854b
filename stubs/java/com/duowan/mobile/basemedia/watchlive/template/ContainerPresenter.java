// Stand-in for the live host's room container presenter (com.duowan.mobile.basemedia.watchlive.template), a host
// type that no registry serves: the presenter of a room container, created with its template; it binds its events on
// create and unbinds them on destroy, and reads the container and the container's arguments.
package com.duowan.mobile.basemedia.watchlive.template;

import android.os.Bundle;

public class ContainerPresenter {
    private final ContainerTemplate template;

    public ContainerPresenter(ContainerTemplate template) {
        this.template = template;
    }

    public void onContainerInitDone() {
    }

    public void onCreate(Bundle bundle) {
        onEventBind();
    }

    public void onDestroy() {
        onEventUnBind();
    }

    public void onEventBind() {
    }

    public void onEventUnBind() {
    }

    public AbstractComponentContainer getContainer() {
        return template == null ? null : template.getContainer();
    }

    public Bundle getArguments() {
        AbstractComponentContainer container = getContainer();
        return container == null ? null : container.getArguments();
    }
}
