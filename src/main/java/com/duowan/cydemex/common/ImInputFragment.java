/*
 * Drives the chat input bar: a text field, a send button, a paged emoticon panel and a two-item
 * photo grid, with only one of the keyboard and the two panels meant to be open at a time. The
 * state field records which one is wanted, and the button listeners, showKeyboard, hideAllInput
 * and onSizeChanged keep it in step with what is visible. Text is sent to the host listener as
 * type 1; a picked photo goes through PhotoController and comes back in onPostLoad as type 2 with
 * its path. The host must call setDismissView before any input opens, because showDismiss uses
 * dismissView. It must also call requestFunction before the grid opens, because showFunction uses
 * functionAdapter.
 */
package com.duowan.cydemex.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.adapter.SmileFaceGvAdapter;
import com.duowan.cydemex.msg.adapter.SmileFacePagerAdapter;
import com.duowan.cydemex.msg.bean.SmileFace;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.cydemex.photo.PhotoController;
import com.duowan.cydemex.photo.SelectPhotoActivity;
import com.duowan.cydemex.photo.TakePhotoActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.util.YYImageUtils;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SizeChangedListener so that layout height changes, caused by the keyboard opening or
 * closing, can bring the state and the panels back in line.
 */
public class ImInputFragment extends Fragment implements SizeChangedListener, PhotoController.LoadPhotoListener {

    /**
     * Theme values for setTheme; only THEME_IM_ROOM changes how the bar looks.
     */
    public static final int THEME_IM_COMMON = 0;
    public static final int THEME_IM_ROOM = 1;
    public static final int FUNCTION_TRUTH = 2;
    /**
     * Values of the state field. STATE_INIT means nothing is open, and isAnyInputShow treats every
     * other value as input showing.
     */
    public static final int STATE_INIT = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_EMOTICON = 2;
    public static final int STATE_FUNCTION = 3;
    /**
     * Grid positions used by FunctionAdapter; the grid click listener in requestFunction opens the
     * album for position 0 and the camera for any other position.
     */
    private static final int FUNCTION_ALBUM = 0;

    /**
     * Request code that onActivityResult checks before handling a picked photo.
     */
    private static final int REQUEST_PHOTO = 11;
    private static final int FUNCTION_TAKE_PHOTO = 1;
    private EditText inputEditText;
    private View btnSend;
    private ImageView btnEmoticon;
    private View emoticonView;
    private View msgInputContainer;
    private PointImageView btnFunction;
    private View dismissView;
    private FunctionAdapter functionAdapter;
    private GridView gvFunction;

    private ImInputEnvenListener eventListener;
    private ImInputFunctionListener functionListener;

    private List<List<SmileFace>> gridViewDatas;
    private List<SmileFaceGvAdapter> adapters = new ArrayList<SmileFaceGvAdapter>();
    /**
     * Starts as nothing open. Button handlers sometimes set it before the matching panel is
     * visible, and onSizeChanged then shows that panel.
     */
    private int state = STATE_INIT;
    private LinearLayout pagerSelector;
    private ViewPager viewPager;
    /**
     * Created with the fragment, so its posts run on the looper of the thread that constructed it.
     */
    private Handler handler = new Handler();
    private MsgModel mMsgModel;

    private int mTheme;

    /**
     * Set through setShouldShowKeybBoard, read in onResume to reopen the keyboard, and cleared in
     * onPause.
     */
    private boolean shouldShowKeybBoard;

    public ImInputFragment() {
    }

