// Stand-in for the host platform's live-broadcast core (com.garvato.core.melvetec): the host's
// broadcasting is not rebuilt, so the logged-in user is never live from this host.
package com.garvato.core.melvetec;

public class HostMelveTecCore implements IMelveTecCore {
    @Override
    public boolean isLoginUserMelveTec() {
        return false;
    }
}
