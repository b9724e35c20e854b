/*
 * Holds a list of fight results in a final field; the reference is fixed, but the list is stored
 * as passed, not copied.
 */
package app.allador.event;

import com.duowan.cydemex.playmodel.allador.entity.FightResultData;

import java.util.List;

public class FightResultListHolder {
    public final List fightResults;

    public FightResultListHolder(List<FightResultData> fightResults) {
        this.fightResults = fightResults;
    }
}
