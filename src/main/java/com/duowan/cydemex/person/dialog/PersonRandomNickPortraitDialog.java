/*
 * Shows a full-screen dialog that presents the current user's nickname and a default avatar chosen
 * by sex, along with a sex-specific title image. onCreateView reads the user's info from
 * PersonModel and sizes the panel, title, portrait offset and a vertical line from the global
 * screen width, height and density. Tapping the portrait or the close icon hands control to
 * listeners set by the caller, while the modify link dismisses the dialog and opens the user's
 * profile. setNick and setPortrait write to views captured in onCreateView, so they work only
 * after the view exists. show() does nothing when the activity is null or reports that it is
 * paused.
 */
package com.duowan.cydemex.person.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.SafeDialogFragment;
import com.duowan.cydemex.dialog.BaseDialog;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.prelogin.preloginprocessmodel.MemOpt;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;

public class PersonRandomNickPortraitDialog extends SafeDialogFragment {
    /**
     * The close icon does not dismiss by itself; this listener must call closeDialog(), and with
     * no listener set the icon does nothing.
     */
    private OnCloseDialogListener closeDialogListener;

    private ImageView portraitImageView;
    private TextView nickTextView;
    private OnUploadPortraitListener uploadPortraitListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.person_random_nick_portrait_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, so there is no window to
        // size.
        if (getDialog() == null) {
            return;
        }

        int windowWidth = GlobalAppManager.mScreenWidth;
        int windowHeight = GlobalAppManager.mScreenHeight;
        // The window is stretched to the full screen, so the panel measurements in onCreateView
        // are relative to the whole screen.
        getDialog().getWindow().setLayout(windowWidth, windowHeight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_dialog_random_nick_portrait, container);

        View rl_panel = view.findViewById(R.id.rl_panel);

        ImageView iv_title = (ImageView) view.findViewById(R.id.iv_title);

        portraitImageView = (ImageView) view.findViewById(R.id.iv_portrait);

        RelativeLayout rl_portrait = (RelativeLayout) view.findViewById(R.id.rl_portrait);

        ImageView iv_line = (ImageView) view.findViewById(R.id.iv_line);

        nickTextView = (TextView) view.findViewById(R.id.tv_nick);

        Types.SPersonInfo myPersonInfo = GlobalAppManager.getModel(PersonModel.class).getMyPersonInfo();

        // The nickname is set only when it is non-empty; otherwise the layout's default text
        // stays.
        if (myPersonInfo != null && myPersonInfo.baseInfo != null && !StringUtils.isNullOrEmpty(myPersonInfo.baseInfo.nickname)) {
            nickTextView.setText(myPersonInfo.baseInfo.nickname);
        }
        // When the person info or its base info is missing, neither the avatar nor the title image
        // is loaded.
        if (myPersonInfo != null && myPersonInfo.baseInfo != null) {
            Bitmap titleBitmap;
            // Any sex value other than EMale, including unknown, takes the female branch.
            if (myPersonInfo.baseInfo.sex == Types.TSex.EMale) {
                Image.load("http://cdn.example/avatar1.png", portraitImageView, 0, 0);
                titleBitmap = MemOpt.readBitMap(getActivity(), R.drawable.person_random_intro_male_title);
                iv_title.setImageDrawable(new BitmapDrawable(getResources(), titleBitmap));
            } else {
                Image.load("http://cdn.example/avatar0.png", portraitImageView, 0, 0);
                titleBitmap = MemOpt.readBitMap(getActivity(), R.drawable.person_random_intro_female_title);
                iv_title.setImageDrawable(new BitmapDrawable(getResources(), titleBitmap));
            }
        }

