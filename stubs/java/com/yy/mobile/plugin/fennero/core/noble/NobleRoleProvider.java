// Stand-in for the live host's noble role hooks (com.yy.mobile.plugin.fennero.core.noble): the room's role of the
// user, which a plug-in provides.
package com.yy.mobile.plugin.fennero.core.noble;

public interface NobleRoleProvider {
    int providerRole();
}
