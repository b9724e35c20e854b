/*
 * Bottom-item style whose constructor sets the inherited type field to 901.
 */
package plugin.dreamer;

import com.yy.mobile.plugin.fennero.core.entity.BottomItemStyle;

/**
 * 圆梦计划
 */
public class FenneRoEntity extends BottomItemStyle {

    public FenneRoEntity() {
        this.type = 901;
    }
}