        rl_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no upload listener set, tapping the portrait does nothing.
                if (uploadPortraitListener != null) {
                    uploadPortraitListener.uploadPortrait();
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeDialogListener != null) {
                    closeDialogListener.closeDialog();
                }
            }
        });

        view.findViewById(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before navigating, and navigation is skipped if the
                // fragment is already detached from its activity.
                dismiss();
                if (getActivity() != null) {
                    PersonInfoActivity.navigateFrom(getActivity(), LoginApi.INSTANCE.getUid());
                }
            }
        });

        int windowWidth = GlobalAppManager.mScreenWidth;
        int windowHeight = GlobalAppManager.mScreenHeight;
        float density = GlobalAppManager.mScreenDensity;

        // 改变容器的宽高
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_panel.getLayoutParams();
        // The panel is four fifths of the screen width; a 1080-pixel-wide screen gives 864.
        params.width = windowWidth * 4 / 5;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        rl_panel.setLayoutParams(params);

        // 改变标题的高度
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) iv_title.getLayoutParams();
        params2.width = params.width;
        // The title height keeps a 520:138 ratio to its width; a width of 864 gives 864 / 520 *
        // 138 = 229.29, truncated to 229.
        params2.height = (int) (params2.width * 1.0 / 520.0 * 138.0);
        iv_title.setLayoutParams(params2);

        // 改变头像位置
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) rl_portrait.getLayoutParams();
        // The portrait sits 40dp above the title's bottom edge; at density 3 that is 229 - 120 =
        // 109, so it overlaps the title.
        params3.topMargin = params2.height - (int) (40.0f * density);
        rl_portrait.setLayoutParams(params3);

        // 改变竖线的高度
        int marginTop = (int) (90.0f * density);
        int marginBottom = (int) (55.0f * density);
        // The line fills the lower half of the screen minus 90dp above and 55dp below; at height
        // 1920 and density 3 that is 960 - 270 - 165 = 525.
        int lineHeight = windowHeight / 2 - marginTop - marginBottom;
        // The width keeps a 120:348 ratio to the height; 120 * 525 / 348 = 181.03, truncated to
        // 181.
        int lineWidth = (int) (120.0 * lineHeight * 1.0 / 348.0);
        // With width 1080 and density 3: (1080 - 210) / 4 / 2 = 108.75, minus 181 / 3.5 = 51.71,
        // gives 57.04, truncated to 57.
        int lineMarginRight = (int) ((windowWidth - (70.0f * density)) / 4 / 2.0 - lineWidth * 1.0 / 3.5);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) iv_line.getLayoutParams();
        params4.width = lineWidth;
        params4.height = lineHeight;
        // The top margin puts the line's top 90dp below the screen midpoint; with the figures
        // above that is 270 + 960 = 1230.
        params4.topMargin = marginTop + windowHeight / 2;
        params4.bottomMargin = marginBottom;
        params4.rightMargin = lineMarginRight;
        iv_line.setLayoutParams(params4);

        // 仅在主页显示竖线
        boolean show = StringUtils.equal(getActivity().getClass().getSimpleName(), "MainActivity");
        iv_line.setVisibility(show ? View.VISIBLE : View.GONE);

        return view;
    }

    public void show(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        // When the activity reports that it is paused, the show is dropped silently and the caller
        // gets no signal.
        if (activity instanceof BaseDialog.PauseAble) {
            if (((BaseDialog.PauseAble) activity).isPaused()) {
                return;
            }
        }

        // The fragment is added with an empty tag, so it cannot be told apart by tag from other
        // fragments shown the same way.
        super.show(activity.getSupportFragmentManager(), "");
    }

    public void closeDialog() {
        dismiss();
    }

    public void setCloseBtnListener(OnCloseDialogListener closeDialogListener) {
        this.closeDialogListener = closeDialogListener;
    }

    public void setNick(String nick) {
        // nickTextView is assigned in onCreateView, so calling this before the view is created
        // throws a NullPointerException.
        nickTextView.setText(nick);
    }

    public void setPortrait(String portrait) {
        // Like setNick, this needs the view to exist because portraitImageView is set in
        // onCreateView.
        Image.loadPortrait(portrait, portraitImageView);
    }

    public void setUploadPortraitListener(OnUploadPortraitListener uploadPortraitListener) {
        this.uploadPortraitListener = uploadPortraitListener;
    }

    public interface OnCloseDialogListener {
        void closeDialog();
    }

    public interface OnUploadPortraitListener {
        void uploadPortrait();
    }
}
