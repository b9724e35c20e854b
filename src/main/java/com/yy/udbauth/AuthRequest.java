/*
 * Builds the JSON request bodies the auth client sends, with one nested request class per
 * operation. Each class turns its public fields into a byte array. Each subclass's marshall fills
 * a fresh inner JSONObject with its fields and attaches it to the shared root object under an
 * operation-specific key. It often writes a request log row, then calls AuthBaseReq.marshall,
 * which adds op_cmd and json_ver and serializes the whole root. The root object is kept per
 * instance and rebuilt lazily, so a request read back through Java serialization can still be
 * marshalled; OpCmd holds the operation codes returned by opCmd, and STRATEGY holds the
 * risk-control values sent in strategy fields.
 */
package com.yy.udbauth;

import com.yy.udbauth.log.LogHelper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Container for the request types and the shared JSON helpers; it holds no state of its own.
 */
public class AuthRequest
{
  /**
   * Writes a string field. A JSONException is only printed, so the field is skipped and
   * marshalling carries on instead of failing. With org.json a null value removes the key, so
   * optional fields left null simply do not appear in the output.
   */
  protected static void put(JSONObject json, final String name,
      final String value)
  {
    try
    {
      json.put(name, value);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Same as the string form but nests a whole object, which is how each subclass hangs its inner
   * request object under the root.
   */
  protected static void put(JSONObject json, final String name,
      final JSONObject value)
  {
    try
    {
      json.put(name, value);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Base of all requests: it holds the root object that subclasses fill and produces the final
   * bytes. Subclasses must attach their inner object before calling super.marshall, because that
   * call serializes the root as it stands at that moment.
   */
  public static class AuthBaseReq implements Serializable
  {
    private static final long serialVersionUID = -2155227490328940982L;

    /**
     * Marked transient, so Java serialization does not write it and it is null after an instance
     * is read back; getParentJsonObject recreates it on demand.
     */
    private transient JSONObject mRootJsonObject = new JSONObject();

    /**
     * Holds the text of the last marshall result. It starts as an empty object and, unlike the
     * root object, is kept through serialization.
     */
    protected String json = "{}";

    /**
     * Lazily creates the root object, so code should reach it through here rather than through the
     * field. The same object comes back on every call until the instance is serialized and
     * restored.
     */
    protected JSONObject getParentJsonObject()
    {
      if (mRootJsonObject == null)
        mRootJsonObject = new JSONObject();
      return mRootJsonObject;
    }

    public byte[] marshall()
    {
      // getParentJsonObject is called first so the field is non-null for the direct field use on
      // the next line. op_cmd comes from the subclass's opCmd, so LoginReq writes the string "1",
      // while the base class alone writes "-1", the OP_INVALID_REQ code.
      put(getParentJsonObject(), "op_cmd", Integer.toString(opCmd()));
      // The version is also written as a string: "0" unless a subclass overrides getJsonVer.
      put(mRootJsonObject, "json_ver", Integer.toString(getJsonVer()));

      // A second marshall reuses the same root, so the same keys are overwritten rather than
      // duplicated, and this cached string is replaced each time.
      json = mRootJsonObject.toString();
      // getBytes with no argument encodes with the platform default charset.
      return json.getBytes();
    }

    /**
     * Subclasses override this with their OP_CMD; -1 matches OpCmd.OP_INVALID_REQ.
     */
    protected int opCmd()
    {
      return -1;
    }

    protected int getJsonVer()
    {
      return 0;
    }
    
    /**
     * Default for requests without a caller context; every subclass here returns its own context
     * field instead.
     */
    public String getContext(){
      return null;
    }
  }

  /**
   * Operation codes written as op_cmd. Codes 1 to 22 run without gaps, and 100 to 102 are used by
   * the Open requests at the end. RegisterReq and SmsRegloginReq share code 5 and are told apart
   * only by their type field.
   */
  public interface OpCmd
  {
    public final static int OP_INVALID_REQ = -1;
    public final static int OP_PASSWORD_LOGIN = 1;
    public final static int OP_CREDIT_LOGIN = 2;
    public final static int OP_TICKET_LOGIN = 3;
    public final static int OP_SEND_SMS = 4;
    public final static int OP_SMS_REG_LOGIN = 5;
    public final static int OP_SMS_MOD_PWD = 6;
    public final static int OP_REFRESH_PIC = 7;
    public final static int OP_QUERY = 8;
    public final static int OP_QUICK_MOD_PWD = 9;
    public final static int OP_LOG_REPORT = 10;
    public final static int OP_CHECK_SMS_UP = 11;
    public final static int OP_VERIFY_SMSCODE = 12;
    public final static int OP_THIRD_LOGIN = 13;
    public final static int OP_QRCODE_LOGIN = 14;
    public final static int OP_CANCEL = 15;
    public final static int OP_CHECK_MOD_PWD = 16;
    public final static int OP_CHECK_REGISTER = 17;
    public final static int OP_CHECK_USER_EXIST = 18;
    public final static int OP_ANONYMOUS_LOGIN = 19;
    public final static int OP_QRCODE_CHECK = 20;
    public final static int OP_QRCODE_CONFIRM = 21;
    public final static int OP_QRCODE_CANCEL = 22;

    public final static int OP_OPEN_APP_CHECK = 100;
    public final static int OP_OPEN_PWD_LOGIN = 101;
    public final static int OP_OPEN_CREDIT_LOGIN = 102;
  }

  /**
   * Risk-control strategy values. Each non-zero value is a single distinct bit, so a combined
   * value such as PICCODE | SMSCODE equals 0x09 and goes out as "9" in the requests that pass it
   * through Integer.toString.
   */
  public interface STRATEGY
  {
    int NONE = 0x00;

    int PICCODE = 0x01;

    int MOBTOKEN = 0x02;

    int HWTOKEN = 0x04;

    int SMSCODE = 0x08;

    int SLIDE = 0x10;
    
    int SMS_UP = 0x20;
  }

  /**
   * 用户名密码登录协议
   * 
   */
  public static class LoginReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -4229409087135379087L;
    /**
     * Used both by opCmd and in the log row; its value is 1.
     */
    public static final int OP_CMD = OpCmd.OP_PASSWORD_LOGIN;

    public String user; // 用户名或者手机号
    /**
     * Holds exactly what the constructor receives, since no hashing happens here. It is sent under
     * the key "password".
     */
    public String passwordSha1; // 密码
    public int strategy = STRATEGY.NONE; // 风控策略
    public String strategyToken; // 风控token
    /**
     * No constructor sets this; assign it before marshall to send "true".
     */
    public boolean bindMobile = false;
    public String context; // 上下文

    public LoginReq(String user, String password, int strategy,
        String strategyToken, String context)
    {
      this.user = user;
      this.passwordSha1 = password;
      this.strategy = strategy;
      this.strategyToken = strategyToken;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      // A new inner object is built on every call, so a later marshall reflects the fields'
      // current values.
      JSONObject json = new JSONObject();
      put(json, "user", user);
      put(json, "password", passwordSha1);
      put(json, "strategy", Integer.toString(strategy));
      put(json, "stra_token", strategyToken);
      // Sent as the string "true" or "false", not as a JSON boolean.
      put(json, "bind_mobile", (bindMobile == false) ? "false" : "true");
      put(json, "context", context);

      put(getParentJsonObject(), "pwd_login", json);
      // Writes a req_log row carrying the app id, the user, the op code, the strategy and the
      // context before the body is serialized.
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), user,
          "0", Integer.toString(OP_CMD),
          Integer.toString(strategy), context, "0", null);

      // The root now holds pwd_login; the base call adds op_cmd and json_ver and returns the
      // bytes.
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * Credit登录协议
   * 
   */
  public static class CreditLoginReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 7733784382956730164L;
    public static final int OP_CMD = OpCmd.OP_CREDIT_LOGIN;

    public String uid;
    public String credit; // 登录字符串
    public int strategy = STRATEGY.NONE; // 风控策略
    public String strategyToken; // 风控字串
    public String context; // 上下文

    /**
     * Looks up the credit through AuthSDK.getCredit when the object is built, so the value is
     * fixed then and not at marshall time.
     */
    public CreditLoginReq(String uid, int strategy, String strategyToken,
        String context)
    {
      this.uid = uid;
      this.credit = AuthSDK.getCredit(uid);
      this.strategy = strategy;
      this.strategyToken = strategyToken;
      this.context = context;
    }

    /**
     * Takes the credit exactly as given, with no lookup.
     */
    public CreditLoginReq(String uid, String credit, int strategy,
        String strategyToken,  String context)
    {
      this.uid = uid;
      this.credit = credit;
      this.strategy = strategy;
      this.strategyToken = strategyToken;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "uid", uid);
      put(json, "credit", credit);
      put(json, "strategy", Integer.toString(strategy));
      put(json, "stra_token", strategyToken);
      put(json, "context", context);

      put(getParentJsonObject(), "credit_login", json);
      // Unlike LoginReq, the user slot of the log row is empty and the uid goes in the following
      // slot.
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), "",
          uid, Integer.toString(OP_CMD),
          Integer.toString(strategy), context, "0", null);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * 用户ticket登陆协议
   * 
   */
  public static class TicketLoginReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -523781001157606608L;
    public static final int OP_CMD = OpCmd.OP_TICKET_LOGIN;

    /**
     * ticket表示登录的状态作为登录的凭证
     */
    public String ticket;
    public String uid;
    /**
     * The app id the ticket belongs to, sent as "appid"; the log row uses Global.getAppId()
     * instead.
     */
    public String ticketAppId;
    public String context; // 上下文

    /**
     * Parameters are uid, ticket, app id and context, in that order.
     */
    public TicketLoginReq(String _uid, String _ticket, String _appId,
        String context)
    {
      uid = _uid;
      ticket = _ticket;
      this.context = context;
      ticketAppId = _appId;
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "uid", uid);
      put(json, "ticket", ticket);
      put(json, "appid", ticketAppId);
      put(json, "context", context);
      put(getParentJsonObject(), "ticket_login", json);
      // The log row carries the uid and the context but passes null where LoginReq passes the
      // strategy, since this request has none.
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), "", uid,
          Integer.toString(OP_CMD), null, context, "0",
          null);
      return super.marshall();
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * 发送短信请求
   * 
   */
  public static class SendSmsReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 2263399049883589649L;
    public static final int OP_CMD = OpCmd.OP_SEND_SMS;

    /**
     * Values sent as "type"; the constructors pick one according to how the user is identified.
     */
    public final static int SMS_TYPE_REGISTER_OR_LOGIN = 1;
    public final static int SMS_TYPE_LOGIN_OR_MODPWD = 2;

    public String user;
    public String secMobile;
    /**
     * Chooses user_type: "1" when true, "0" otherwise.
     */
    public boolean isUid; // true表示是uid
    public int strategy = STRATEGY.NONE; // 风控策略
    public String strategyToken; // 风控服务端返回的自字串
    public int smsType = SMS_TYPE_REGISTER_OR_LOGIN; // 区分短信用途
    public String context; // 上下文

    /**
     * The two strings written as user_type.
     */
    private final String USER_TYPE_USERNAME = "0";
    private final String USER_TYPE_UID = "1";

    /**
     * Identifies the user by name, with a caller-chosen SMS type and no secure mobile.
     */
    public SendSmsReq(final String user, int smsType, int strategy,
        final String strategyToken, String context)

    {
      this(user, null, false, smsType, strategy, strategyToken, context);
    }

    /**
     * Treats user as a uid and always uses SMS_TYPE_LOGIN_OR_MODPWD. Java tells this overload from
     * the next by its argument list: four arguments with an int second.
     */
    public SendSmsReq(final String user, int strategy,
        final String strategyToken, final String context)
    {
      this(user, null, true, SMS_TYPE_LOGIN_OR_MODPWD, strategy, strategyToken,
          context);
    }

    /**
     * Identifies the user by name together with a secure mobile number, again with
     * SMS_TYPE_LOGIN_OR_MODPWD.
     */
    public SendSmsReq(final String user, final String secMobile, int strategy,
        final String strategyToken, final String context)
    {
      this(user, secMobile, false, SMS_TYPE_LOGIN_OR_MODPWD, strategy,
          strategyToken, context);
    }

    /**
     * All three public constructors delegate here. For example, new SendSmsReq("u", 0, null, "c")
     * gives isUid true, smsType 2 and secMobile null, so the body holds user_type "1" and type "2"
     * and has no sec_mobile key.
     */
    protected SendSmsReq(final String user, final String secMobile,
        final boolean isUid, int smsType, int strategy,
        final String strategyToken, String context)
    {
      this.user = user;
      this.secMobile = secMobile;
      this.isUid = isUid;
      this.smsType = smsType;
      this.strategy = strategy;
      this.strategyToken = strategyToken;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "user", user);
      // Null after the first two constructors, so the key is then left out.
      put(json, "sec_mobile", secMobile);
      put(json, "user_type", isUid ? USER_TYPE_UID : USER_TYPE_USERNAME);
      put(json, "type", Integer.toString(smsType));
      put(json, "strategy", Integer.toString(strategy));
      put(json, "stra_token", strategyToken);
      put(json, "context", context);

      put(getParentJsonObject(), "send_sms", json);
      // This request writes no log row.
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * 短信注册登陆
   * 
   */
  public static class RegisterReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -1754640489764223067L;
    public static final int OP_CMD = OpCmd.OP_SMS_REG_LOGIN;

    public String mobile;
    public String smsCode;
    public String passwordSha1 = null;
    public String context; // 上下文

    /**
     * Type codes sent as "type". This class always sends TYPE_REGISTER_ONLY, and the same pair of
     * codes is declared in SmsRegloginReq.
     */
    protected static final int TYPE_REGISTER_AND_LOGIN = 0;
    protected static final int TYPE_REGISTER_ONLY = 1;

    /**
     * A null password leaves the password key out.
     */
    public RegisterReq(final String mobile, final String smsCode,
        final String _password, final String context)
    {
      this.mobile = mobile;
      this.smsCode = smsCode;
      this.passwordSha1 = _password;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "mobile", mobile);
      put(json, "sms_code", smsCode);
      put(json, "password", passwordSha1);
      // Always 1, the value isRegisterReq tests for.
      put(json, "type", Integer.toString(TYPE_REGISTER_ONLY));
      put(json, "context", context);

      put(getParentJsonObject(), "sms_reglogin", json);
      // Logs with the mobile number in the user slot.
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), mobile,
          "0", Integer.toString(OP_CMD), null, context,
          "0", null);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }

    /**
     * Checks a marshalled body string. It returns true only when the text parses, contains an
     * sms_reglogin object, and that object's type is 1; getInt accepts the string "1" that
     * marshall writes. Malformed text, a missing object or a missing or non-numeric type end in
     * false through the exception branch, and a type of 0, as written by SmsRegloginReq, falls
     * through to false.
     */
    @SuppressWarnings("unused")
    public static boolean isRegisterReq(final String json)
    {
      try
      {
        JSONObject jsonobject = new JSONObject(json);
        JSONObject smsinfo;
        smsinfo = jsonobject.getJSONObject("sms_reglogin");
        int ijsontype = smsinfo.getInt("type");
        if (ijsontype == TYPE_REGISTER_ONLY)
          return true;
      }
      catch (JSONException e)
      {
        return false;
      }

      return false;
    }

  }

  /**
   * 短信注册登陆
   * 
   */
  public static class SmsRegloginReq extends AuthBaseReq
  {
    /**
     * Shares OP_CMD and the sms_reglogin key with RegisterReq; only the type field, 0 here,
     * separates the two.
     */
    private static final long serialVersionUID = -5185074958697095217L;
    public static final int OP_CMD = OpCmd.OP_SMS_REG_LOGIN;

    public String mobile;
    public String smsCode;
    public String passwordSha1 = null;
    public String context; // 上下文
    /**
     * Defaults to false, and no constructor sets it.
     */
    public boolean bindMobile;

    protected static final int TYPE_REGISTER_AND_LOGIN = 0;
    protected static final int TYPE_REGISTER_ONLY = 1;

    /**
     * Leaves the password null, so no password key is sent.
     */
    public SmsRegloginReq(final String mobile, final String smsCode,
        final String context)
    {
      this.mobile = mobile;
      this.smsCode = smsCode;
      this.passwordSha1 = null;
      this.context = context;
    }

    public SmsRegloginReq(final String mobile, final String smsCode,
        final String _password, final String context)
    {
      this.mobile = mobile;
      this.smsCode = smsCode;
      this.passwordSha1 = _password;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "mobile", mobile);
      put(json, "sms_code", smsCode);
      put(json, "password", passwordSha1);
      // Always 0, the value isSmsRegloginReq tests for.
      put(json, "type", Integer.toString(TYPE_REGISTER_AND_LOGIN));
      put(json, "context", context);

      put(getParentJsonObject(), "sms_reglogin", json);
      // Written as the string "true" or "false", as in LoginReq.
      put(json, "bind_mobile", (bindMobile == false) ? "false" : "true");
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), mobile,
          "0", Integer.toString(OP_CMD), null, context,
          "0", null);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }

    /**
     * Mirror of isRegisterReq: it returns true only for a parsable body whose sms_reglogin.type
     * equals 0, and any parse or lookup failure yields false.
     */
    @SuppressWarnings("unused")
    public static boolean isSmsRegloginReq(final String json)
    {
      try
      {
        JSONObject jsonobject = new JSONObject(json);
        JSONObject smsinfo;
        smsinfo = jsonobject.getJSONObject("sms_reglogin");
        int ijsontype = smsinfo.getInt("type");
        if (ijsontype == TYPE_REGISTER_AND_LOGIN)
          return true;
      }
      catch (JSONException e)
      {
        return false;
      }

      return false;
    }

  }

  /**
   * 短信修改密码
   * 
   */
  public static class SmsModPwdReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 5177176641334949964L;
    public static final int OP_CMD = OpCmd.OP_SMS_MOD_PWD;

    /**
     * loginMobile and secMobile are alternatives: the first constructor sets only loginMobile, and
     * the second sets only secMobile together with user.
     */
    public String loginMobile;
    public String secMobile;
    public String smsCode;
    public String passwordSha1;
    public String user; // 用户名
    public String context; // 上下文

    /**
     * Mobile-only mode: user stays null, so marshall sends loginMobile as "mobile". The parameter
     * order is mobile, password, then SMS code.
     */
    public SmsModPwdReq(final String loginMobile, final String password,
        final String smsCode, final String context)
    {
      this.loginMobile = loginMobile;
      this.user = null;
      this.passwordSha1 = password;
      this.smsCode = smsCode;
      this.context = context;
    }

    /**
     * Named-user mode: marshall sends secMobile as "mobile" together with the user name.
     */
    public SmsModPwdReq(final String user, final String secMobile,
        final String passwprdSha1, final String smsCode, final String context)
    {
      this.user = user;
      this.secMobile = secMobile;
      this.passwordSha1 = passwprdSha1;
      this.smsCode = smsCode;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      // The null check on user picks the mode. With user "u1" and secMobile "m1" the body holds
      // mobile "m1" and user "u1"; with user null, "mobile" is loginMobile and the user key is
      // omitted.
      put(json, "mobile", (user == null) ? loginMobile : secMobile);
      put(json, "user", user);
      put(json, "sms_code", smsCode);
      // Sent under "pwd", not "password" as in the login requests.
      put(json, "pwd", passwordSha1);
      put(json, "context", context);

      put(getParentJsonObject(), "sms_modpawd", json);
      // The log row makes the same mode choice, recording either the login mobile or the user
      // name.
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(),
          (user == null) ? loginMobile : user, "0",
          Integer.toString(OP_CMD), null, context, "0",
          null);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {

      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * 查询请求
   */
  public static class QueryReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -1688327466240443212L;
    public static final int OP_CMD = OpCmd.OP_QUERY;

    /**
     * Values for queryType, sent as "type".
     */
    public static final int TYPE_QUERY_TICKET = 1;
    public static final int TYPE_QUERY_WEBCOOKIE = 2;
    public static final int TYPE_QUERY_OTP = 3;

    public int queryType; // 查询类型：Ticket、Webcookie或OTP
    public String uid;
    public String appid;
    /**
     * No constructor sets this; assign it before marshall or the product_id key is left out.
     */
    public String productId;
    public String context; // 上下文

    /**
     * The third parameter is the query type despite its name, and productId is not set here.
     */
    public QueryReq(String uid, String appid, int result, final String context)
    {
      this.queryType = result;
      this.uid = uid;
      this.appid = appid;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "type", Integer.toString(queryType));
      put(json, "uid", uid);
      put(json, "appid", appid);
      // 有需要的再填
      put(json, "product_id", productId);
      put(json, "context", context);

      put(getParentJsonObject(), "query", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class QuickModPwdReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 4136757518833473988L;
    public static final int OP_CMD = OpCmd.OP_QUICK_MOD_PWD;

    public String user;
    public String passwordSha1;
    public String context;

    public QuickModPwdReq(String user, String passwordSha1, final String context)
    {
      this.user = user;
      this.passwordSha1 = passwordSha1;
      this.context = context;
    }

    /**
     * Sends the user name and new password under quick_modpwd, with "pwd" as the password key, and
     * logs the user.
     */
    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "user", user);
      put(json, "pwd", passwordSha1);
      put(json, "context", context);

      put(getParentJsonObject(), "quick_modpwd", json);
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), user,
          "0", Integer.toString(OP_CMD), null, context,
          "0", null);

      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class CheckSmsUpReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 5900893581401115351L;
    public static final int OP_CMD = OpCmd.OP_CHECK_SMS_UP;

    public String user; // 用户名或者手机号
    public String passwordSha1 = ""; // 密码
    /**
     * Sent only when positive. The int taken by the first constructor is widened to long.
     */
    public long timeout;
    public String context; // 上下文

    public CheckSmsUpReq(String user, String passwordSha1, int timeout,
        final String context)
    {
      this.user = user;
      this.passwordSha1 = passwordSha1;
      this.timeout = timeout;
      this.context = context;
    }

    /**
     * Leaves timeout at 0, so no retry_time is sent.
     */
    public CheckSmsUpReq(String user, String passwordSha1, final String context)
    {
      this.user = user;
      this.passwordSha1 = passwordSha1;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "user", user);
      put(json, "password", passwordSha1);

      // Starts from an empty string so that += turns the long into text; a timeout of 60 gives
      // "60". Zero or a negative value sets it to null instead, which drops the key.
      String time = "";
      if (timeout > 0)
        time += timeout;
      else
        time = null;

      put(json, "retry_time", time);
      put(json, "context", context);

      put(getParentJsonObject(), "check_smsup", json);

      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), user,
          "0", Integer.toString(OP_CMD), null, context,
          "0", null);

      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class VerifySmsCodeReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -5620158068709905833L;
    public static final int OP_CMD = OpCmd.OP_VERIFY_SMSCODE;

    public String user; // 用户名或者手机号
    public String smsCode = ""; // 短信验证码
    public String context; // 上下文

    public VerifySmsCodeReq(String user, String smsCode, final String context)
    {
      this.user = user;
      this.smsCode = smsCode;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "user", user);
      // The key is "smscode", without the underscore used by "sms_code" in the registration
      // requests.
      put(json, "smscode", smsCode);
      put(json, "context", context);

      put(getParentJsonObject(), "verify_smscode", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  // 客户端日志纪录请求
  protected static class ClientLogReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -2565519774640032425L;
    public static final int OP_CMD = OpCmd.OP_LOG_REPORT;

    public String user;
    public int level;
    public String localtime;
    public String detail;
    public String context;

    /**
     * Captures the local time and a context when the object is built, not when it is marshalled.
     * The context is the current time in milliseconds as text, so two logs made in the same
     * millisecond share a context.
     */
    public ClientLogReq(String user, int level, String detail)
    {
      this.user = user;
      this.level = level;
      localtime = AUtils.getSystemTime();
      // 让本地这里来生成个context，用于定位
      context = Long.toString(System.currentTimeMillis());
      this.detail = detail;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "user", user);
      // Level is sent as a string, like the other numeric fields.
      put(json, "level", Integer.toString(level));
      put(json, "local_time", localtime);
      put(json, "detail", detail);
      put(json, "context", context);

      put(getParentJsonObject(), "client_log", json);
      // No log row is written for the log report itself.
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * Sends only user and context under refresh_pic, with no log row.
   */
  public static class RefreshPicReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 6946020940099296736L;
    public static final int OP_CMD = OpCmd.OP_REFRESH_PIC;

    public String user;
    public String context; // 上下文

    public RefreshPicReq(String user, String context)
    {
      this.user = user;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "user", user);
      put(json, "context", context);

      put(getParentJsonObject(), "refresh_pic", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * Sends only user and context under check_reg, with no log row.
   */
  public static class CheckRegisterReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -1732455313478789789L;
    public static final int OP_CMD = OpCmd.OP_CHECK_REGISTER;

    public String user;
    public String context;

    public CheckRegisterReq(String user, String context)
    {
      this.user = user;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "user", user);
      put(json, "context", context);

      put(getParentJsonObject(), "check_reg", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * Sends only user and context under check_modpwd, with no log row.
   */
  public static class CheckModPwdReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -1732455313478844972L;
    public static final int OP_CMD = OpCmd.OP_CHECK_MOD_PWD;

    public String user;
    public String context;

    public CheckModPwdReq(String user, String context)
    {
      this.user = user;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "user", user);
      put(json, "context", context);

      put(getParentJsonObject(), "check_modpwd", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {

      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class ThirdPartyLoginReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -8544219987024705511L;
    public static final int OP_CMD = OpCmd.OP_THIRD_LOGIN;

    public String source;
    public String thirdSubSystem;
    public String requestType;
    public String tokenId;
    public String thirdAppkey;
    public String partnerUid;
    public String tokenSecret;
    public String oauthUrl;
    public String channel;
    public String oauthType;
    public String flowId;
    public String reserve1;
    public String reserve2;
    public String reserve3;
    public String context;
    public boolean bindMobile;
    public String stra_token;
    /**
     * A string here, sent as given, unlike the int strategy fields of the other login requests.
     */
    public String strategy;
    public String loginType;

    /**
     * Leaves every field null or false. Callers fill the public fields directly before marshall,
     * and each field still null is left out of the body.
     */
    public ThirdPartyLoginReq()
    {

    }

    /**
     * Sets only source, sub-system, request type, token and context; the rest stay null until
     * assigned.
     */
    public ThirdPartyLoginReq(String source, String sub_sys, String req_type,
        String token, String context)
    {
      this.source = source;
      this.thirdSubSystem = sub_sys;
      this.requestType = req_type;
      this.tokenId = token;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();

      put(json, "source", source);
      put(json, "third_sub_sys", thirdSubSystem);
      put(json, "request_type", requestType);
      put(json, "tokenid", tokenId);
      put(json, "third_appkey", thirdAppkey);
      put(json, "partner_uid", partnerUid);
      put(json, "token_secret", tokenSecret);
      put(json, "oauth_url", oauthUrl);
      put(json, "channel", channel);
      put(json, "oauth_type", oauthType);
      put(json, "flowid", flowId);
      put(json, "reserve1", reserve1);
      put(json, "reserve2", reserve2);
      put(json, "reserve3", reserve3);
      put(json, "context", context);
      put(json, "third_login_type", loginType);
      put(json, "stra_token", stra_token);
      put(json, "strategy", strategy);
      put(json, "bind_mobile", bindMobile == false ? "false" : "true");

      // The inner object goes under the key "3rdtoken_login".
      put(getParentJsonObject(), "3rdtoken_login", json);

      // Uses a longer form of the log call with an extra integer argument 10. The user slot joins
      // source and partnerUid with "_", so a null partnerUid shows as text: source "s" gives
      // "s_null".
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), source + "_" + partnerUid,
          10, "", Integer.toString(OP_CMD), null, context,
          "0", null);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class QRCodeLoginReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 693451564546136L;
    public static final int OP_CMD = OpCmd.OP_QRCODE_LOGIN;

    public String loginData;
    public int strategy = STRATEGY.NONE; // 风控策略
    public String strategyToken; // 风控字串
    public String context; // 上下文

    /**
     * The strategy int goes out as a string, as in LoginReq.
     */
    public QRCodeLoginReq(String loginData, int strategy, String strategyToken,
        String context)
    {
      this.loginData = loginData;
      this.strategy = strategy;
      this.strategyToken = strategyToken;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "login_data", loginData);
      put(json, "strategy", Integer.toString(strategy));
      put(json, "stra_token", strategyToken);
      put(json, "context", context);

      put(getParentJsonObject(), "qrcode_login", json);
      // No log row is written for this request.
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }

  }

  public static class QRCodeCheckReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 694602094009928456L;
    public static final int OP_CMD = OpCmd.OP_QRCODE_CHECK;

    public String qrId;
    public String context;
    public String mobContext;

    /**
     * Parameters are qrId, mobContext and context, in that order.
     */
    public QRCodeCheckReq(String qrId, String mobContext, String context)
    {
      this.qrId = qrId;
      this.mobContext = mobContext;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "qrid", qrId);
      put(json, "mob_context", mobContext);
      put(json, "context", context);

      // The check, confirm and cancel requests send the same three fields and differ only in the
      // root key and the op code.
      put(getParentJsonObject(), "qrcode_check", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class QRCodeConfirmReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 69345120099296736L;
    public static final int OP_CMD = OpCmd.OP_QRCODE_CONFIRM;

    public String qrId;
    public String context;
    public String mobContext;

    /**
     * Passes a null mobContext, so no mob_context key is sent.
     */
    public QRCodeConfirmReq(String qrId, String context)
    {
      this(qrId, null, context);
    }

    public QRCodeConfirmReq(String qrId, String mobContext, String context)
    {
      this.qrId = qrId;
      this.mobContext = mobContext;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "qrid", qrId);
      put(json, "mob_context", mobContext);
      put(json, "context", context);

      put(getParentJsonObject(), "qrcode_confirm", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class QRCodeCancelReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 69345154326532964L;
    public static final int OP_CMD = OpCmd.OP_QRCODE_CANCEL;

    public String qrId;
    public String context;
    public String mobContext;

    /**
     * Passes a null mobContext, so no mob_context key is sent.
     */
    public QRCodeCancelReq(String qrId, String context)
    {
      this(qrId, null, context);
    }

    public QRCodeCancelReq(String qrId, String mobContext, String context)
    {
      this.qrId = qrId;
      this.mobContext = mobContext;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "qrid", qrId);
      put(json, "mob_context", mobContext);
      put(json, "context", context);

      put(getParentJsonObject(), "qrcode_cancel", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class CancelReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -7809869704419138693L;
    public static final int OP_CMD = OpCmd.OP_CANCEL;

    public String context;

    /**
     * Only the caller's context is sent, under cancel_req.
     */
    public CancelReq(String context)
    {
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "context", context);

      put(getParentJsonObject(), "cancel_req", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  public static class AnonymousReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -780986970448978975L;
    public static final int OP_CMD = OpCmd.OP_ANONYMOUS_LOGIN;

    public String picCode;
    public String context;

    /**
     * Parameters are the context first, then the picture code.
     */
    public AnonymousReq(String context, String picCode)
    {
      this.context = context;
      this.picCode = picCode;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "piccode", picCode);
      put(json, "context", context);

      put(getParentJsonObject(), "anonymous_login", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * Sends the app id, app signature, device id and uid under app_check_req, with no log row.
   */
  public static class OpenCheckAppReq extends AuthBaseReq
  {
    private static final long serialVersionUID = 5494653124928456L;
    public static final int OP_CMD = OpCmd.OP_OPEN_APP_CHECK;

    public String appid;
    public String appSign;
    public String deviceId;
    public String uid;
    public String context;

    public OpenCheckAppReq(String appid, String appSign, String deviceId,
        String uid, String context)
    {
      this.appid = appid;
      this.appSign = appSign;
      this.deviceId = deviceId;
      this.uid = uid;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "appid", appid);
      put(json, "appsign", appSign);
      put(json, "device_id", deviceId);
      put(json, "uid", uid);
      put(json, "context", context);

      put(getParentJsonObject(), "app_check_req", json);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * Open-platform counterpart of LoginReq: the same user, password and strategy fields plus app
   * id, signature and device id, sent under pwd_login_auth.
   */
  public static class OpenPwdLoginReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -345124578579279087L;
    public static final int OP_CMD = OpCmd.OP_OPEN_PWD_LOGIN;

    public int strategy = STRATEGY.NONE; // 风控策略

    public String user;
    public String passwordSha1; // 密码
    public String strategyToken; // 风控token
    public String appid;
    public String appSign;
    public String deviceId;
    public String context;

    public OpenPwdLoginReq(String user, String passwordSha1, int strategy,
        String strategyToken, String appid, String appSign, String deviceId,
        String context)
    {
      this.user = user;
      this.passwordSha1 = passwordSha1;
      this.strategy = strategy;
      this.strategyToken = strategyToken;
      this.appid = appid;
      this.appSign = appSign;
      this.deviceId = deviceId;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "user", user);
      put(json, "password", passwordSha1);
      put(json, "strategy", Integer.toString(strategy));
      put(json, "stra_token", strategyToken);
      put(json, "appid", appid);
      put(json, "appsign", appSign);
      put(json, "device_id", deviceId);
      put(json, "context", context);

      put(getParentJsonObject(), "pwd_login_auth", json);
      // Logged as in LoginReq, with the user and the strategy.
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), user,
          "0", Integer.toString(OP_CMD),
          Integer.toString(strategy), context, "0", null);

      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }

  /**
   * Open-platform counterpart of CreditLoginReq. The credit is always taken from the caller, with
   * no AuthSDK lookup, and the body goes under credit_login_auth.
   */
  public static class OpenCreditLoginReq extends AuthBaseReq
  {
    private static final long serialVersionUID = -3798767449279087L;
    public static final int OP_CMD = OpCmd.OP_OPEN_CREDIT_LOGIN;

    public String uid;
    public String credit; // 登录字符串
    public int strategy = STRATEGY.NONE; // 风控策略
    public String strategyToken; // 风控字串
    public String appid;
    public String appSign;
    public String deviceId;
    public String context;
    
    public OpenCreditLoginReq(String uid, String credit, int strategy,
        String strategyToken,String appid, String appSign, String deviceId,
        String context)
    {
      this.uid = uid;
      this.credit = credit;
      this.strategy = strategy;
      this.strategyToken = strategyToken;
      this.appid = appid;
      this.appSign = appSign;
      this.deviceId = deviceId;
      this.context = context;
    }

    @Override
    public byte[] marshall()
    {
      JSONObject json = new JSONObject();
      put(json, "uid", uid);
      put(json, "credit", credit);
      put(json, "strategy", Integer.toString(strategy));
      put(json, "stra_token", strategyToken);
      put(json, "appid", appid);
      put(json, "appsign", appSign);
      put(json, "device_id", deviceId);
      put(json, "context", context);

      put(getParentJsonObject(), "credit_login_auth", json);
      // Unlike CreditLoginReq, the uid goes in the user slot of the log row, followed by "0".
      LogHelper.getInstance().logToDBForCommon("req_log",
          1, Global.getAppId(), uid,
          "0", Integer.toString(OP_CMD),
          Integer.toString(strategy), context, "0", null);
      return super.marshall();
    }

    @Override
    public int opCmd()
    {
      return OP_CMD;
    }

    @Override
    public String getContext()
    {
      return context;
    }
  }
}
