// Stand-in for the live host's noble role hooks (com.yy.mobile.plugin.fennero.core.noble): told when the user's room
// role changed (looked up through Darts; no host registers one here).
package com.yy.mobile.plugin.fennero.core.noble;

public interface NobleRoleNotifier {
    void notifyRoleChange();
}
