package com.yy.android.udbopensdk.callback;

import com.yy.android.udbopensdk.entity.TransferAccount;

import java.util.List;

/**
 * The accounts that other apps of the same maker share with this one.
 */
public interface ITransferAccountBack {

    void onSuc(List<TransferAccount> accounts);

    void onFail(int errno);
}
