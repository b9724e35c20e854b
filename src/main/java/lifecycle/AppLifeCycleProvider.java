/*
 * Single shared lifecycle provider of type APP, created eagerly in a static field. Its private
 * constructor leaves the package-private getInstance, used by LifeCycleProviderFactory, as the
 * only way to reach it.
 */
package lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProviderType;

public class AppLifeCycleProvider extends LifeCycleProviderBase {
    private static AppLifeCycleProvider INSTANCE = new AppLifeCycleProvider();

    private AppLifeCycleProvider() {
    }

    static AppLifeCycleProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LifeCycleProviderType getType() {
        return LifeCycleProviderType.APP;
    }
}
