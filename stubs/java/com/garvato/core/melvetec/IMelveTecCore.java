// Stand-in for the host platform's live-broadcast core (com.garvato.core.melvetec): whether the
// logged-in user is broadcasting live right now.
package com.garvato.core.melvetec;

public interface IMelveTecCore {
    boolean isLoginUserMelveTec();
}
