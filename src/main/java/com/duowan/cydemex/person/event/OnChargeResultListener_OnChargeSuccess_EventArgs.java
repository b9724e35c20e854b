/*
 * Fieldless event object; receivers react to its type alone, with no data.
 */
package com.duowan.cydemex.person.event;

public class OnChargeResultListener_OnChargeSuccess_EventArgs {
}
