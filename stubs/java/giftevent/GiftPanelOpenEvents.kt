// Stand-in names (giftevent) of the panel's open and send events: each is one class elsewhere.
package giftevent

typealias SendSingleGiftToTopMicEvent = channelgift.SendSingleGiftToTopMicEvent
typealias ShowGiftPanelEvent = appevent.ShowGiftPanelEvent
