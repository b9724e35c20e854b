/*
 * Maps a LifeCycleProviderType to its shared singleton. Repeated calls for one type return the
 * same provider, so every holder shares its single subscriber.
 */
package lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.LifeCycleProviderType;

public class LifeCycleProviderFactory {

    public static LifeCycleProvider create(LifeCycleProviderType providerType) {
        switch (providerType) {
            case CHANNEL:
                return ChannelLifeCycleProvider.getInstance();
            case INTERNAL:
                return InternalLifeCycleProvider.getInstance();
            // APP and any other type fall to the App provider; a null providerType throws
            // NullPointerException at the switch.
            default:
                return AppLifeCycleProvider.getInstance();
        }
    }

    /** The same shared provider, under the name the gift models ask for it by. */
    public static LifeCycleProvider getProvider(LifeCycleProviderType providerType) {
        return create(providerType);
    }
}
