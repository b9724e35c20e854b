/*
 * Host contract supplying the typeface for the battle time display, never null.
 */
package app.font;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;

/**
 * 房间内使用到的所有字体接入
 */
public interface FontProvider {

    @NotNull
    Typeface getBattleTimeFont();
}
