// Stand-in for the outside gift library (com.solvario.gift.buss): a finished combo as the library's
// screen line takes it, with the combo's expand read as the sender's extension.
package com.solvario.gift.buss.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import giftevent.GiftComboFinishEvent;

public class CCGiftComboFinishBrod {
    private final GiftComboFinishEvent event;

    public CCGiftComboFinishBrod(GiftComboFinishEvent event) {
        this.event = event;
    }

    public GiftComboFinishEvent getEvent() {
        return event;
    }

    /** The combo's expand, or null when it is empty or no JSON object. */
    public ReceiveGiftExpand getExpand() {
        if (event == null || event.expand == null || event.expand.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(event.expand, ReceiveGiftExpand.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
