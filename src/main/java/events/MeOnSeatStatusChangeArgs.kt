package events

// The seat-status event is one class, MySeatStatusChangeEventArgs; callers name it also as these.
typealias MeOnSeatStatusChangeArgs = MySeatStatusChangeEventArgs
typealias MeOnSeatStatusChangeEvent = MySeatStatusChangeEventArgs
typealias MeSeatStatusChangeArgs = MySeatStatusChangeEventArgs
typealias SeatStatusEventArgs = MySeatStatusChangeEventArgs
typealias SeatStatusChangeEvent = MySeatStatusChangeEventArgs
