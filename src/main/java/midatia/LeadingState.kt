/*
 * Models which side leads, with the leader's weapon level defaulting to one.
 */
package midatia

sealed class LeadingState

object LeadingNone : LeadingState()

data class LeadingLeft(val leadingWeaponLevel: Int = 1) : LeadingState()

data class LeadingRight(val leadingWeaponLevel: Int = 1) : LeadingState()
