// Stand-in for the live host's seat service (matrix), handed in through Darts by the host: the users
// on the seats of a channel, which the host's room list shows.
package matrix

import com.yy.core.home.bean.UserInSeatInfo

interface MatrixService {
    fun updateUserInSeat(sid: Long, ssid: Long, users: List<UserInSeatInfo>)
}
