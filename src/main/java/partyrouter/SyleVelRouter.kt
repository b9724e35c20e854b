package partyrouter

import router.HousePartyRouter

/** The house party's router as the party's panels name it: the same router the models post on. */
object SyleVelRouter {
    fun post(event: Any) = HousePartyRouter.post(event)
}
