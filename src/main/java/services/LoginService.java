/*
 * Service named LOGIN_SERVICE whose subclasses supply a uid as a long.
 */
package services;

public abstract class LoginService extends BaseService {

    @Override
    public String getName() {
        return LOGIN_SERVICE;
    }

    public abstract long getUid();

}
