/*
 * Has no fields or methods, so an instance carries no data beyond its type.
 */
package com.duowan.cydemex.playmodel.engagement.event;

public class IYYLoveCallback_onUserEnterAck_EventArgs {
}
