/*
 * Single shared lifecycle provider of type CHANNEL, created eagerly in a static field. Its private
 * constructor leaves the package-private getInstance, used by LifeCycleProviderFactory, as the
 * only way to reach it.
 */
package lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProviderType;

public class ChannelLifeCycleProvider extends LifeCycleProviderBase {
    private static ChannelLifeCycleProvider INSTANCE = new ChannelLifeCycleProvider();

    private ChannelLifeCycleProvider() {
    }

    static ChannelLifeCycleProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LifeCycleProviderType getType() {
        return LifeCycleProviderType.CHANNEL;
    }

}
