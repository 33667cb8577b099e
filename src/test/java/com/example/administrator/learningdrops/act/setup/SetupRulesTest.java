/*
 * Checks the input rules of the add-bank-card form and the read-only state of a verified identity.
 * Both tests run on a fresh backend with a logged-in user. The card test walks the form's checks
 * in the order they fire. Each error snackbar appears only after the earlier fields pass.
 */
package com.example.administrator.learningdrops.act.setup;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Spinner;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.setup.frg.AddBankCardFragment;
import com.example.administrator.learningdrops.act.setup.frg.IDAutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ScreenRunner.class)
public class SetupRulesTest {

    @Before
    public void setUp() throws Exception {
        backend();
        login(1, 0, "13800000001");
    }

    @Test
    public void bankCardNeedsA15To19DigitNumberAnAccountNameAndABranch() throws Exception {
        OtherActivity a = open(OtherActivity.class, AddBankCardFragment.class, null);
        waitFor(() -> ((Spinner) a.findViewById(R.id.spinner_bank_name)).getCount() > 0);
        // "62220212345678" has 14 digits and "62220212345678901234" has 20, so both fall just
        // outside the 15 to 19 range and must be rejected.
        for (String number : new String[]{"62220212345678", "62220212345678901234"}) {
            type(a, R.id.edt_bank_no, number);
            click(a, R.id.btn_add_bank_card);
            assertEquals("请输入正确银行卡", snackbar(a));
        }
        // A 15-digit number passes the length check, so the next rule reached is the empty account
        // name.
        type(a, R.id.edt_bank_no, "622202123456789");
        click(a, R.id.btn_add_bank_card);
        assertEquals("开户名不能为空", snackbar(a));
        type(a, R.id.edt_account_name, "王小明");
        click(a, R.id.btn_add_bank_card);
        assertEquals("开户行不能为空", snackbar(a));
    }

    @Test
    public void aVerifiedIdentityIsShownButCannotBeChanged() throws Exception {
        // User 3 is already verified, so the identity fragment opens in its shown-but-locked
        // state.
        login(3, 2, "13800000003");
        OtherActivity a = open(OtherActivity.class, IDAutFragment.class, null);
        // Waiting for the seeded real name proves the verified record has loaded before enabled
        // state and visibility are checked.
        waitFor(() -> "李建国".equals(text(a, R.id.edt_real_name)));
        assertFalse(a.findViewById(R.id.edt_id_card).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.btn_submit_aut).getVisibility());
    }
}
