// Stand-in name (realname) of the host's real-name answer: one class, verifyevent.RealNameVerifyEvent.
package realname

typealias RealNameVerifyEvent = verifyevent.RealNameVerifyEvent
