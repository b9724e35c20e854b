// Stand-in for the room video SDK's layout answer (video.model): the seats of a room's videos, the
// picture drawn behind them, and the seat that picture fills.
package video.model

import android.graphics.Bitmap

class ParamResult(val seats: Array<VideoSeat>, val bgBitmap: Bitmap?, val bgSeat: VideoSeat?)
