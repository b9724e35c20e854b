// Stand-in for the live host's noble role hooks (com.yy.mobile.plugin.fennero.core.noble): holds the one role provider
// the room registers.
package com.yy.mobile.plugin.fennero.core.noble;

public final class NobleRoleRegistry {
    public static final NobleRoleRegistry INSTANCE = new NobleRoleRegistry();

    private volatile NobleRoleProvider provider;

    public void register(NobleRoleProvider provider) {
        this.provider = provider;
    }

    public void unregister() {
        provider = null;
    }
}
