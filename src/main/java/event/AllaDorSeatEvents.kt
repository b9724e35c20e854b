package event

/** The fight's join (301) and leave (303) activity answers, as the seat service listens to them. */
typealias SeatJoinEvent = app.allador.event.IdNameCountHolder
typealias LeaveAllaDorActivityEvent = app.allador.event.IdNameHolderAlt
