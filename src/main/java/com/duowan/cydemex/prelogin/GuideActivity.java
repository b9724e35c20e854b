/*
 * First-run guide that shows a pager of full-screen images from the arr_guide_images resource
 * array. The guide ends through finishGuide, by a tap on the last image or by a drag at page index
 * 2; it then opens the main screen or the anonymous welcome screen, or posts an update check,
 * depending on protect model and login state. Back needs two presses within 1500 ms to exit the
 * process.
 */
package com.duowan.cydemex.prelogin;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.main.MainActivity;
import com.duowan.cydemex.main.event.OnNotify_CheckUpdateAppVersion_EventArgs;
import com.duowan.cydemex.prelogin.preloginprocessmodel.MemOpt;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.ixrozo.model.SwitchManager;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends MakeFriendsActivity{
	public static final String GUIDE_KEY = "guide_view";
	private static final String TAG = "GuideActivity";

	private ViewPager guideVP;
	private List<View> guideImages;
	private boolean isExit=false;

	/**
	 * Incremented on each finishGuide; the page listener only ends the guide while it is 0, so one
	 * drag cannot end it twice.
	 */
	int count;//记录结束引导的次数
	
	public GuideActivity() {
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The guide shows once: SplashActivity opens it only while this setting is empty.
		SwitchManager.INSTANCE.setSettingToPublicShare(GUIDE_KEY, "1");
		guideVP = new ViewPager(this);
		guideVP.setId(R.id.prelogin_guide_pager);
		setContentView(guideVP);
		initGuideImage();
		guideVP.setAdapter(new ViewPagerAdapter(guideImages));
		guideVP.addOnPageChangeListener(new GuideActivity$1(this));
	}
	
	protected void onDestroy() {
		guideVP.clearOnPageChangeListeners();
		super.onDestroy();
	}

	public static void navigateFrom(Context context) {
		context.startActivity(new Intent(context, GuideActivity.class));
	}

	final void finishGuide() {
		++count;
		finish();

            // Any protect model other than 2 goes straight to the main screen; with 2, a
            // logged-out user sees CheckAnonymousActivity and a logged-in one only gets the update
            // check event.
            if(GlobalAppManager.getProtectModel() != 2) {
                MLog.info(TAG, "navigateToMain goto main with protect model");
                MainActivity.navigateFrom(this);
            } else if(!LoginApi.INSTANCE.isUserLogin()) {
                CheckAnonymousActivity.navigateFrom(this);
            } else {
                RxBus.getDefault().post(new OnNotify_CheckUpdateAppVersion_EventArgs());
            }
    }
 
	private void initGuideImage() {
		guideImages = new ArrayList<View>();
		// One View per array entry, with the decoded bitmap as its background; the TypedArray is
		// recycled once all ids are read.
		TypedArray tArray = getResources().obtainTypedArray(R.array.arr_guide_images);
		for (int i = 0; i < tArray.length(); i++) {
			Bitmap bmp = MemOpt.readBitMap(this, tArray.getResourceId(i, 0));

			BitmapDrawable bmpDraw = new BitmapDrawable(this.getResources(), bmp);
			View view = new View(this);
			view.setBackgroundDrawable(bmpDraw);

			guideImages.add(view);
		}
		tArray.recycle();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if((keyCode==KeyEvent.KEYCODE_BACK)){
			if(isExit){
				GlobalAppManager.getModel(CommonModel.class).exitProcess();
			}else{
				isExit=true;
				MFToastUtil.showToast(R.string.main_back_bnt_toast_tip);
				// The reset runs on the Timer's own thread after 1500 ms.
				Timer timer=new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						isExit=false;
					}
				}, 1500);
			}
			// Back is consumed on every press, so back alone never leaves the guide.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private class ViewPagerAdapter extends PagerAdapter{
	  	private List<View> images;
	 
	  	ViewPagerAdapter(List<View> images){
	  		this.images = images;
	  	}
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the match.
			return view==object;
		}
		
		//加载一个页卡
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
	 		// Views are built once in initGuideImage and reused; destroyItem removes the same view
	 		// so it can be added again.
	 		View v = images.get(position);
	 		// Only the last image ends the guide on tap.
	 		if(position == images.size() - 1) {
	 			v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finishGuide();
					}
				});
	 		}
			container.addView(v);
			return v;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(images.get(position));
		}
	}

}
