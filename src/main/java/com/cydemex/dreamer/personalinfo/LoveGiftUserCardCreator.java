/*
 * When asked for a user card creator, this factory logs the builder's uid and returns a new
 * LoveGiftUserCardViewCreator that wraps the builder.
 */
package com.cydemex.dreamer.personalinfo;

import app.gift.PersonalCardCreatorFactory;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.plugin.fennero.core.api.UserCardViewCreator;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder;

public final class LoveGiftUserCardCreator implements PersonalCardCreatorFactory {

    @Override
    public UserCardViewCreator crateCreator(PersonalInfoCardBuilder builder) {
        LogInjectManager.info("Inject_LoveGiftUserCardViewCreatorImpl",new Object[]{"crateCreator",builder});
        // The null check only guards the log message. A null builder is still passed to the new
        // creator, and the message then ends in "null".
        Logger.info("LoveGiftUserCardViewCreator","#ucard# crateCreator:" + (builder != null ? Long.valueOf(builder.getUid()) : null));
        return new LoveGiftUserCardViewCreator(builder);
    }
}
