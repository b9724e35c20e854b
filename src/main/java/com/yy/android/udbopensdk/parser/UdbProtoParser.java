package com.yy.android.udbopensdk.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the account protocol as the native codec (UdbProtoNative) unpacks them:
 * text fields stay bytes, as the server sent them.
 */
public class UdbProtoParser {

    /** A message, told apart by its uri. */
    public abstract static class UdbProto implements IProto {

        public enum Type {
            EXCHANGE_KEY_ACK, COM_TRANS_MSG_ACK, UDB_LOGIN_RES, UDB_LOGIN_RES2, UDB_SEND_SMSCODE_RES,
            UDB_SEND_SMSCODE_RES2, UDB_SEND_SMSCODE_RES4REG, UDB_REGISTER4PHONE_RES, PIC_CODE_LOAD, GET_PIC_CODE_RES
        }

        private final Type uri;

        protected UdbProto(Type uri) {
            this.uri = uri;
        }

        @Override
        public Type getUri() {
            return uri;
        }
    }

    /** The server's answer to the key exchange: the RC4 session key under the client's RSA key. */
    public static class ExchangeKeyAck extends UdbProto {
        public enum Result { SUCCESS, FAIL }

        public Result result = Result.FAIL;
        public byte[] encrypted_rc4_key;

        public ExchangeKeyAck() {
            super(Type.EXCHANGE_KEY_ACK);
        }
    }

    /** The envelope of every answer: how the server handled the request, and the answer inside. */
    public static class TransMsgAck extends UdbProto {
        public enum Result { SUCCESS, INVALID_PARAM, TIMEOUT, FAIL }

        public Result result = Result.FAIL;
        public byte[] trans_msg;

        public TransMsgAck() {
            super(Type.COM_TRANS_MSG_ACK);
        }
    }

    /** Account data of a successful first-version login. */
    public static class LoginData {
        public long _yyuid;
        public long _yyid;
        public long _udbuid;
        public byte[] _passport;
        public byte[] _accessToken;
        public byte[] _accountInfo;
        public byte[] _mobile_mask;
    }

    /** A jump token for another app. */
    public static class JumpToken {
        public byte[] _appid;
        public byte[] _token;
        public int _result;
        public byte[] _reason;
    }

    public static class UdbLoginRes extends UdbProto {
        public int resCode;
        public byte[] context;
        public byte[] reason;
        public byte[] extension;
        public int dynamicStra;
        public byte[] nextNeed;
        public LoginData _login_data;
        public List<JumpToken> _jump_tokens = new ArrayList<>();

        public UdbLoginRes() {
            super(Type.UDB_LOGIN_RES);
        }
    }

    /** Account data of a successful second-version login. */
    public static class LoginData2 {
        public long yyid;
        public long udbuid;
        public byte[] passport;
        public byte[] accessToken;
        public byte[] accountInfo;
        public byte[] cookie;
        public byte[] ticket;
        public byte[] yyCookie;
        public List<JumpToken> jumpTokens = new ArrayList<>();
    }

    /** A further check the server asks for (sms, token, question). */
    public static class DynamicTokenReq {
        public int tokenType;
        public byte[] tokenData;
        public byte[] verificationTitle;
        public byte[] verificationSelectionTitle;
    }

    public static class UdbLoginRes2 extends UdbProto {
        public int resCode;
        public byte[] context;
        public byte[] reason;
        public byte[] description;
        public long yyuid;
        public List<DynamicTokenReq> dynamicTokenReqs = new ArrayList<>();
        public byte[] picId;
        public byte[] picData;
        public LoginData2 loginData;
        public byte[] callbackData;
        public byte[] extension;

        public UdbLoginRes2() {
            super(Type.UDB_LOGIN_RES2);
        }
    }

    public static class UDBSendSmscodeRes extends UdbProto {
        public int _rescode;
        public byte[] _context;
        public byte[] _reason;
        public byte[] _extension;

        public UDBSendSmscodeRes() {
            super(Type.UDB_SEND_SMSCODE_RES);
        }
    }

    public static class UDBSendSmscodeRes2 extends UdbProto {
        public int resCode;
        public byte[] context;
        public byte[] reason;
        public byte[] description;
        public byte[] extension;

        public UDBSendSmscodeRes2() {
            super(Type.UDB_SEND_SMSCODE_RES2);
        }
    }

    public static class UDBSendSmscodeRes4Reg extends UdbProto {
        public int resCode;
        public byte[] reason;
        public byte[] strSeq;
        public byte[] strCallBack;

        public UDBSendSmscodeRes4Reg() {
            super(Type.UDB_SEND_SMSCODE_RES4REG);
        }
    }

    public static class UdbRegister4PhoneRes extends UdbProto {
        public int resCode;
        public byte[] reason;
        public byte[] strSeq;
        public byte[] passport;
        public byte[] ms0;
        public long yyuid;
        public long yyid;

        public UdbRegister4PhoneRes() {
            super(Type.UDB_REGISTER4PHONE_RES);
        }
    }

    /** A picture code the server asks the user to type. */
    public static class PPicCodeLoad extends UdbProto {
        public byte[] _pic_id;
        public byte[] _pic_code;
        public byte[] _reason;

        public PPicCodeLoad() {
            super(Type.PIC_CODE_LOAD);
        }
    }

    /** Answer to a request for a new picture code. */
    public static class GetPicCodeRes extends UdbProto {
        public int resCode;
        public byte[] strSeq;
        public byte[] reason;
        public byte[] picId;
        public byte[] picData;
        public byte[] strExtraData;

        public GetPicCodeRes() {
            super(Type.GET_PIC_CODE_RES);
        }
    }
}
