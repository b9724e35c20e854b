/*
 * Event object carrying one public boolean confirm flag given at construction.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_ConfirmAllaDorDurationNotice_EventArgs {
    public boolean confirm;

    public AllaDor_ConfirmAllaDorDurationNotice_EventArgs(boolean confirm) {
        this.confirm = confirm;
    }
}
