/*
 * Builds the me page from main_me_fragment. initViews wires the login entry and each item row to
 * open its screen, and onResume refreshes the user line. When someone is signed in, the nickname
 * comes from PersonModel's base info, falling back to the uid, and the login entry is hidden.
 * Otherwise a not-logged-in text is shown and the login entry appears.
 */
package com.duowan.yylove.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.cydemex.misc.FavouriteActivity;
import com.duowan.cydemex.misc.RssManagerActivity;
import com.duowan.cydemex.person.MyPackageActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.recent_browse.RecentBrowseActivity;
import com.duowan.cydemex.task.DateTaskActivity;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.R;
import com.duowan.yylove.misc.SettingActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;

import nativemap.java.Types;

/**
 * The "me" page of the main screen: the signed-in user's nickname, or a login entry when no one
 * is signed in, and the me-tab items: dates/tasks, favourite channels, recently browsed, the package,
 * the subscriptions and the settings.
 */
public class MeFragment extends BaseFragment {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.main_me_fragment;
    }

    @Override
    protected void initViews() {
        // The login entry is wired even when someone is signed in; showUser only hides it.
        mRootView.findViewById(R.id.me_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNewActivity.navigateForm(getActivity());
            }
        });
        mRootView.findViewById(R.id.me_item_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTaskActivity.navigateFrom(getActivity());
            }
        });
        mRootView.findViewById(R.id.me_item_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites and settings are started with a plain Intent, while the other rows
                // use their screens' own navigate methods.
                startActivity(new Intent(getActivity(), FavouriteActivity.class));
            }
        });
        mRootView.findViewById(R.id.me_item_recent_browse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecentBrowseActivity.navigateForm(getActivity());
            }
        });
        mRootView.findViewById(R.id.me_item_package).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPackageActivity.navigateFrom(getActivity());
            }
        });
        mRootView.findViewById(R.id.me_item_rss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RssManagerActivity.navigateFrom(getActivity());
            }
        });
        mRootView.findViewById(R.id.me_item_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done in another screen shows when the user
        // returns.
        showUser();
    }

    private void showUser() {
        TextView nickname = mRootView.findViewById(R.id.me_nickname);
        View login = mRootView.findViewById(R.id.me_login);
        if (LoginApi.INSTANCE.isUserLogin()) {
            PersonModel personModel = GlobalAppManager.getModel(PersonModel.class);
            // A missing PersonModel or missing base info both leave info null.
            Types.SPersonBaseInfo info = personModel == null ? null : personModel.getMyPersonBaseInfo();
            // The uid is shown as a number string whenever info or its nickname is null.
            nickname.setText(info != null && info.nickname != null ? info.nickname
                    : String.valueOf(LoginApi.INSTANCE.getUid()));
            login.setVisibility(View.GONE);
        } else {
            // When no one is signed in, the nickname field holds the not-logged-in text instead of
            // a name.
            nickname.setText(R.string.me_not_login);
            login.setVisibility(View.VISIBLE);
        }
    }
}
