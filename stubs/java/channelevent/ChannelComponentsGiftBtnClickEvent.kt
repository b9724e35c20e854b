// Stand-in name (channelevent) of the live host's gift button event: one class, in channelgift.
package channelevent

typealias ChannelComponentsGiftBtnClickEvent = channelgift.ChannelComponentsGiftBtnClickEvent
