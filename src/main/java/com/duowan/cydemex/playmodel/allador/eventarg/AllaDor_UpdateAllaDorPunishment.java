/*
 * Event carrying a punishment text and an isResult flag, both public and set by the constructor.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_UpdateAllaDorPunishment {
    public String punishmentStr;
    public boolean isResult;

    public AllaDor_UpdateAllaDorPunishment(String punishmentStr, boolean isResult) {
        this.punishmentStr = punishmentStr;
        this.isResult = isResult;
    }
}
