/*
 * Checks the customer-service form: field validation, the city picker round trip, interest
 * selection, submission, and the phone button. setUp logs in user 1, builds the form and waits
 * until its interest list holds 4 items, so every test starts with the form's data loaded. Each
 * submit is followed by a wait for a specific message, because validation and the server reply
 * show up asynchronously. The last test rebuilds the form with the API host pointing at an
 * unreachable port to reach the path where the phone is unavailable.
 */
package com.example.administrator.learningdrops.act.index;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.CustomServiceActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(ScreenRunner.class)
public class CustomServiceActivityTest {
    /**
     * Built fresh in setUp for each test; the maintenance test replaces it with a form created
     * after the host change.
     */
    private CustomServiceActivity form;

    @Before
    public void setUp() throws Exception {
        backend();
        login(1);
        form = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) form.findViewById(R.id.recycler_view_interest)).getAdapter().getItemCount() == 4);
    }

    /**
     * Taps submit and waits until the given message is shown, which fixes the order in which the
     * checks are asserted.
     */
    private void submitShows(String message) throws Exception {
        click(form.findViewById(R.id.btn_submit_information));
        waitFor(() -> shows(form, message));
    }

    @Test
    public void HM8_theFormIsCheckedThenSubmitted() throws Exception {
        // Validation runs in a fixed order: name first, then phone format (the five digits "12345"
        // are rejected), then region. Each step is reached only after the previous field is valid.
        submitShows("请输入姓名");
        ((EditText) form.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("12345");
        submitShows("请输入正确的手机号码");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13900000009");
        submitShows("请选择所在地区");

        click(form.findViewById(R.id.txv_city));
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(CitySelectorFragment.class.getName(), fragmentOf(picker));
        // Simulates the city picker returning JSON that holds both a city and a county; the form
        // then displays the county name rather than the city.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city_county_entity",
                "{\"cityCode\":350800,\"cityName\":\"龙岩\",\"countyCode\":350802,\"countyName\":\"新罗区\"}"));
        assertEquals("新罗区", text(form, R.id.txv_city));
        // Selects the second interest (index 1), so the submission carries at least one interest.
        clickItem(form.findViewById(R.id.recycler_view_interest), 1);

        click(form.findViewById(R.id.btn_submit_information));
        // Submission is asynchronous, so the test waits until some activity is started before
        // reading it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(SuccessfulPaymentFragment.class.getName(), fragmentOf(done));
        assertEquals("提交成功，我们将尽快与您联系!", args(done).getString("reply"));
    }

    @Test
    public void HM9_thePhoneButtonDialsTheServicePhone() throws Exception {
        // The tap is repeated inside waitFor until an activity is started, so the test does not
        // depend on when the phone data finishes loading.
        waitFor(() -> {
            click(form.findViewById(R.id.btn_telephone_consultation));
            return shadowOf(form).peekNextStartedActivity() != null;
        });
        Intent dial = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void HM9_withoutTheServicePhoneItSaysMaintenance() throws Exception {
        // Points the API host at port 1, where nothing answers, so the phone request made by the
        // new form fails.
        System.setProperty("api.host", "http://127.0.0.1:1");
        form = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
        // Gives the failing request time to finish before the tap, so the tap hits the no-phone
        // state.
        Thread.sleep(300);
        click(form.findViewById(R.id.btn_telephone_consultation));
        waitFor(() -> shows(form, "平台维护中"));
        // On this path no dial Intent is started; only the message is shown.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
