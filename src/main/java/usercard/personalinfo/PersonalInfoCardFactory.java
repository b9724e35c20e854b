/*
 * Factory contract that builds a personal info card as a DialogFragment from a builder, or returns
 * null.
 */
package usercard.personalinfo;

import androidx.fragment.app.DialogFragment;

import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 工厂接口
 */
public interface PersonalInfoCardFactory {
    /**
     * Callers must handle a null result, which means no card is produced for this builder.
     */
    @Nullable
    DialogFragment getPersonalInfoCard(@NotNull PersonalInfoCardBuilder builder);
}
