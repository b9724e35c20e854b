/*
 * Shows a user's avatar frame on the card's avatar view. initView finds the view, requests frames
 * for userId, applies any frame the model already holds and registers as a watcher. Later changes
 * then come through onUserAvatarFrameChange, and onDestory unregisters. Every update goes through
 * updateAvatarFrame, which does nothing until the view is found.
 */
package com.cydemex.dreamer.personalinfo

import android.view.View

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.usercard.usercard.UserCardContainer
import com.yy.dreamer.usercard.usercard.UserCardDecoration
import com.yy.dreamer.usercard.usercard.UserModel
import com.yy.peiwan.widget.ZWAvatarView
import com.cydemex.gameapi.service.AvatarFrameWatcher
import com.cydemex.gameapi.service.UserAvatarFrame
import com.cydemex.mobile.model.AvatarFrameModel

class UserAvatarFrameDecoration(
    private val userId: Long
) : UserCardDecoration, AvatarFrameWatcher {

    private var avatarView: ZWAvatarView? = null

    override fun initView(view: View, outerContainer: UserCardContainer, userModel: UserModel) {
        avatarView = view.findViewById(R.id.avatar_view)
        val avatarFrameModel = LoveModelManager.getModel(AvatarFrameModel::class.java)
        // If AvatarFrameModel is unavailable, the fetch, the cached lookup and the watcher
        // registration are all skipped.
        avatarFrameModel?.fetchAvatarFrames(listOf(userId))
        avatarFrameModel?.getAvatarFrame(userId)?.apply {
            updateAvatarFrame(this)
        }
        LoveModelManager.getModel(AvatarFrameModel::class.java)?.addWatcher(this)
    }

    override fun onDestory() {
        LoveModelManager.getModel(AvatarFrameModel::class.java)?.removeWatcher(this)
    }

    /**
     * Gives the model the one user id this watcher is for.
     */
    override fun watchUserId(): Long {
        return userId
    }

    override fun onUserAvatarFrameChange(frame: UserAvatarFrame) {
        // Frames for any other uid are ignored, so only this card's user updates the view.
        if (frame.uid == userId) {
            updateAvatarFrame(frame)
        }
    }

    private fun updateAvatarFrame(userAvatarFrame: UserAvatarFrame) {
        // Passes both the plain url and the svga url of the frame to the avatar view.
        avatarView?.setAvatarFrame(userAvatarFrame.url, userAvatarFrame.urlSvga)
    }
}
