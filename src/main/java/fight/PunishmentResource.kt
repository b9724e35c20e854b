package fight

/** A punishment's effect on a seat: an svga that loops, or else a picture. */
data class PunishmentResource(val svgaUrl: String?, val imageUrl: String?)
