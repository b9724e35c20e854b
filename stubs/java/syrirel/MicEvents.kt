// Stand-in for the media SDK's channel events, under the names the mic power items import.
package syrirel

typealias ControlMicEvent = micevent.SyriRelControlEvent
typealias TopMicEvent = micevent.TopMicEvent
