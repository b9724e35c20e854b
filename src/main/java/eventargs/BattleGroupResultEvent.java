package eventargs;

import com.duowan.cydemex.engagement.pkpattern.PKHelper.BattleGroupResultType;

/** The team fight's turntable decided a winning side. */
public class BattleGroupResultEvent {
    public final BattleGroupResultType result;
    /** The same side, under the name the PK component reads. */
    public final BattleGroupResultType type;

    public BattleGroupResultEvent(BattleGroupResultType result) {
        this.result = result;
        this.type = result;
    }
}
