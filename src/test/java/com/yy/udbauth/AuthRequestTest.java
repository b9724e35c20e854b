/*
 * Marshalls a password login request and parses the bytes back as JSON. It checks the command
 * fields, the nested login object, and that a field not given is absent.
 */
package com.yy.udbauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a password login sends to the account server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthRequestTest {

    @Test
    public void passwordLoginCarriesItsCommandAndLeavesUnsetFieldsOut() throws Exception {
        // Built with a null among its arguments; the output below has no stra_token key.
        AuthRequest.LoginReq req = new AuthRequest.LoginReq("13800000000", "5baa61e4", 0, null, "ctx-1");
        JSONObject sent = new JSONObject(new String(req.marshall()));

        // The top level carries op_cmd and json_ver, and the login fields sit under pwd_login.
        assertEquals("1", sent.getString("op_cmd"));
        assertEquals("0", sent.getString("json_ver"));
        JSONObject login = sent.getJSONObject("pwd_login");
        assertEquals("13800000000", login.getString("user"));
        assertEquals("5baa61e4", login.getString("password"));
        assertEquals("false", login.getString("bind_mobile"));
        assertEquals("ctx-1", login.getString("context"));
        assertFalse(login.has("stra_token"));
        // The context passed in is also kept on the request itself, not only sent.
        assertEquals("ctx-1", req.getContext());
    }
}
