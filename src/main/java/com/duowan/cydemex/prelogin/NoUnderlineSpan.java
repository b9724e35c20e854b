/*
 * Replaces UnderlineSpan's draw state with one that turns underlining off, so text carrying this
 * span is drawn without an underline.
 */
package com.duowan.cydemex.prelogin;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        tp.setUnderlineText(false);
    }
}
