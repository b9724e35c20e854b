/*
 * Has no fields, so receivers react to the event's type alone.
 */
package com.duowan.cydemex.person.event;

public class OnChargeResultListener_OnChargeCancel_EventArgs {//取消支付回调
}
