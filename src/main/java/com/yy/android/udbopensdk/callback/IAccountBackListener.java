package com.yy.android.udbopensdk.callback;

import com.yy.android.udbopensdk.entity.AccountData;

import java.util.List;

/**
 * The accounts of other apps that may be used to log in, with their secrets hidden.
 */
public interface IAccountBackListener {

    void onSuc(List<AccountData> accounts);

    void onFail(int errno);
}
