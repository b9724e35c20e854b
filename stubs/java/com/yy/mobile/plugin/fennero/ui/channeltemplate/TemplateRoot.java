// Stand-in for the live host's room template root (com.yy.mobile.plugin.fennero.ui.channeltemplate), a host
// type that no registry serves: the root the room's components belong to, with the maker that builds them.
package com.yy.mobile.plugin.fennero.ui.channeltemplate;

import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentMaker;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponentRoot;

public class TemplateRoot implements IComponentRoot {
    private final ComponentMaker maker = new ComponentMaker();

    public ComponentMaker getMaker() {
        return maker;
    }
}
