// Stand-in name (channel) of the host's gift button click: one class, channelgift.ChannelComponentsGiftBtnClickEvent.
package channel

typealias ChannelComponentsGiftBtnClickEvent = channelgift.ChannelComponentsGiftBtnClickEvent
