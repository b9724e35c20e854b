/*
 * View contract for recharge UI: an other-currency display with a drawable and text, YB text, a
 * first-recharge state given as an int, and its container View.
 */
package app.recharge2;

import android.view.View;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;

public interface RechargeView {
    void showOtherCurrencyView(@DrawableRes int drawableRes, @NotNull String str);

    void hideOtherCurrencyView();

    void showYBView(@NotNull String str);

    void showFirstRecharge(int i);

    @NotNull
    View getContainer();
}