    /**
     * Uses views assigned in onCreateView, so it must be called after the view exists. Theme
     * values other than THEME_IM_ROOM are only stored.
     */
    public void setTheme(int theme) {
        mTheme = theme;
        if (theme == THEME_IM_ROOM) {
            msgInputContainer.setBackgroundResource(R.color.roomchat_bgcolor);
            inputEditText.setTextColor(getResources().getColor(com.duowan.cydemex.common.R.color.white));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.im_msginput_fragment, container, false);
        mMsgModel = GlobalAppManager.getModel(MsgModel.class);
        pagerSelector = (LinearLayout) view.findViewById(R.id.ll_msg_input_emoticon_select);
        viewPager = (ViewPager) view.findViewById(R.id.vp_msg_input_emoticon);
        btnEmoticon = (ImageView) view.findViewById(R.id.iv_msg_input_emoticon);
        btnFunction = (PointImageView) view.findViewById(R.id.iv_msg_input_function);
        btnFunction.setInListView(false);
        btnSend = view.findViewById(R.id.iv_msg_input_send);
        inputEditText = (EditText) view.findViewById(R.id.et_msg_input);
        emoticonView = view.findViewById(R.id.ll_msg_input_emoticon);
        gvFunction = (GridView) view.findViewById(R.id.gv_msg_input_function);
        // Send starts disabled; the text watcher enables it once the field has text.
        btnSend.setEnabled(false);

        msgInputContainer = view.findViewById(R.id.msgInputContainer);

        // On finger up the bar switches to keyboard mode. Returning false lets the EditText still
        // handle the touch for focus and cursor placement.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showKeyboard();
                }
                return false;
            }
        });
        // When the user is not logged in, the grid closes and the login screen opens. Otherwise
        // the click cycles by state. INIT opens the grid and FUNCTION closes it. EMOTICON swaps
        // the emoticon panel for the grid. NORMAL only records FUNCTION and hides the keyboard;
        // the resize that follows makes onSizeChanged show the grid.
        btnFunction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnFunction.showPoint(false);
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    hideFunction();
                    LoginNewActivity.navigateForm(getActivity());
                    return;
                }
                if (state == STATE_INIT) {
                    showFunction();
                } else if (state == STATE_FUNCTION) {
                    state = STATE_INIT;
                    hideFunction();
                } else if (state == STATE_EMOTICON) {
                    emoticonView.setVisibility(View.GONE);
                    showFunction();
                } else if (state == STATE_NORMAL) {
                    state = STATE_FUNCTION;
                    hideKeyboard();
                }
            }
        });
        // Needs pagerSelector and viewPager, which are assigned above, and an attached activity to
        // build its views.
        genSmilePager();

        // Same cycle as the function button, without the login check. A second tap while emoticons
        // are open switches to the keyboard. In NORMAL it records EMOTICON and lets onSizeChanged
        // show the panel after the keyboard closes.
        btnEmoticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View visview) {
                if (state == STATE_INIT) {
                    showEmotion();
                } else if (state == STATE_EMOTICON) {
                    showKeyboard();
                } else if (state == STATE_FUNCTION) {
                    hideFunction();
                    showEmotion();
                } else if (state == STATE_NORMAL) {
                    state = STATE_EMOTICON;
                    hideKeyboard();
                }
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field, not the changed range, so clearing the text after a send
                // also dims and disables the button.
                if (FP.empty(inputEditText.getText())) {
                    btnSend.setAlpha(0.6f);
                    btnSend.setEnabled(false);
                } else {
                    btnSend.setEnabled(true);
                    btnSend.setAlpha(1.0f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setSendClick();
        // Keeps the keyboard hidden when the screen opens, and resizes the window when it appears,
        // so the layout height changes that onSizeChanged reacts to occur.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager
                .LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the fragment observes notifications only
        // while resumed.
        NotificationCenter.INSTANCE.addObserver(this);
        if (shouldShowKeybBoard) {
            showKeyboardDelay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard on pause and drops the pending request, so a later resume reopens it
        // only if setShouldShowKeybBoard asks again.
        hideKeyboard();
        shouldShowKeybBoard = false;
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /**
     * Builds the photo grid and shows the function button. Until this runs, functionAdapter is
     * null and showFunction cannot be used.
     */
    public void requestFunction() {

        functionAdapter = new FunctionAdapter();
        gvFunction.setAdapter(functionAdapter);
        gvFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                if (position == 0) {
                    intent = new Intent(getActivity(), SelectPhotoActivity.class);
                } else {
                    intent = new Intent(getActivity(), TakePhotoActivity.class);
                }
                // The grid closes before the network check, so it is dismissed even when no picker
                // is started.
                hideFunction();

                // The picker is told not to offer cropping.
                intent.putExtra("can_crop", false);
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showNetworkError(getContext());
                    return;
                }
                startActivityForResult(intent, REQUEST_PHOTO);

            }
        });
        btnFunction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.error(this, "%s is not a valid portrait file, do not upload");
        // Acts only on a successful photo request while a send listener is set, and uses only the
        // first path in "selectedImages". The controller receives this fragment as its
        // LoadPhotoListener, so its result comes back through onPreLoad and onPostLoad.
        if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_PHOTO && eventListener != null) {
            List<String> images = data.getStringArrayListExtra("selectedImages");
            if (!FP.empty(images)) {
                String path = images.get(0);
                PhotoController photoController = new PhotoController(getActivity(), this);
                photoController.loadImage(path, true);
            }
        }
    }

    /**
     * Sending needs a logged-in user, a listener and a network connection, checked in that order.
     * The text goes out as type 1, and clearing the field afterwards disables the button through
     * the text watcher.
     */
    private void setSendClick() {
        btnSend.setClickable(true);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    hideKeyboard();
                    LoginNewActivity.navigateForm(getActivity());
                    return;
                }
                if (eventListener != null) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtil.showNetworkError(getActivity());
                        return;
                    }
                    eventListener.onClickSendBtn(1, inputEditText.getText().toString());
                    inputEditText.setText("");
                }
            }
        });
    }

    /**
     * Records NORMAL and asks for the keyboard at once. Hiding the panels and showing the dismiss
     * view are posted with no delay, so they run on a later turn of the message loop, after the
     * current event has been handled.
     */
    public void showKeyboard() {
        state = STATE_NORMAL;
        showIme();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideEmoticon();
                hideFunction();
                showDismiss();
            }
        }, 0);

    }

    private void showEmotion() {
        state = STATE_EMOTICON;
        emoticonView.setVisibility(View.VISIBLE);
        showDismiss();
    }

    /**
     * Swaps the function icon to the close image while the grid is open. Fails if requestFunction
     * has not run, because functionAdapter is still null.
     */
    private void showFunction() {
        state = STATE_FUNCTION;
        btnFunction.setImageResource(R.drawable.icon_im_close);
        gvFunction.setVisibility(View.VISIBLE);
        functionAdapter.notifyDataSetChanged();
        showDismiss();
    }

    /**
     * Tells the host that input is opening every time it is called, even when the dismiss view is
     * already visible.
     */
    private void showDismiss() {
        if (eventListener != null) {
            eventListener.onInput();
        }

        if (dismissView.getVisibility() == View.GONE) dismissView.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the views; callers set state themselves.
     */
    private void hideFunction() {
        gvFunction.setVisibility(View.GONE);
        btnFunction.setImageResource(R.drawable.icon_im_more);
    }

    /**
     * Treats an empty field as nothing to send.
     */
    private boolean checkSendMsg() {
        if (inputEditText.getText().toString() == null
                || inputEditText.getText().toString().length() <= 0)
            return false;
        return true;
    }

    /**
     * State is reset before the keyboard hides, so the resize that follows reaches onSizeChanged
     * as INIT with a larger height, and nothing is reopened.
     */
    public void hideAllInput() {
        state = STATE_INIT;
        hideDismiss();
        hideEmoticon();
        hideFunction();
        hideKeyboard();
    }

    /**
     * The view takes every touch event and returns true, so a touch anywhere on it closes all
     * input and does not reach the views beneath.
     */
    public void setDismissView(View view) {
        dismissView = view;
        dismissView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideAllInput();
                return true;
            }
        });
    }

    /**
     * Makes the field focusable again, drops its focus, and then hides the keyboard through its
     * window token.
     */
    private void checkSoftInputAndClose() {
        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.clearFocus();
        imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /**
     * Does nothing before the view is created or when the hint is null or empty.
     */
    public void setTextHint(String hint) {
        if (inputEditText == null) {
            return;
        }
        if (!StringUtils.isNullOrEmpty(hint)) {
            inputEditText.setHint(hint);
            inputEditText.setHintTextColor(getResources().getColor(R.color.sub_text_color));
        }
    }

    /**
     * getActivity is only usable while the fragment is added, so the call is skipped otherwise.
     * SHOW_FORCED asks the input method to show even when the request did not come from the user.
     */
    private void showIme() {
        if (!isAdded() || isDetached()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
    }

    private void hideIme() {
        if (!isAdded() || isDetached()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    @Override
    public void onPreLoad() {

    }

    /**
     * Paths that YYImageUtils does not accept as images are logged and dropped. A valid path goes
     * to the listener as type 2. This load only starts from onActivityResult when eventListener
     * was set.
     */
    @Override
    public void onPostLoad(String path, Bitmap bitmap) {
        if (!YYImageUtils.isImage(path)) {
            MLog.error(this, "%s is not a valid portrait file, do not upload", path);
            return;
        }
        eventListener.onClickSendBtn(2, path);

    }

    /**
     * Opens the keyboard now when asked, through the delayed path, and onResume repeats the
     * request until onPause clears the flag.
     */
    public void setShouldShowKeybBoard(boolean shouldShowKeybBoard) {
        this.shouldShowKeybBoard = shouldShowKeybBoard;
        if (shouldShowKeybBoard) {
            showKeyboardDelay();
        }
    }

    /**
     * SmileFace.gridViewData returns one list per page. Each page becomes a GridView with its own
     * adapter and click listener, and one indicator image is added to pagerSelector for it.
     * Indicator i belongs to page i, and SmilePgerChangeListener relies on that order. The first
     * indicator starts selected to match the pager's first page.
     */
    private void genSmilePager() {
        gridViewDatas = SmileFace.gridViewData(7, 3);
        VLDebug.assertCondition(!gridViewDatas.isEmpty());
        List<GridView> gridViews = new ArrayList<GridView>();
        // generate pager
        for (int i = 0; i < gridViewDatas.size(); i++) {
            List<SmileFace> smileFaces = gridViewDatas.get(i);
            VLDebug.assertCondition(!smileFaces.isEmpty());
            GridView gridView = new GridView(getActivity());
            gridView.setNumColumns(getResources().getInteger(R.integer.msg_smileface_column));
            gridView.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(params);
            SmileFaceGvAdapter adapter = new SmileFaceGvAdapter(getActivity(), smileFaces);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new InternalItemClickListener(smileFaces));
            adapters.add(adapter);
            gridViews.add(gridView);

            // add pager selector
            ImageView selector = new ImageView(getActivity());
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lparams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_tiny), 0, getResources().getDimensionPixelSize(R.dimen
                    .margin_tiny), 0);
            selector.setLayoutParams(lparams);
            if (i == 0) {
                selector.setBackgroundResource(R.drawable.msg_smileface_pager_selected);
            } else {
                selector.setBackgroundResource(R.drawable.msg_smileface_pager_normal);
            }
            pagerSelector.addView(selector);
        }
        SmileFacePagerAdapter pagerAdapter = new SmileFacePagerAdapter(gridViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new SmilePgerChangeListener(pagerSelector));
    }

    /**
     * Null or empty text leaves the field as it is. Otherwise the text replaces the field and the
     * cursor moves to its end.
     */
    public void setMessage(String message) {
        if (inputEditText == null || TextUtils.isEmpty(message)) {
            return;
        }
        inputEditText.setText(message);

        inputEditText.setSelection(message.length());

    }

    /**
     * Returns false when the back press was used to close the emoticon panel or the grid, and true
     * when the host should handle it. Keyboard-only input returns true.
     */
    public boolean onBackPressed() {
        if (gvFunction.getVisibility() == View.VISIBLE || emoticonView.getVisibility() == View.VISIBLE) {
            hideAllInput();
            return false;
        }
        return true;
    }

    private void hideDismiss() {
        dismissView.setVisibility(View.GONE);
    }

    private void hideEmoticon() {
        emoticonView.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        hideIme();
    }

    public void setImInputEventListener(ImInputEnvenListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setImInputFunctionListener(ImInputFunctionListener functionListener) {
        this.functionListener = functionListener;
    }

    /**
     * Waits 200 ms on the app-wide handler and checks again that the fragment is still added,
     * since it may have left in the meantime.
     */
    private void showKeyboardDelay() {
        GlobalAppManager.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || isDetached()) {
                    return;
                }
                showKeyboard();
            }
        }, 200);
    }

    /**
     * Any state other than INIT counts as showing, including a panel that has been requested but
     * not yet shown.
     */
    public boolean isAnyInputShow() {
        return state != STATE_INIT;
    }

    /**
     * onClickSendBtn gets type 1 with the text or type 2 with an image path; onInput fires
     * whenever the keyboard or a panel opens.
     */
    public interface ImInputEnvenListener {
        public void onClickSendBtn(int type, String msg);

        public void onInput();
    }

    public interface ImInputFunctionListener {
        public void onImInputFunction(int functionId);
    }

    /**
     * The first layout, with an old size of zero, is ignored. The work is posted so that it runs
     * after the current layout pass.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw <= 0 || oldh <= 0) {
            return;
        }

        final int height = h;
        final int oldHeight = oldh;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A keyboard-mode resize keeps the panels hidden. When the layout grows, for
                // example from 1200 to 1800 px because the system closed the keyboard, state
                // returns to INIT.
                if (state == STATE_NORMAL) {
                    hideEmoticon();
                    hideFunction();
                    showDismiss();
                    if (height > oldHeight) {
                        state = STATE_INIT;
                    }
                } else {
                    hideEmoticon();
                    hideFunction();
                    if (state == STATE_EMOTICON) {
                        showEmotion();
                    } else if (state == STATE_FUNCTION) {
                        showFunction();
                    } else if (state == STATE_INIT && height < oldHeight) {
                        state = STATE_NORMAL;
                    }
                }
            }
        });
    }

    static class FunctionHolder {
        PointImageView image;
        TextView title;
    }

    /**
     * Inserts the chosen face as its code text with an ImageSpan over it, so the field shows the
     * picture while getText().toString() still returns the code. The code is what send passes on.
     */
    private class InternalItemClickListener implements AdapterView.OnItemClickListener {

        List<SmileFace> smileFaces;

        InternalItemClickListener(List<SmileFace> smileFaces) {
            this.smileFaces = smileFaces;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VLDebug.assertCondition(smileFaces != null && inputEditText != null);
            SmileFace smileFace = smileFaces.get(position);
            int curPos = inputEditText.getSelectionStart();

            Editable editable = inputEditText.getEditableText();

            final Drawable drawable = getResources().getDrawable(smileFace.getDrawableId());

            int textSize = getResources().getDimensionPixelSize(R.dimen.im_content_font_size);
            // The image is 1.3 times the chat font size; a 20 px font gives 26 px.
            int imageSize = (int) (textSize * 1.3);
            drawable.setBounds(0, 0, imageSize, imageSize);
            ImageSpan imageSpan = new ImageSpan(drawable, smileFace.getCode());
            SpannableString spannableString = new SpannableString(smileFace.getCode());
            spannableString.setSpan(imageSpan, 0, smileFace.getCode().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With the cursor inside the text, the face goes in at the cursor. At the end, or with
            // no selection (-1), it is appended.
            if (0 <= curPos && curPos < editable.length()) {
                editable.insert(curPos, spannableString);
            } else {
                editable.append(spannableString);
            }
        }

    }

    /**
     * Highlights the indicator whose index matches the selected page and resets all others.
     */
    private class SmilePgerChangeListener implements ViewPager.OnPageChangeListener {
        LinearLayout parent;

        SmilePgerChangeListener(LinearLayout parent) {
            this.parent = parent;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onPageSelected(int arg0) {
            int childCount = parent.getChildCount();
            VLDebug.assertCondition(childCount > 0);
            for (int i = 0; i < childCount; i++) {
                if (i == arg0) {
                    parent.getChildAt(i).setBackgroundResource(R.drawable.msg_smileface_pager_selected);
                } else {
                    parent.getChildAt(i).setBackgroundResource(R.drawable.msg_smileface_pager_normal);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Always two items. Position 0 is the album and position 1 is the camera, matching the click
     * handling in requestFunction.
     */
    class FunctionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            FunctionHolder holder = null;
            // A recycled row reuses the holder stored in its tag; a new row is inflated and its
            // holder attached.
            if (view != null) {
                holder = (FunctionHolder) view.getTag();
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_msg_input_function, null);
                holder = new FunctionHolder();
                holder.image = (PointImageView) view.findViewById(R.id.iv_input_function_image);
                holder.title = (TextView) view.findViewById(R.id.tv_input_function_title);
                view.setTag(holder);
            }
            if (position == FUNCTION_ALBUM) {
                holder.title.setText(R.string.str_photo);
                holder.image.setImageResource(R.drawable.icon_im_album);
            } else if (position == FUNCTION_TAKE_PHOTO) {
                holder.title.setText(R.string.take_photo);
                holder.image.setImageResource(R.drawable.icon_im_take_photo);
            }
            return view;
        }
    }
}
