/*
 * Declares user-info lookups. Single-user cache reads may return null. Batch basic-info requests
 * come either as an Observable or as calls returning nothing. Detailed requests return an
 * Observable, and the one-argument form passes fromCache as false. UserCoreDefaults emulates a
 * default argument for the detailed request.
 */
package app.user;

import androidx.annotation.Nullable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.garvato.core.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UserCore {

    abstract class UserCoreDefaults {
        /**
         * Logs the call first and throws UnsupportedOperationException if superCall is non-null.
         * Otherwise, when mask bit 2 is set, fromCache becomes false. For example, mask 2 with
         * fromCache true requests with false, while mask 0 keeps true.
         */
        public static Observable requestDetailUserInfoDefault(UserCore instance, long uid, boolean fromCache, int mask, Object superCall) {
            LogInjectManager.info("Inject_ILoveUserCore$DefaultImpls",
                    new Object[]{"requestDetailUserInfo$default", instance, uid, fromCache, mask, superCall});
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestDetailUserInfo");
            }
            // bit 2 set: fromCache was omitted, default to false
            if ((mask & 2) != 0) {
                fromCache = false;
            }
            return instance.requestDetailUserInfo(uid, fromCache);
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    UserInfo getCacheUserInfo(long uid);

    @Nullable
    @org.jetbrains.annotations.Nullable
    UserInfo getCacheUserInfo(long uid, boolean flag);

    @NotNull
    String getUserDefaultAvatarUrl();

    boolean isChannelGiftEffectNickInfoEnable();

    boolean isOpenAuditSwitch();

    @NotNull
    Observable<List<UserInfo>> requestBasicUserInfo(@NotNull List<Long> list);

    void requestBasicUserInfo(@NotNull List<Long> list, boolean flag);

    void requestBasicUserInfo(@NotNull List<Long> list, boolean flag, boolean extraFlag);

    @NotNull
    Observable<UserInfo> requestDetailUserInfo(long uid, boolean fromCache);

    /** Not from the cache (fromCache's default). */
    @NotNull
    default Observable<UserInfo> requestDetailUserInfo(long uid) {
        return requestDetailUserInfo(uid, false);
    }
}
