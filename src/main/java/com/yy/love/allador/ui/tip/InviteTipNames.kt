package com.yy.love.allador.ui.tip

import app.user.UserCore
import com.garvato.core.user.UserInfo
import io.reactivex.Observable

/** The user's details, from the server (not the cache), as the invite tip asks for them. */
fun UserCore.requestDetailUserInfoDefault(uid: Long): Observable<UserInfo> = requestDetailUserInfo(uid)
