package services;

/**
 * The login service under the name the YY login service extends: it gives the signed-in uid. A
 * play SDK LoginService too, so the models that read LOGIN as either type find it.
 */
public abstract class UidProvider extends com.yy.android.yyloveplaysdk.modelbase.services.LoginService {
}
