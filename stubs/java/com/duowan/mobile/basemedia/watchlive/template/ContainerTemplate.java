// Stand-in for the live host's room container template (com.duowan.mobile.basemedia.watchlive.template), a host type
// that no registry serves: the container fragment a room template shows, which its presenter reads.
package com.duowan.mobile.basemedia.watchlive.template;

public class ContainerTemplate {
    private final AbstractComponentContainer container;

    public ContainerTemplate(AbstractComponentContainer container) {
        this.container = container;
    }

    public AbstractComponentContainer getContainer() {
        return container;
    }
}
