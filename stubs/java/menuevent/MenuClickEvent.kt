// Stand-in for the live host's more-menu event (menuevent): the entry tapped, by its image url.
package menuevent

data class MenuClickEvent(val url: String?)
