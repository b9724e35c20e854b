package guest

/** The video fight's (play type 19) guest seats: the six fight seats held as the multi-video guests. */
class FightGuestCore : GuestBaseCore()
