/*
 * Declares no fields or constructor arguments, so an instance carries no data beyond its type.
 */
package com.duowan.cydemex.msg.notification.events;

public class RelationCallback_onReleationFriends_EventArgs {
}
