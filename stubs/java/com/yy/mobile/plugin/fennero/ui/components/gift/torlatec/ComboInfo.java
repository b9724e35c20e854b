// Stand-in for the live platform's gift UI beans (com.yy.mobile.plugin.fennero.ui.components.gift.torlatec):
// the combo a broadcast gift belongs to, as its number of hits.
package com.yy.mobile.plugin.fennero.ui.components.gift.torlatec;

public class ComboInfo {
    public int comboHits;

    public ComboInfo(int comboHits) {
        this.comboHits = comboHits;
    }
}
