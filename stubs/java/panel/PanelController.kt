// Stand-in for the live host's compere panel controller (panel.PanelController), which no
// registry serves: the multi-video grid only releases it.
package panel

interface PanelController {
    fun onDestroy()
}
