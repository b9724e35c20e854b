package punishment

/** What a punished seat shows: an svga effect, else a picture. */
class PunishmentResource(val svgaUrl: String?, val imageUrl: String?) {
    override fun toString() = "PunishmentResource(svga=$svgaUrl, image=$imageUrl)"
}
