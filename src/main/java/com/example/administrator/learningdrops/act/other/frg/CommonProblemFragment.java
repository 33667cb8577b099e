/*
 * Shows a web page inside a fragment, with a title bar and a loading progress bar. onCreateView
 * inflates the layout and binds its fields, onViewCreated styles the status bar and header, and
 * onActivityCreated sets the title, configures the WebView, installs both clients and loads the
 * url argument. The clients drive the progress bar: it is shown when a page starts, updated as it
 * loads, and hidden when it finishes. The back arrow steps back through the WebView's history
 * before leaving the fragment. Pause, resume and destroy are passed on to the WebView.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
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
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

/**
 * 常见问题
 */

public class CommonProblemFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_view_progressbar)
    ProgressBar webViewProgressbar;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /*标题部分*/
    /*左侧箭头*/
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    /*标题名称*/
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    /*标题右侧图标*/
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_problem, container, false);
        // Binding here sets every @BindView field before onViewCreated and onActivityCreated use
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The WebView is destroyed before unbinder.unbind clears the bound fields, while the field
        // still points at it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        unbinder.unbind();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's page processing together with the fragment; onResume below resumes
        // it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtils.applyDefaultColor(getActivity());

        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);

        //不需要右侧图标
        imvIncHeadRight.setVisibility(View.GONE);


    }

    /**
     * 设置标题
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //标题
        txvIncHeadCenterTitle.setText(R.string.common_problem);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Cached content is used whenever it exists, even if expired, and the network only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Both clients are instance fields, so they already exist here; setting them before
        // loadUrl lets the first page's start and progress events reach the progress bar.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded; with arguments but no "url" key, a fixed default
        // address is loaded.
        if (bundle != null) {
            String url = bundle.getString("url", "https://www.baidu.com/");

            webView.loadUrl(url);
        }

    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left://返回
                // Back first steps through pages visited inside the WebView, and only at the first
                // page does it call popBack.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    popBack();
                }
                break;

            default:
                break;
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            webViewProgressbar.setProgress(newProgress);


        }
    };

    private WebViewClient webClient = new WebViewClient() {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hidden once a page finishes, and shown again by onPageStarted for each new load.
            webViewProgressbar.setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            webViewProgressbar.setVisibility(View.VISIBLE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

}
