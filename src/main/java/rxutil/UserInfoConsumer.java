/*
 * Adapts the RxJava Consumer to one abstract callback: accept hands each UserInfo2 to onUserInfo
 * unchanged.
 */
package rxutil;

import androidx.annotation.Nullable;

import com.cydemex.gameapi.service.UserInfo2;

import io.reactivex.functions.Consumer;

/** Takes a queried user's info. */
public abstract class UserInfoConsumer implements Consumer<UserInfo2> {
    @Override
    public void accept(UserInfo2 userInfo2) {
        onUserInfo(userInfo2);
    }

    public abstract void onUserInfo(@Nullable UserInfo2 userInfo2);
}
