/*
 * Event with no fields; receivers learn everything from its type alone.
 */
package com.ixrozo.model.event;

public class Charge_Success_CallBack_Event {
}
