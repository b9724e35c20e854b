/*
 * Shows an image code the user must type during login and sends the answer to the native model.
 * Intent extras give the title, the challenge's context and id, and the first image path; each
 * newly received code replaces the id and context, and replaces the image when its path is not
 * empty. A submit opens a loading dialog that stays until a new image arrives, the dialog times
 * out, or LoginResultObserver gets a result. That dialog field and the image-tap flag are shared
 * with the listener classes. The back key is swallowed, so the screen closes through
 * goToLoginActivity.
 */
package com.duowan.cydemex.prelogin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.cydemex.util.NetworkUtils;
import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

public class VerifyLoginActivity extends MakeFriendsActivity implements NativeMapModelCallback.VerifyCodeReceivedCallback {

    /**
     * Timeout value passed to LoadingTipBox.showDialog on each submit; 60 * 1000 gives 60000.
     */
    private static final int TIMEOUT_DURATION = 60 * 1000;

    private EditText mVerifyInput;

    private ImageView mVerifyImg;

    /**
     * Non-null while an answer is pending. Submit, the timeout box, a new code, a login result and
     * onDestroy all check or clear it.
     */
    LoadingTipBox mLoadingtipbox = null;

    private static final String DEFAULT_VERIFY_CODE = "123456";

    /**
     * Challenge context and id sent with each answer. They are set from the intent, then replaced
     * by every received code.
     */
    private String mContext;

    private String mTheId;

    /**
     * Set by a tap on the image, and cleared only when a new image arrives while a loading dialog
     * is open.
     */
    boolean mIsChangeVerifyImg = false;

    /**
     * Registers the login observer last, after the views and listeners exist. When ProcessUtils
     * returns no bitmap, the image view keeps its layout content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); setContentView(R.layout.prelogin_verify_login_activity); ((com.duowan.cydemex.common.MFTitle) findViewById(R.id.mf_title_bar)).setTitle(getIntent().getStringExtra("title")); mContext = getIntent().getStringExtra("context"); mTheId = getIntent().getStringExtra("theId"); mVerifyInput = (EditText) findViewById(R.id.verify_login_input); mVerifyInput.setOnKeyListener(new EnterKeyListener(this)); mVerifyImg = (ImageView) findViewById(R.id.verify_login_image); mVerifyImg.setOnClickListener(new ChangeImageClickListener(this)); Bitmap bitmap = ProcessUtils.getLoacalBitmap(getIntent().getStringExtra("imageCodePath")); if (bitmap != null) mVerifyImg.setImageBitmap(bitmap); findViewById(R.id.verify_login_submit).setOnClickListener(new SubmitClickListener(this)); mLoginResultObserver = new LoginResultObserver(this); com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.addObserver(mLoginResultObserver); } private LoginResultObserver mLoginResultObserver;

    /**
     * Unregisters the observer and closes any loading dialog before the superclass teardown, so
     * later results are not delivered to this activity.
     */
    @Override
    public void onDestroy() { com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeObserver(mLoginResultObserver); if (mLoadingtipbox != null) { mLoadingtipbox.hideLoadingDialog(); mLoadingtipbox = null; } super.onDestroy(); }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed without closing the screen; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onVerifyCodeReceived(final Types.VerifyCodeReceivedData verifyCodeReceivedData) {
        mContext = verifyCodeReceivedData.context;
        mTheId = verifyCodeReceivedData.theId;

        // A code that arrives when the image was not tapped is reported as a wrong answer.
        if (!mIsChangeVerifyImg) {
            MessageBox msgbox = new MessageBox(this);
            msgbox.setText(getResources().getString(R.string.prelogin_verify_wrong));
            msgbox.setButtonText(getResources().getString(R.string.common_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgbox.hideMsgBox();
                }
            });
            msgbox.showMsgBox();
        }

        // An empty image path keeps the old image and leaves the loading dialog open.
        if (!verifyCodeReceivedData.imageCodePath.isEmpty()) {
            Bitmap bitmap = ProcessUtils.getLoacalBitmap(verifyCodeReceivedData.imageCodePath);
            if (bitmap != null) {
                mVerifyImg.setImageBitmap(bitmap);
            }
            if (mLoadingtipbox != null) {
                mLoadingtipbox.hideLoadingDialog();
                mLoadingtipbox = null;
                mIsChangeVerifyImg = false;
            }
        }

    }

    /**
     * Checks run in order. No network shows a tip and stops; empty input shows the code hint;
     * otherwise an answer is sent only if no loading dialog is open, so repeated taps while
     * waiting send nothing.
     */
    final void onSubmitBtnClicked() {
        if (!NetworkUtils.isNetworkAvailable(GlobalAppManager.application())) {
            MessageBox msgbox = new MessageBox(this);
            msgbox.setText(getResources().getString(R.string.prelogin_noNetworkTip));
            msgbox.setButtonText(getResources().getString(R.string.common_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgbox.hideMsgBox();
                }
            });
            msgbox.showMsgBox();
            return;
        }

        if (!mVerifyInput.getText().toString().isEmpty()) {
            if (mLoadingtipbox == null) {
                mLoadingtipbox = new LoadingTipBox();
                mLoadingtipbox.setText(getResources().getString(R.string.prelogin_verifying));
                mLoadingtipbox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {

                    @Override
                    public void onTimeout() {
                        final MessageBox box = new MessageBox(VerifyLoginActivity.this);
                        box.setText(VerifyLoginActivity.this.getResources().getString(R.string.prelogin_verify_timeout));
                        box.setButtonText(VerifyLoginActivity.this.getResources().getString(R.string.common_confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The timed-out loading dialog is closed only when the user
                                // confirms, which then allows another submit.
                                if (mLoadingtipbox != null) {
                                    mLoadingtipbox.hideLoadingDialog();
                                    mLoadingtipbox = null;
                                }
                                box.hideMsgBox();
                            }
                        });
                        box.showMsgBox();
                    }
                });
                mLoadingtipbox.showDialog(mFragmentManager, null, TIMEOUT_DURATION);
                NativeMapModel.answerImageCodeVerify(mTheId, mVerifyInput.getText().toString(), mContext);
            }
        } else {
            MessageBox msgbox = new MessageBox(this);
            msgbox.setText(getResources().getString(R.string.prelogin_verifyCodeHint));
            msgbox.setButtonText(getResources().getString(R.string.common_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgbox.hideMsgBox();
                }
            });
            msgbox.showMsgBox();
        }
    }

    final void goToLoginActivity() {
        finish();
    }
}
