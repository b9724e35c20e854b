// Stand-in for the host's user-card module (cardconfig): the look of a user card.
package cardconfig

class PersonalInfoCardConfig
