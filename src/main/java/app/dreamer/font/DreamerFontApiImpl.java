/*
 * Provides the battle timer typeface by asking FontUtil for the Bold font.
 */
package app.dreamer.font;

import app.font.FontProvider;

import android.graphics.Typeface;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.peiwan.item.FontType;
import com.yy.peiwan.util.FontUtil;

public final class DreamerFontApiImpl implements FontProvider {
    public DreamerFontApiImpl() {
    }

    @Override
    public Typeface getBattleTimeFont() {
        LogInjectManager.info("Inject_DreamerFontApi", new Object[]{"getBattleTimeFont"});
        // The font is looked up on every call and nothing is cached in this class.
        Typeface font = FontUtil.getFont(FontType.Bold);
        return font;
    }
}
