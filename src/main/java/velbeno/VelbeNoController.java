/*
 * Holds a saved fight panel, the last invite response and the current matching status, each with a
 * getter and a save or update method, plus calls to show VelbeNo through a fragment manager and to
 * mark it shown or hidden.
 */
package velbeno;

import app.proto.InviteYYComperePlayResp;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VelbeNoController {
    void saveFightPanel(@NotNull ViewGroup viewGroup);
    @Nullable
    ViewGroup getFightPanel();

    @Nullable
    InviteYYComperePlayResp getInviteYYComperePlayResp();
    void saveInviteYYComperePlayResp(@NotNull InviteYYComperePlayResp resp);
    @NotNull
    RFMatchingStatus getCurrentMatchStatus();
    void updateMatchStatus(@NotNull RFMatchingStatus status);

    void showVelbeNo(@NotNull Activity activity, @NotNull FragmentManager fragmentManager);

    void velbeNoShow();
    void velbeNoHide();

}
