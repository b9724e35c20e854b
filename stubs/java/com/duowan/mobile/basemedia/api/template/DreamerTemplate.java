// Stand-in for the media template SDK (com.duowan.mobile.basemedia.api.template): the room
// templates by the id the host knows them under.
package com.duowan.mobile.basemedia.api.template;

public enum DreamerTemplate {
    TEMPLATE_FRIEND("friend");

    private final String tpl;

    DreamerTemplate(String tpl) {
        this.tpl = tpl;
    }

    public String getTpl() {
        return tpl;
    }
}
