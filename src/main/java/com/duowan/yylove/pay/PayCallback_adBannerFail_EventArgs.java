/*
 * Empty event signalling that loading the ad banners failed.
 */
package com.duowan.yylove.pay;

public class PayCallback_adBannerFail_EventArgs {
}
