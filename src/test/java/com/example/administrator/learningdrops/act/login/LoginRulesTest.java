/*
 * Checks the input rules of the login, register and reset-password fragments without ever
 * completing a flow: each bad input must produce the matching toast or snackbar and nothing more.
 * It also times the SMS-code button on Robolectric's paused main looper. A further test points the
 * API host at a dead port to see that a failed request frees the button at once.
 */
package com.example.administrator.learningdrops.act.login;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.frg.ForgetPwSecondFragment;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.login.frg.RegisterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

@RunWith(ScreenRunner.class)
public class LoginRulesTest {

    @Before
    public void setUp() throws Exception {
        backend();
    }

    @Test
    public void loginNeedsAPhoneNumberAndA6To20CharacterPassword() {
        LoginActivity a = open(LoginActivity.class, LoginFragment.class, null);
        // Ten digits are one short of a phone number, so the phone rule fires before the password
        // is checked.
        type(a, R.id.edt_login_account, "1380000000");
        type(a, R.id.edt_login_password, "123456");
        click(a, R.id.btn_login);
        assertEquals("请输入正确的手机号码", toast());
        type(a, R.id.edt_login_account, "13800000001");
        // Five and twenty-one characters sit just outside the 6 to 20 range, one on each side.
        for (String password : new String[]{"12345", "123456789012345678901"}) {
            type(a, R.id.edt_login_password, password);
            click(a, R.id.btn_login);
            assertEquals("请输入6-20位字母或数字的密码", toast());
        }
        // None of the rejected attempts may start another screen.
        assertEquals(null, next(a));
    }

    @Test
    public void registerChecksPhoneCodeAndPasswordInTurn() {
        LoginActivity a = open(LoginActivity.class, RegisterFragment.class, null);
        type(a, R.id.edt_register_phone, "23800000001");
        click(a, R.id.txv_register_get_verification);
        assertEquals("请输入正确的手机号码", snackbar(a));
        // An invalid phone must not start the countdown, so the code button stays unselected.
        assertFalse(a.findViewById(R.id.txv_register_get_verification).isSelected());
        type(a, R.id.edt_register_phone, "13900000008");
        // With a valid phone but no code, the empty code is the next rule reported; after that, a
        // three-character password trips the length rule.
        click(a, R.id.btn_register);
        assertEquals("验证码不能为空", snackbar(a));
        type(a, R.id.edt_register_code, "123456");
        type(a, R.id.edt_register_password, "abc");
        click(a, R.id.btn_register);
        assertEquals("请输入6-20位字母或数字的密码", snackbar(a));
    }

    @Test
    public void smsCodeButtonCountsDown60SecondsThenFreesItself() {
        LoginActivity a = open(LoginActivity.class, RegisterFragment.class, null);
        View button = a.findViewById(R.id.txv_register_get_verification);
        type(a, R.id.edt_register_phone, "13900000008");
        click(button);
        assertTrue(button.isSelected());
        assertTrue(text(a, R.id.txv_register_get_verification).endsWith("秒后可再次获取"));
        // The main looper is advanced by hand. After 59 seconds the countdown still holds the
        // button; after 61 seconds in total it is released and its label is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(button.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(button.isSelected());
        assertEquals("获取验证码", text(a, R.id.txv_register_get_verification));
    }

    @Test
    public void aFailedSmsRequestFreesTheCodeButtonAtOnce() throws Exception {
        // Points the API host at port 1 on the loopback address so the code request fails. The
        // button must then be released at once instead of after the 60-second countdown.
        System.setProperty("api.host", "http://127.0.0.1:1");
        LoginActivity a = open(LoginActivity.class, RegisterFragment.class, null);
        View button = a.findViewById(R.id.txv_register_get_verification);
        type(a, R.id.edt_register_phone, "13900000008");
        click(button);
        waitFor(() -> !button.isSelected());
        assertEquals("获取验证码", text(a, R.id.txv_register_get_verification));
    }

    @Test
    public void newPasswordMustBeRepeatedExactly() {
        LoginActivity a = open(LoginActivity.class, ForgetPwSecondFragment.class, null);
        type(a, R.id.edt_enter_password, "newpw1");
        type(a, R.id.edt_enter_password_again, "newpw2");
        click(a, R.id.btn_complete);
        // The mismatch is reported even though the fragment was opened with no phone in its
        // arguments.
        assertEquals("两次输入的密码不一致", snackbar(a));
    }
}
