package com.cydemex.mobile.resource

/** The blind date svgas; value is the key in the config's blindDate map. */
enum class BlindSvgaEnum(val value: String) {
    Baodeng("baodeng"),
    PuhlishLove("publishLove")
}

/** The skill svgas of the fight and the video pk; value is the key in their config maps. */
enum class SkillSvgaEnum(val value: String) {
    ALARM("alarm"),
    DEAD("dead"),
    REVIVAL("revival"),
    LEADSMALL("leadSmall"),
    LEADSBIG("leadBig")
}

/** The svgas of a fight's match and result; value is the key in the config's midaTia map. */
enum class MidaTiaSvgaEnum(val value: String) {
    Match("match"),
    Winner("winner"),
    Loser("loser")
}
