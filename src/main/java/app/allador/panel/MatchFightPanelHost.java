/*
 * Contract for a host that stores and hands back the state of a match fight panel: the panel
 * ViewGroup, the current RFMatchingStatus and an InviteYYComperePlayResp, each with a save or
 * update method beside its getter, plus showing and hiding velbeNo.
 */
package app.allador.panel;

import app.proto.InviteYYComperePlayResp;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MatchFightPanelHost {
    /**
     * Declared nullable, so callers must check the result before use.
     */
    @Nullable
    ViewGroup getFightPanel();

    @NotNull
    RFMatchingStatus getCurrentMatchStatus();

    @Nullable
    InviteYYComperePlayResp getInviteYYComperePlayResp();

    void velbeNoHide();

    void velbeNoShow();

    void saveFightPanel(@NotNull ViewGroup viewGroup);

    void saveInviteYYComperePlayResp(@NotNull InviteYYComperePlayResp inviteYYComperePlayResp);

    void showVelbeNo(@NotNull Activity activity, @NotNull FragmentManager fragmentManager);

    void updateMatchStatus(@NotNull RFMatchingStatus rFMatchingStatus);
}
