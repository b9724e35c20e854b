// Stand-in for the live host's room kinds (com.yy.mobile.plugin.fennero.core.baseroom.bean): the
// plugin names the kind of room it adds components and gift data to.
package com.yy.mobile.plugin.fennero.core.baseroom.bean;

public enum ZWRoomType {
    LOVE
}
