/*
 * Contract for teenager mode: reading its open state, showing its dialog when needed, and opening
 * or closing it with a password.
 */
package com.duowan.cydemex.protect.young;

import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.protect.model.BaseEntity;

import io.reactivex.Observable;

public interface IYoungManager {

    boolean getTeenagerModeOpenState();

    void showYoungDialogIfNeed(VLActivity activity);

    Observable<BaseEntity> verifyPasswordCloseTeenagerMode(String password);

    Observable<BaseEntity> savePasswordAndOpenTeenagerMode(String password);
}
