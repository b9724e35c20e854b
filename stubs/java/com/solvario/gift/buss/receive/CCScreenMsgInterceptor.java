// Stand-in for the outside gift library (com.solvario.gift.buss): hands a received gift's own
// screen line to the screen that shows it. The library's screen renderer is not rebuilt: a host
// registers a ScreenMsgHandler; with none, or for an expand without its own line, the message is
// declined and the caller shows its default line.
package com.solvario.gift.buss.receive;

import com.solvario.gift.buss.bean.CCGiftComboFinishBrod;
import com.solvario.gift.buss.bean.ReceiveGiftExpand;

public class CCScreenMsgInterceptor {

    public interface ScreenMsgHandler {
        boolean show(ReceiveGiftExpand expand);
    }

    private static volatile ScreenMsgHandler sHandler;

    public static void setScreenMsgHandler(ScreenMsgHandler handler) {
        sHandler = handler;
    }

    /** True when the expand's own line was shown. */
    public boolean handleScreenMsg(ReceiveGiftExpand expand) {
        ScreenMsgHandler handler = sHandler;
        if (expand == null || handler == null) {
            return false;
        }
        String text = expand.getScreenText();
        if (text == null || text.isEmpty()) {
            return false;
        }
        return handler.show(expand);
    }

    /** Shows the screen line of a finished combo; true when it was shown. */
    public boolean onProcessScreenMsg(CCGiftComboFinishBrod brod) {
        return brod != null && handleScreenMsg(brod.getExpand());
    }
}
