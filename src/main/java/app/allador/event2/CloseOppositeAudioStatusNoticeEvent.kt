/*
 * Event object carrying a CloseOppositeAudioStatusResp in a mutable resp field.
 */
package app.allador.event2

import app.proto.CloseOppositeAudioStatusResp

class CloseOppositeAudioStatusNoticeEvent(var resp: CloseOppositeAudioStatusResp){

}
