/*
 * Declares optional callbacks for the start, end, cancel and repeat of an animation. Each callback
 * gets a view and an animator, and either may be null. Each default method hands off to the
 * matching static method in Def. That method only logs the callback name, the listener, the view
 * and the animator through LogInjectManager under one shared tag. Implementers override just the
 * callbacks they need, and the rest log.
 */
package com.cydemex.mobile.rank;

import android.animation.Animator;
import android.view.View;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import org.jetbrains.annotations.Nullable;

public interface RankAnimationListener {

	public default void onAnimationStart(@Nullable View view, @Nullable Animator animation) { Def.onAnimationStart(this, view, animation); }

	public default void onAnimationEnd(@Nullable View view, @Nullable Animator animation) { Def.onAnimationEnd(this, view, animation); }

	public default void onAnimationCancel(@Nullable View view, @Nullable Animator animation) { Def.onAnimationCancel(this, view, animation); }

	public default void onAnimationRepeat(@Nullable View view, @Nullable Animator animation) { Def.onAnimationRepeat(this, view, animation); }

	/**
	 * Holds the default bodies as static methods. The defaults pass this as impl, so each log
	 * entry records which listener received the callback.
	 */
	public static abstract class Def {

		public static void onAnimationStart(RankAnimationListener impl, View view, Animator animation) {
			// The first element of each logged array names the callback, which is how entries
			// under the shared tag are told apart.
			LogInjectManager.info("Inject_MAnimationListener$DefaultImpls",
					new Object[]{"onAnimationStart", impl, view, animation});
		}

		public static void onAnimationEnd(RankAnimationListener impl, View view, Animator animation) {
			LogInjectManager.info("Inject_MAnimationListener$DefaultImpls",
					new Object[]{"onAnimationEnd", impl, view, animation});
		}

		public static void onAnimationCancel(RankAnimationListener impl, View view, Animator animation) {
			LogInjectManager.info("Inject_MAnimationListener$DefaultImpls",
					new Object[]{"onAnimationCancel", impl, view, animation});
		}

		public static void onAnimationRepeat(RankAnimationListener impl, View view, Animator animation) {
			LogInjectManager.info("Inject_MAnimationListener$DefaultImpls",
					new Object[]{"onAnimationRepeat", impl, view, animation});
		}
	}
}
