/*
 * Base broadcast entry built on EffectResource. It holds an end flag, a time field defaulting to
 * 3000, a queue type and a JSON label array. Its toString prints only these four fields and
 * nothing inherited.
 */
package live.broadcast;

import com.cydemex.mobile.tools.svgaPlayer.EffectResource;

import org.json.JSONArray;

public class BroadcastEntity extends EffectResource {
    public boolean end;
    public int time = 3000;
    public String queueType;
    public JSONArray labels;

    @Override
    public String toString() {
        return "BroadCastEntity{" +
                "time=" + time +
                ", end=" + end +
                ", queueType='" + queueType + '\'' +
                ", lables=" + labels +
                '}';
    }
}
