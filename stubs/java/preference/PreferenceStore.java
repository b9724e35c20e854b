// Stand-in for the platform SDK's preference store (preference.PreferenceStore): another name of the preference
// helper's store (com.yy.mobile.util.pref.PreferenceHelper), the app's default preferences.
package preference;

import com.yy.mobile.util.pref.PreferenceHelper;

public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static PreferenceHelper.Store get() {
        return PreferenceHelper.getPreferences();
    }
}
