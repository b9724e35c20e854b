// Stand-in name (verify) of the consume check event: one class, appevent.ConsumeVerifyDialogEvent.
package verify

typealias ConsumeVerifyDialogEvent = appevent.ConsumeVerifyDialogEvent
