@file:JvmName("UserApiDelegateFrames")

package userapi

import app.proto.KeyInfo3
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import proto.AllaDorKeyInfo

// The avatar frame requests of UserApiDelegate that start from the room's compere, who comes from
// the engagement model; they stand apart so that the delegate builds before that model does.

fun UserApiDelegate.fetchAvatarFramesByInfo(info: KeyInfo3) {
    val uids = mutableListOf<Long>()
    // Uids of zero or less are skipped. A compere who is also a guest is listed twice, because
    // there is no dedupe.
    LoveModelManager.getModel2(LoveEngagementModel::class.java)?.compereUid?.takeIf { it > 0 }?.let {
        uids.add(it) //默认获取当前房间主播的挂件
    }
    info.guestSeats?.mapNotNull { it.timestamp.takeIf { it > 0 } }?.let {
        uids.addAll(it)
    }
    fetchUsersAvatarFrame(uids)
}

fun UserApiDelegate.fetchAvatarFramesByKeyInfo(info: AllaDorKeyInfo) {
    val uids = mutableListOf<Long>()
    LoveModelManager.getModel2(LoveEngagementModel::class.java)?.compereUid?.takeIf { it > 0 }?.let {
        uids.add(it) //默认获取当前房间主播的挂件
    }
    // The owner may be the same user as the compere, and is then added twice.
    info.matchedInfo?.uid?.takeIf { it > 0 }?.let {
        uids.add(it) //默认获取当前房间主播的挂件
    }
    info.leftGuestInfo?.mapNotNull { it.uid.takeIf { it > 0 } }?.let {
        uids.addAll(it)
    }
    info.rightGuestInfo?.mapNotNull { it.uid.takeIf { it > 0 } }?.let {
        uids.addAll(it)
    }
    // When the seat set is the same as the last call, fetchUsersAvatarFrame ignores it.
    fetchUsersAvatarFrame(uids)
}
