/*
 * Supplies the pages of a banner carousel: each page is a full-size image loaded from a Banner's
 * image URL. Tapping a page reports a statistics event and then dispatches on the banner's link
 * type. The link type either opens a topic channel, opens a web page, or opens an authenticated
 * activity page after network and login checks. It can also offer to download an app that is not
 * installed. Banners come from setItems, and every data change rebuilds all pages.
 */
package com.duowan.cydemex.engagement.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.engagement.AppDownloadModel;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.yylove.engagement.WebActivity;
import com.duowan.cydemex.main.data.Banner;
import com.duowan.cydemex.prelogin.LoginActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动展示的banner
 */
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Starts as an empty list so getCount and getItem work before setItems is called; setItems
     * replaces it by reference rather than copying.
     */
    private List<Banner> items = new ArrayList<>();

    @Override
    public int getCount() {
        // Reports zero pages when there is no list, so the pager shows nothing instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and re-instantiate all
        // pages after notifyDataSetChanged, so new banner images replace the old ones.
        return POSITION_NONE;
    }

    public Banner getItem(int position) {
        // Out-of-range positions yield null, which instantiateItem and the click handler treat as
        // a page with no image and no action.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key returned by instantiateItem is the ImageView itself, so a view matches its
        // key only by identity or equality.
        return view != null && view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The view is attached before the image loads, so the slot is laid out even if the load is
        // slow or the banner is missing.
        container.addView(imageView);

        // The banner is captured as final because the click listener below outlives this call and
        // must keep the item it was created for.
        final Banner banner = getItem(position);
        if (banner != null) {
            Image.load(banner.imgUrl, imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported on every tap, including taps on pages with no banner or no
                // link.
                StatisticsLogic.getInstance().reportEvent("v2_1_HotTopic_Banner");
                if(banner != null && banner.linkValue != null) {
                    if(banner.linkValue.type == 1) { // 1-话题 2-网页
                        EngagementMainActivity.navigateFrom(v.getContext(), banner.linkValue.sid, banner.linkValue.ssid, "", "");
                    } else if (banner.linkValue.type == 2) {
                        WebActivity.navigateFrom(v.getContext(), banner.linkValue.url, true);
                    } else if(banner.linkValue.type == 3) { // 3-活动
                        // The network check comes before the login check, so an offline user sees
                        // the network error even when not logged in.
                        if (!NetworkUtils.isNetworkAvailable(v.getContext())){
                            ToastUtil.showNetworkError(v.getContext());
                        } else if(VLApplication.instance().getModel(PreLoginModel.class).getLoginType() == 1) {
                            LoginActivity.navigateForm(v.getContext());
                        } else {
                            String url = banner.linkValue.url;
                            WebActivity.navigateWithAuthInfoFrom(v.getContext(), url);
                        }
                    } else if(banner.linkValue.type == 4) { // 4-app应用
                        // Only when the banner's apk is not present does anything happen; a tap on
                        // an installed app's banner does nothing further.
                        boolean appExist = VLApplication.instance().getModel(AppDownloadModel.class).appExist(banner.apk);
                        if(!appExist) {
                            final MessageBox messageBox = new MessageBox(v.getContext());
                            messageBox.setText(R.string.main_banner_download_app);
                            messageBox.showMsgBox();
                            // The dialog is shown before its buttons are set, and both listeners
                            // hide the same dialog instance captured above.
                            messageBox.setButtonText(R.string.common_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    messageBox.hideMsgBox();
                                    // Confirming starts a download of the link URL only if the
                                    // model reports no earlier download; otherwise confirming just
                                    // closes the dialog.
                                    boolean appDownloaded = VLApplication.instance().getModel(AppDownloadModel.class).downloaded();
                                    if(!appDownloaded) { // 是否下载过
                                        VLApplication.instance().getModel(AppDownloadModel.class).downloadApp(banner.linkValue.url);
                                    }
                                }
                            }, R.string.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    messageBox.hideMsgBox();
                                }
                            });
                        }
                    }
                }
            }
        });

        // The returned view doubles as the key passed back to isViewFromObject and destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view itself, so removing it from the container is all the cleanup a
        // page needs.
        container.removeView((View) object);
    }

    public void setItems(List<Banner> items) {
        // A null list is ignored and the current banners stay; any other list replaces them and
        // triggers a full rebuild.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

}
