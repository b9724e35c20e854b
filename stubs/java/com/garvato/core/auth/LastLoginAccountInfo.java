// Stand-in for the platform SDK's auth core (com.garvato.core.auth): the account last logged in.
package com.garvato.core.auth;

public class LastLoginAccountInfo {
    public long userId;
    public String name;
    public String passport;
}
