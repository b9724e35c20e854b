/*
 * An empty event class: it has no fields, so only its type identifies the notification.
 */
package com.duowan.cydemex.msg.model.event

class UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs {
}
