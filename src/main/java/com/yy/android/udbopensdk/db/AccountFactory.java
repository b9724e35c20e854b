/*
 * Keeps two stores: account rows, held through AccountDbHelper, and per-user info rows, held
 * through InfoDbHelper. Every account field is passed through EncryptUtils with a fixed seed
 * before it is stored, and decrypted back into AccountData when it is read. INSTANCE is an enum
 * singleton that holds both helpers, and initDb must create them before any other call; until then
 * the fields are null and calls throw NullPointerException. Lookups by name or yyUid encrypt the
 * key first so it matches the stored text. Reading the full account list also deletes any account
 * whose access token is empty, so later queries no longer return it.
 */
package com.yy.android.udbopensdk.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.yy.android.udbopensdk.connect.DataReport;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.Info;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.utils.EncryptUtils;
import com.yy.android.udbopensdk.utils.StringsUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public enum AccountFactory {
    INSTANCE;

    private static final String TAG = AccountFactory.class.getSimpleName();
    /**
     * Seed handed to EncryptUtils on every encrypt and decrypt; stored rows read back correctly
     * only with this same seed.
     */
    private static final String SEED = "udb_db";
    private AccountDbHelper accountDbHelper;
    private InfoDbHelper infoDbHelper;

    public void initDb(Context context) {
        accountDbHelper = new AccountDbHelper(context);
        infoDbHelper = new InfoDbHelper(context);
    }

    /**
     * Scans every info row and returns the first one whose yyuid text equals yyUid, comparing
     * unencrypted values. A null index_ is read as 0, but non-numeric text makes Long.parseLong
     * throw. Returns null when no row matches, and the cursor is closed on both paths.
     */
    public Info getInfo(String yyUid) {
        Cursor cursor = infoDbHelper.selectAll();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int idIndex = cursor.getColumnIndex("id");
            int callbackIndex = cursor.getColumnIndex("callback_");
            int indexIndex = cursor.getColumnIndex("index_");
            int yyUidIndex = cursor.getColumnIndex("yyuid");
            String id = cursor.getString(idIndex);
            String callbackCheck = cursor.getString(callbackIndex);
            String indexCheck = cursor.getString(indexIndex);
            String yyuidCheck = cursor.getString(yyUidIndex);
            if (yyuidCheck != null && yyuidCheck.equals(yyUid)) {
                cursor.close();
                return new Info(id, callbackCheck, Long.parseLong(indexCheck == null ? "0" : indexCheck), yyuidCheck);
            } else {
                cursor.moveToNext();

            }
        }
        cursor.close();
        return null;
    }

    /**
     * A null callback changes nothing. An existing record keeps its id and index and gets the new
     * callback; otherwise a new record is inserted holding only yyUid and the callback.
     */
    public void updateInfoCB(String yyUid, String cb) {
        if (cb == null) {
            return;
        }
        Info info = getInfo(yyUid);
        if (info != null) {
            infoDbHelper.update(info.getId(), yyUid, cb, info.getIndex() + "");
        } else {
            infoDbHelper.insert(yyUid, cb);
        }
    }

    /**
     * Does nothing when no info record exists, so it never creates one. The index is written as
     * zero-padded nine-digit text; for example, 42 becomes 000000042. Exactly 999999999 wraps to 1
     * and is stored as 000000001, while values of ten or more digits are stored unpadded.
     */
    public void updateInfoIndex(String yyUid, long index) {
        Info info = getInfo(yyUid);
        if (info != null) {
            if (index == 999999999) {
                index = 1;
            }
            String indexTemp = index + "";
            int len = indexTemp.length();
            switch (len) {
                case 1:
                    indexTemp = "00000000" + indexTemp;
                    break;
                case 2:
                    indexTemp = "0000000" + indexTemp;
                    break;
                case 3:
                    indexTemp = "000000" + indexTemp;
                    break;
                case 4:
                    indexTemp = "00000" + indexTemp;
                    break;
                case 5:
                    indexTemp = "0000" + indexTemp;
                    break;
                case 6:
                    indexTemp = "000" + indexTemp;
                    break;
                case 7:
                    indexTemp = "00" + indexTemp;
                    break;
                case 8:
                    indexTemp = "0" + indexTemp;
                    break;
                default:
                    break;
            }

            infoDbHelper.update(info.getId(), yyUid, info.getCallback(), indexTemp);
        }
    }


    /**
     * Synchronized on INSTANCE. Rows are read newest first and decrypted. Rows whose access token
     * is empty are collected and then deleted, and only the remaining rows are returned. Any
     * exception is swallowed, so the result may hold only the rows read before the failure. When
     * no row survives, an empty list is returned rather than null.
     */
    public synchronized List<AccountData> getAccountList() {
        List<AccountData> dataList = new ArrayList<AccountData>();
        List<String> clearAccounts = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = accountDbHelper.getReadableDatabase().query(AccountDbHelper.TABLE_NAME, AccountDbHelper.columns, null, null, null, null, AccountDbHelper.ID
                    + " desc");
            while (cursor.moveToNext()) {
                AccountData data = getAccountData(cursor);
                if (StringsUtils.isEmpty(data.getAccessToken())) {
                    clearAccounts.add(data.getAccount());
                } else {
                    dataList.add(data);
                }
            }
            // The read cursor is closed before any deletions are issued.
            cursor.close();
            cursor = null;

            // accounts without an access token are removed
            try {
                for (String account : clearAccounts) {
                    // The stored name column holds encrypted text, so the decrypted name is
                    // encrypted again to match it.
                    accountDbHelper.delete(encrypt(account));
                    LogUtil.d(TAG, "delete account:%s", account);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
            }
        }
        return dataList;
    }

    /**
     * Expects a cursor positioned on a row that contains all twelve named columns. Text fields are
     * decrypted, and numeric fields go through decryptToInt or decryptToLong, so empty or
     * non-digit values become 0.
     */
    private AccountData getAccountData(Cursor cursor) {
        int nameIndex = cursor.getColumnIndex(AccountDbHelper.ACCOUNT_NAME);
        int pwdIndex = cursor.getColumnIndex(AccountDbHelper.ACCOUNT_PWD);
        int lastLoginTimeIndex = cursor.getColumnIndex(AccountDbHelper.LAST_LOGTIME);
        int lastLoginTypeIndex = cursor.getColumnIndex(AccountDbHelper.LAST_LOGINTYPE);
        int LogMsgIndex = cursor.getColumnIndex(AccountDbHelper.lOGMSG);
        int loginTypeIndex = cursor.getColumnIndex(AccountDbHelper.LOGIN_TYPE);
        int AccountInfoIndex = cursor.getColumnIndex(AccountDbHelper.ACCOUNT_INFO);
        int yyUidIndex = cursor.getColumnIndex(AccountDbHelper.YY_UID);
        int yyIndex = cursor.getColumnIndex(AccountDbHelper.YY_ID);
        int udbUidIndex = cursor.getColumnIndex(AccountDbHelper.UDB_UID);
        int yykeyIndex = cursor.getColumnIndex(AccountDbHelper.MOBILE_PHONE);
        int accesstokenIndex = cursor.getColumnIndex(AccountDbHelper.ACCESS_TOKEN);

        String name = cursor.getString(nameIndex);
        String pwd = cursor.getString(pwdIndex);
        String logintime = cursor.getString(lastLoginTimeIndex);
        String logintype = cursor.getString(lastLoginTypeIndex);
        String loginmsg = cursor.getString(LogMsgIndex);
        String loginType = cursor.getString(loginTypeIndex);
        String accountInfo = cursor.getString(AccountInfoIndex);
        String yyUid = cursor.getString(yyUidIndex);
        String yyid = cursor.getString(yyIndex);
        String udbUid = cursor.getString(udbUidIndex);
        String yykey = cursor.getString(yykeyIndex);
        String accesstoken = cursor.getString(accesstokenIndex);

        AccountData accountData = new AccountData();

        accountData.pwd = decrypt(pwd);
        accountData.accountName = decrypt(name);
        accountData.last_loginTime = decrypt(logintime);
        accountData.last_loginType = decryptToInt(logintype);
        accountData.logmsg = decrypt(loginmsg);
        accountData.loginType = decryptToInt(loginType);
        accountData.accountInfo = decrypt(accountInfo);
        accountData.yyUid = decryptToLong(yyUid);
        accountData.yyid = decryptToLong(yyid);
        accountData.udbUid = decryptToLong(udbUid);
        accountData.mobilePhone = decrypt(yykey);
        accountData.accessToken = decrypt(accesstoken);
        return accountData;
    }

    /**
     * Every argument, numbers included, is encrypted as text before it is stored, and the existing
     * row is looked up by the encrypted yyUid. A null or empty access token skips writing
     * entirely. If a row with that yyUid exists, or the cursor is null, that row is updated in
     * place; otherwise a new row is inserted. A report carrying the chosen branch's message is
     * sent in every case.
     */
    public void insertAccount(String name, String pwd, int lastLoginType, String logintime, String loginmsg, int loginType, String accountInfo,
                              long yyUid, long yyid, long udbUid, String accesstoken, String yyKey) {
        String yyUidTemp = encrypt(yyUid);
        Cursor cursor = accountDbHelper.queryByYYUID(yyUidTemp);
        System.out.println("insertAccount yyUid>>>" + yyUid);
        String msg = "";
        if (accesstoken == null || accesstoken.length() <= 0) {
            msg = "不更新ms0";
        } else {
            if (cursor == null || cursor.moveToFirst()) {
                accountDbHelper.update(encrypt(name),
                        encrypt(pwd),
                        encrypt(lastLoginType),
                        encrypt(logintime),
                        encrypt(loginmsg),
                        encrypt(loginType),
                        encrypt(accountInfo),
                        encrypt(yyUid),
                        encrypt(yyid),
                        encrypt(udbUid),
                        encrypt(accesstoken),
                        encrypt(yyKey));
                msg = "更新ms0";
            } else {
                accountDbHelper.insert(encrypt(name),
                        encrypt(pwd),
                        encrypt(lastLoginType),
                        encrypt(logintime),
                        encrypt(loginmsg),
                        encrypt(loginType),
                        encrypt(accountInfo),
                        encrypt(yyUid),
                        encrypt(yyid),
                        encrypt(udbUid),
                        encrypt(accesstoken),
                        encrypt(yyKey));
                msg = "创建新的 ms0";
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        try {
            // ISO-8859-1 is a charset every Java platform must support, so the catch block is not
            // expected to run. A null token is reported as null bytes.
            DataReport.loginReport("insertAccount", name, yyUid + "", accesstoken != null ? accesstoken.getBytes("iso8859-1") : null, msg, "", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row whose stored name matches the encrypted name.
     */
    public void deleteAccount(String name) {
        accountDbHelper.delete(encrypt(name));
    }

    public void clearAccount() {
        accountDbHelper.clear();
    }

    /**
     * Returns the newest row with that name, or null when no such row exists.
     */
    public AccountData queryAccount(String account) {
        AccountData data = null;
        Cursor cursor = accountDbHelper.queryByName(encrypt(account));
        if (cursor != null && cursor.moveToFirst()) {
            data = getAccountData(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return data;
    }

    /**
     * The text is encrypted exactly as given, while insertAccount encrypts String.valueOf of a
     * long. So "123" finds yyUid 123, but "0123" is a different plaintext and finds nothing.
     */
    public AccountData queryAccountByYYuid(String yyUid) {
        AccountData data = null;
        Cursor cursor = accountDbHelper.queryByYYUID(encrypt(yyUid));

        if (cursor != null && cursor.moveToFirst()) {
            data = getAccountData(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return data;
    }

    /**
     * Starts from getAccountList, so accounts without a token are purged first and never updated.
     * The named account gets statusExcept and every other listed account gets status; for example,
     * status 0 with statusExcept 1 marks one account 1 and the rest 0.
     */
    public void updateAllStatusExcept(int status, String account,
                                      int statusExcept) {
        List<AccountData> list = getAccountList();
        if (list != null) {
            for (AccountData data : list) {
                if (data.getAccount().equals(account)) {
                    updateLoginStatus(account, statusExcept);
                    continue;
                }
                updateLoginStatus(data.getAccount(), status);
            }
        }
    }

    /**
     * Writes loginType into the Last_loginType column, and only when a row with that name already
     * exists.
     */
    private void updateLoginStatus(String name, int loginType) {
        Cursor cursor = accountDbHelper.queryByName(encrypt(name));
        if (cursor != null && cursor.moveToFirst()) {
            accountDbHelper.updateLoginState(encrypt(name), encrypt(loginType));
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    private String encrypt(String src) {
        return EncryptUtils.encrypt(SEED, src);
    }

    private String encrypt(int src) {
        return EncryptUtils.encrypt(SEED, String.valueOf(src));
    }

    private String encrypt(long src) {
        return EncryptUtils.encrypt(SEED, String.valueOf(src));
    }

    private String decrypt(String dest) {
        return EncryptUtils.decrypt(SEED, dest);
    }

    private long decryptToLong(String src) {
        return transToLong(decrypt(src));
    }

    /**
     * Accepts only unsigned digit strings: "12" gives 12, while "", "-1" or "abc" give 0. A digit
     * string beyond the int range makes Integer.parseInt throw.
     */
    private int decryptToInt(String src) {
        String target = decrypt(src);
        if (!TextUtils.isEmpty(target) && target.matches("[0-9]+")) {
            return Integer.parseInt(target);
        }
        return 0;
    }

    /**
     * Follows the same rule as decryptToInt, but with the long range; for example, "" or "x1"
     * gives 0.
     */
    private long transToLong(String src) {
        if (!TextUtils.isEmpty(src) && src.matches("[0-9]+")) {
            return Long.parseLong(src);
        }
        return 0;
    }
}
