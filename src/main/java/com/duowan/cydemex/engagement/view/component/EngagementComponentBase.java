/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.duowan.cydemex.engagement.view.component;

public abstract class EngagementComponentBase {
}
