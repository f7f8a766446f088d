// Stand-in for the unserved AgentWeb (com.just) library: the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An android.webkit.WebView placed into a parent view, built by the chain
 * with(activity).setAgentWebParent(parent, params).useDefaultIndicator().createAgentWeb().ready().go(url).
 * Links open inside the view; the default indicator is a thin progress bar along its top.
 */
public final class AgentWeb {

    private final WebCreator webCreator;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** Makes the web view (and the indicator) and adds them to the parent. */
        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            // A plain WebViewClient keeps every link, whatever its scheme, inside this view,
            // unlike the library's own client, which also hands links such as tel: to other apps.
            webView.setWebViewClient(new WebViewClient());
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (indicator) {
                ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                progress.setMax(100);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        progress.setProgress(newProgress);
                        progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (layoutParams != null) {
                parent.addView(frame, layoutParams);
            } else {
                parent.addView(frame);
            }
            return new PreAgentWeb(new WebCreator(webView));
        }
    }

    public static final class PreAgentWeb {
        private final WebCreator webCreator;
        private boolean ready;

        private PreAgentWeb(WebCreator webCreator) {
            this.webCreator = webCreator;
        }

        /** Turns on what pages commonly need: JavaScript and DOM storage. */
        public PreAgentWeb ready() {
            if (!ready) {
                webCreator.getWebView().getSettings().setJavaScriptEnabled(true);
                webCreator.getWebView().getSettings().setDomStorageEnabled(true);
                ready = true;
            }
            return this;
        }

        /** Loads the URL (an empty one loads nothing). */
        public AgentWeb go(String url) {
            ready();
            if (!TextUtils.isEmpty(url)) {
                webCreator.getWebView().loadUrl(url);
            }
            return new AgentWeb(webCreator);
        }
    }

    public static final class WebCreator {
        private final WebView webView;

        private WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }
}
