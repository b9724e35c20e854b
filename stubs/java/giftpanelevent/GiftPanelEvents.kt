// Stand-in names (giftpanelevent) of the gift panel's events: each is one class elsewhere.
package giftpanelevent

typealias HideGiftComboEvent = giftcomponent.HideGiftComboEvent
typealias ShowGiftSendButtonEvent = giftui.ShowGiftSendButtonEvent
