/*
 * Maps the protocol ShineNotice onto the LocalShineNotice model that SelviVikQueue stores and
 * posts. Sender, receiver and compere each become a ShineUserBean of uid, nick and avatar URL, and
 * props become a ShinePropsInfo of id, count and value. Sequence, timing, text, count, combo, type
 * and expiry are copied field by field.
 */
package selvivik.queue

import app.proto.ShineNotice
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import com.cydemex.mobile.gift.selvivik.ShinePropsInfo
import com.cydemex.mobile.gift.selvivik.ShineUserBean

fun ShineNotice.change2Local(): LocalShineNotice {
    return LocalShineNotice(
        seq = this.seq,
        sendInfo = ShineUserBean(this.sendInfo.uid, this.sendInfo.nick, this.sendInfo.avatarUrl),
        recvInfo = ShineUserBean(this.recvInfo.uid, this.recvInfo.nick, this.recvInfo.avatarUrl),
        compereInfo = ShineUserBean(this.compereInfo.uid, this.compereInfo.nick, this.compereInfo.avatarUrl),
        props = ShinePropsInfo(props.propId, props.propCount, props.propValue),
        timestamp = this.timestamp,
        text = this.text,
        count = this.count,
        combo = this.combo,
        giftType = this.giftType,
        expireTime = this.expireTime
    )
}
