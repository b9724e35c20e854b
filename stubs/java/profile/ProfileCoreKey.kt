// Stand-in for the host platform's profile core (profile), an identity service that is not rebuilt: whether
// the signed-in user passed real-name verification. Nothing registers it here, so the room asks no one.
package profile

import io.reactivex.Observable

interface ProfileCoreKey {
    fun isRealNameAuth(): Observable<Boolean>
}
