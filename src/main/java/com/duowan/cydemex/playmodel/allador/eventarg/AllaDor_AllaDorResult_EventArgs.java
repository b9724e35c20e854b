/*
 * Event with a final reference to a list of FightResultData; the list is stored as passed, not
 * copied.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

import com.duowan.cydemex.playmodel.allador.entity.FightResultData;

import java.util.List;

public class AllaDor_AllaDorResult_EventArgs {
    public final List<FightResultData> data;

    public AllaDor_AllaDorResult_EventArgs(List<FightResultData> data) {
        this.data = data;
    }
}
