/*
 * Runs the start screen, which has two modes. When the flag stored under key 7 reads true, it
 * shows three guide pages in a pager with a row of position dots. Otherwise it shows an advert and
 * sends a request with tag 83. Either request callback starts a one-second countdown on
 * countDownTimer that opens IndexActivity when it reaches zero. Tapping the countdown text skips
 * the wait, and tapping the advert image opens IndexActivity with the advert's srcType and src.
 * Both click paths clear pending ticks before navigating, so a later tick cannot navigate a second
 * time.
 */
package com.example.administrator.learningdrops.act.start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.start.frg.StartOnceFragment;
import com.example.administrator.learningdrops.act.start.frg.StartSecondFragment;
import com.example.administrator.learningdrops.act.start.frg.StartThirdFragment;
import com.example.administrator.learningdrops.adapter.pager.DynamicPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.StartAdverEntity;
import com.example.administrator.learningdrops.entity.response.RpStartAdverEntity;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.BroadcastHelper;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StartActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * These views are filled in by the ButterKnife.bind call in onCreate, so they are null before
     * it runs.
     */
    @BindView(R.id.imv_advert)
    ImageView imvAdvert;
    @BindView(R.id.txv_advert_count_down)
    TextView txvAdvertCountDown;
    @BindView(R.id.rel_advert)
    RelativeLayout relAdvert;
    @BindView(R.id.view_pager_start)
    NoScrollViewPager viewPagerStart;
    @BindView(R.id.lil_start_point)
    LinearLayout lilStartPoint;
    @BindView(R.id.rel_view_pager)
    RelativeLayout relViewPager;

    /**
     * Stays null until a response with code 0 carries a bean; the image click handler checks for
     * null before reading it.
     */
    private StartAdverEntity advertEntity;
    /**
     * Seconds left before leaving the advert. The default of 5 is used when the request fails or
     * returns no bean; otherwise the advert's stay value replaces it.
     */
    private int countDown = 5;
    // Ticks once per second until the countdown runs out, then opens the index screen
    private WeakHandler countDownTimer = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // With countDown at 5, the screen shows 5, then each tick shows 4, 3, 2 and 1, and the
            // fifth tick reaches 0 and navigates, about five seconds in all.
            countDown--;
            if (countDown > 0) {
                txvAdvertCountDown.setText(getString(R.string.advert_count_down, String.valueOf(countDown)));
                // Posting the next tick only while time remains keeps a single message pending,
                // and none after navigation.
                countDownTimer.sendEmptyMessageDelayed(0, 1000);
            }
            else {
                navigateTo(IndexActivity.class, null, true);
            }
            return true;
        }
    });

    /**
     * Fragment class names in page order, so index 2 is StartThirdFragment, which matches the
     * last-page check in onPageSelected.
     */
    private List<String> getName2() {
        List<String> fragmentNames = new ArrayList<>();
        String startOnceFragment = StartOnceFragment.class.getName();
        fragmentNames.add(startOnceFragment);
        String startSecondFragment = StartSecondFragment.class.getName();
        fragmentNames.add(startSecondFragment);
        String startThirdFragment = StartThirdFragment.class.getName();
        fragmentNames.add(startThirdFragment);
        return fragmentNames;
    }

    /**
     * Shows the current countDown value at once and schedules the first tick one second later; the
     * ticks take over from there.
     */
    private void getImageUrl()
    {
        txvAdvertCountDown.setText(getString(R.string.advert_count_down, String.valueOf(countDown)));
        countDownTimer.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The tag is cast to Integer, so any request sent from here must use an Integer tag.
        switch ((Integer)tag)
        {
            case 83:
            {
                // A failed advert request still starts the countdown with the default 5 seconds,
                // so the screen moves on without an advert.
                getImageUrl();
            }
            break;
            default:
            break;
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject response) {
        super.onRequestSuccess(tag, response);
        switch ((Integer)tag)
        {
            case 83:
            {
                // A null parse result skips the advert but still reaches the countdown below.
                RpStartAdverEntity startAdverEntity = GsonHelper.getInstance().fromJson(response.toString(), RpStartAdverEntity.class);
                if (startAdverEntity != null)
                {
                    if (startAdverEntity.getCode() == 0)
                    {
                        advertEntity = startAdverEntity.getRbean();
                        if (advertEntity != null)
                        {
                            // If the image fails to load, R.mipmap.start_00 is shown instead, and
                            // disk caching keeps the image for later launches.
                            ImageLoader.with(this).load(advertEntity.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().error(R.mipmap.start_00).into(imvAdvert);
                            // This is set before getImageUrl runs, so the first number shown is
                            // the advert's stay. A stay of 0 or less shows that value and then
                            // navigates on the first tick.
                            countDown = advertEntity.getStay();
                        }
                    }
                    else
                    {
                        // A non-zero code shows the server message and keeps the default
                        // countdown.
                        SnackbarHelper.make(relAdvert, startAdverEntity.getMsg()).show();
                    }
                }
                getImageUrl();
            }
            break;
            default:
            break;
        }

    }

    @OnClick({ R.id.imv_advert, R.id.txv_advert_count_down })
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.imv_advert:
            {
                // With no advert, or srcType 0, the tap does nothing and the countdown keeps
                // running.
                if (advertEntity == null || advertEntity.getSrcType() == 0)
                {
                    return;
                }
                int srcType = advertEntity.getSrcType();
                if (srcType == 0)
                {
                    return;
                }
                Bundle bundle = new Bundle();
                // Every srcType other than 0 is passed on, but src is added only for type 1.
                bundle.putInt("srcType", srcType);
                if (srcType == 1)
                {
                    bundle.putString("src", advertEntity.getSrc());
                }
                // Removing the pending tick stops the handler from calling navigateTo after this
                // navigation.
                countDownTimer.removeCallbacksAndMessages((Object) null);
                navigateTo(IndexActivity.class, bundle, true);
            }
            break;
            case R.id.txv_advert_count_down:
            {
                countDownTimer.removeCallbacksAndMessages((Object) null);
                navigateTo(IndexActivity.class, null, true);
            }
            break;
            default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // First launch shows the guide pages, later launches show the advert
        if (BroadcastHelper.getBoolean2(this, BundleKeys.getKeyName(7), true))
        {
            lilStartPoint.setVisibility(View.VISIBLE);
            viewPagerStart.addOnPageChangeListener(this);
            DynamicPagerAdapter pagerAdapter = new DynamicPagerAdapter(getSupportFragmentManager(), viewPagerStart);
            viewPagerStart.setAdapter(pagerAdapter);
            pagerAdapter.setFragments(getName2(), null);
        }
        else
        {
            relAdvert.setVisibility(View.VISIBLE);
            // Sends an empty JSON body with tag 83; onRequestSuccess and onRequestError dispatch
            // on that same tag.
            RequestSender.sendJson(this, this, 83, new JSONObject(), this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity so no callback touches its views after
        // destruction.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
        // Drops any pending tick so the handler does not navigate from a destroyed screen.
        countDownTimer.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 is the last of the three guide pages, where the dots are hidden.
        if (position == 2)
        {
            lilStartPoint.setVisibility(View.GONE);
        }
        else
        {
            lilStartPoint.setVisibility(View.VISIBLE);
        }
        // Each child of lilStartPoint must be an ImageView or the cast throws; the dot whose index
        // equals the page gets the focus shape.
        for (int i=0;i<lilStartPoint.getChildCount();i++)
        {
            ImageView imageView = (ImageView) lilStartPoint.getChildAt(i);
            imageView.setImageResource(i == position ? R.drawable.shape_start_focus : R.drawable.shape_start_normal);
        }
    }
}
