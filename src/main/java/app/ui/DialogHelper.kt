/*
 * Static-callable access to the confirm dialog shown by GameApi.instance.uiApi.
 */
package app.ui

import app.gameapi.GameApi
import com.cydemex.gameapi.service.ConfirmDialogCallback

object DialogHelper {


    /**
     * The title and callback may be null and are passed on as they are. Handling of a null title
     * or callback is left to uiApi.showDialog.
     */
    @JvmStatic
    fun showDialog2(title:CharSequence?, okLabel:CharSequence, cancelLabel:CharSequence, confirmDialogCallback: ConfirmDialogCallback?) {
        GameApi.instance.uiApi.showDialog(title,okLabel,cancelLabel,confirmDialogCallback)
    }

    /** The form the room's panels call; the same dialog as showDialog2. */
    @JvmStatic
    fun showConfirmDialog(title: CharSequence?, okLabel: CharSequence, cancelLabel: CharSequence, confirmDialogCallback: ConfirmDialogCallback?) =
        showDialog2(title, okLabel, cancelLabel, confirmDialogCallback)


}
