/*
 * Fills a user's avatar, nickname, age and motto views from base profile data. showUserInfo looks
 * the profile up by uid in the shared CommonModel and, when one is found, hands it to
 * setFormValue, which callers can also use directly with a profile already in hand. Both models
 * are fetched from the application instance when the class is first initialised.
 */
package com.duowan.cydemex.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.vl.VLApplication;

import nativemap.java.Types;

public class UserInfoShowUtils {
    /**
     * Resolved once at class initialisation, so VLApplication.instance() must be ready before any
     * method here is first used.
     */
    static CommonModel commonModel = VLApplication.instance().getModel(CommonModel.class);
    static PersonModel personModel = VLApplication.instance().getModel(PersonModel.class);

    /**
     * find target base info and show it
     */
    public static void showUserInfo(long targetUid, ImageView logoImage, TextView nickName, TextView ageView, TextView motto) {
        Types.SPersonBaseInfo personBaseInfo = commonModel.getBaseUserInfo(targetUid);
        // An unknown uid leaves every view untouched.
        if (personBaseInfo != null) {
            setFormValue(personBaseInfo, logoImage, nickName, ageView, motto);
        }
    }

    /**
     * fill the views with the given base info
     */
    public static void setFormValue(Types.SPersonBaseInfo personBaseInfo, ImageView logoImage, TextView nickName, TextView ageView, TextView motto) {
        // logoImage and nickName are required; ageView and motto may be null and are then skipped.
        Image.loadPortrait(personBaseInfo.portrait, logoImage);
        nickName.setText(personBaseInfo.nickname);
        if (ageView != null) {
            ageView.setText(String.valueOf(personModel.getAge(personBaseInfo.birthday)));
            // A sex value of 0 selects the female background and any other value the male one.
            if (personBaseInfo.sex.getValue() == 0) {
                ageView.setBackgroundResource(R.drawable.femal_bg);
            } else {
                ageView.setBackgroundResource(R.drawable.male_bg);
            }
        }
        if (motto != null) {
            motto.setText(personBaseInfo.motto);
        }
    }
}
