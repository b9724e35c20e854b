// Stand-in for the platform's login bridge interface (loginapi): what the app tells the platform
// about the signed-in user; the app's LoginBridge implements it.
package loginapi;

public interface LoginApiListener {
    /** Whether the user may speak or edit their info in the channel (useCache: answer from the cache). */
    boolean hasSpeakOrModifyInfoAuth(boolean useCache);
}
