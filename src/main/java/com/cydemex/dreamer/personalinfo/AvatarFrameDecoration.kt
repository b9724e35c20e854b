/*
 * Shows this user's avatar frame on the user card's header avatar and keeps it current. initView
 * binds the header view, asks AvatarFrameModel to fetch the frame, applies any frame the model
 * already holds, then registers as a watcher; onDestory unregisters. Each model lookup goes
 * through ModelRegistry and is skipped when no model is registered.
 */
package com.cydemex.dreamer.personalinfo

import android.view.View

import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.dreamer.usercard.usercard.UserCardContainer
import com.yy.dreamer.usercard.usercard.UserCardDecoration
import com.yy.dreamer.usercard.usercard.UserModel
import com.yy.peiwan.widget.ZWAvatarView
import com.cydemex.gameapi.service.AvatarFrameInfo
import com.cydemex.gameapi.service.AvatarFrameListener
import com.cydemex.mobile.model.AvatarFrameModel

/**
 * <p>
 *     用户头像挂件装饰
 * </p>
 */
class AvatarFrameDecoration(
    private val userId: Long
) : UserCardDecoration, AvatarFrameListener {

    /**
     * Null until initView binds it; a frame change arriving earlier is dropped by the safe call in
     * updateAvatar.
     */
    private var avatarView: ZWAvatarView? = null

    private fun updateAvatar(avatarFrameInfo: AvatarFrameInfo) {
        avatarView?.setAvatarFrame(avatarFrameInfo.frameId(), avatarFrameInfo.frameType())
    }

    override fun initView(
        view: View,
        outerContainer: UserCardContainer,
        userModel: UserModel
    ) {

        avatarView = view.findViewById(R.id.id_user_card_user_info_header)

        // 拉取该用户的头像挂件
        ModelRegistry.getModel(AvatarFrameModel::class.java)?.fetchAvatarFrames(listOf(userId))

        // 已有挂件信息就直接使用，否则等待 onUserAvatarFrameChange 回调刷新头像
        ModelRegistry.getModel(AvatarFrameModel::class.java)?.getAvatarFrame(userId)?.run(this::updateAvatar)

        // 注册挂件变更监听器
        ModelRegistry.getModel(AvatarFrameModel::class.java)?.addWatcher(this)
    }

    override fun onDestory() {
        // 取消注册挂件变更监听器
        ModelRegistry.getModel(AvatarFrameModel::class.java)?.removeWatcher(this)
    }

    override fun watchUserId() = userId

    override fun onUserAvatarFrameChange(avatarFrameInfo: AvatarFrameInfo) {
        // The id check keeps frames belonging to other users off this card's avatar.
        if (avatarFrameInfo.userId() == userId) {
            updateAvatar(avatarFrameInfo)
        }
    }
}
