/*
 * Returns a PersonalInfoCardViewFactory built from the given card builder, after logging the
 * builder's uid.
 */
package com.cydemex.dreamer.personalinfo;

import app.gift.api.PersonalCardCreatorProvider;

import com.yy.mobile.plugin.fennero.core.api.ViewFactory;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder;

public final class PersonalInfoCardCreatorFactory implements PersonalCardCreatorProvider {
    @Override
    public ViewFactory crateCreator(PersonalInfoCardBuilder builder) {
        // The null check guards only the log: a null builder logs as null and is still passed to
        // the new factory.
        Logger.info("LoveGiftUserCardViewCreator", "#ucard# crateCreator:" + (builder != null ? Long.valueOf(builder.getUid()) : null));
        return new PersonalInfoCardViewFactory(builder);
    }
}
