/*
 * Package-private single shared provider of type INTERNAL. Code outside the lifecycle package
 * reaches it only as the LifeCycleProvider that LifeCycleProviderFactory.create returns.
 */
package lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProviderType;

class InternalLifeCycleProvider extends LifeCycleProviderBase {
    private static InternalLifeCycleProvider INSTANCE = new InternalLifeCycleProvider();

    private InternalLifeCycleProvider() {
    }

    static InternalLifeCycleProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LifeCycleProviderType getType() {
        return LifeCycleProviderType.INTERNAL;
    }
}
