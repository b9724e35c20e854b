package services;

/** The login service under the name the YY login service extends: it gives the signed-in uid. */
public abstract class UidProvider extends LoginService {
}
