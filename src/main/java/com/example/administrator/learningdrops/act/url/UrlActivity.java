/*
 * Shows one web page inside the app's header layout. onCreate binds the views and configures the
 * WebView. It installs a chrome client that updates the progress bar and the header title, and a
 * view client that shows the bar when a page starts and hides it when the page finishes. Then it
 * loads the page given in the extras. The back icon walks the WebView's history before leaving the
 * activity. onDestroy destroys the WebView before the base class tears down.
 */
package com.example.administrator.learningdrops.act.url;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

/**
 * 网页：参数"url"。
 */
public class UrlActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.web_view_progressbar)
    ProgressBar webViewProgressbar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);

        WebSettings webSettings = webView.getSettings();
        // Pages that rely on scripts will not run without this.
        webSettings.setJavaScriptEnabled(true);
        // Together with overview mode, this fits pages with wide layouts to the screen width
        // instead of showing them at full size.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Turns on the page storage APIs that some sites need.
        webSettings.setDomStorageEnabled(true);
        // Only applies to pages that do not declare their own encoding.
        webSettings.setDefaultTextEncodingName("utf-8");
        // Both clients are field initializers, so they already exist when onCreate runs.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);

        Bundle bundle = getBundleArgs();
        if (bundle != null) {
            String url = bundle.getString("url");
            // With no url extra nothing is loaded and the page stays blank.
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left://返回
                // Steps back through the page history first; the activity is left only when there
                // is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Receives the load progress as a value from 0 to 100.
            webViewProgressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title replaces the header text each time one is received.
            txvIncHeadCenterTitle.setText(title);
        }
    };

    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is shown for every navigation, including back steps.
            webViewProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hidden once loading ends.
            webViewProgressbar.setVisibility(View.GONE);
        }
    };
}
