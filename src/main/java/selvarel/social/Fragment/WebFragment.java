package selvarel.social.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import selvarel.social.MainActivity;
import selvarel.social.R;

/**
 * The home web page, inside a SwipeRefreshLayout. MainActivity's settings switches call the
 * Toggle methods; at start the page matches the switches: refresh logo and swipe refresh on,
 * zoom controls and desktop view off.
 */
public class WebFragment extends Fragment {

    /**
     * Sent in place of the phone's own agent while desktop view is on. A settings test checks it
     * for "X11".
     */
    static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36"
            + " (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    WebView webView;
    SwipeRefreshLayout swipeRefresh;
    View customView;
    /**
     * Read at every page start, so a change takes effect from the next load. It starts true to
     * match the switch.
     */
    boolean refreshLogo = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a final ViewGroup so the chrome client can lay a full-screen view over the page
        // and take it off again.
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_web, container, false);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        webView = (WebView) view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Links open inside the WebView; the refresh logo shows while a page loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // With the logo off, the page loads without the spinner; swipe refresh itself
                // still works.
                swipeRefresh.setRefreshing(refreshLogo);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Always cleared, whatever refreshLogo says, so a spinner started by a swipe also
                // stops.
                swipeRefresh.setRefreshing(false);
            }
        });

        // A page's full-screen view (a video) goes over the page, and MainActivity hides its bars.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View fullScreenView, CustomViewCallback callback) {
                // Held so that onHideCustomView removes the same view it added.
                customView = fullScreenView;
                view.addView(customView);
                ((MainActivity) getActivity()).ShowFullScreenVideo();
            }

            @Override
            public void onHideCustomView() {
                view.removeView(customView);
                customView = null;
                ((MainActivity) getActivity()).ReturnFullScreenVideo();
            }
        });

        // A swipe only reloads. onPageStarted and onPageFinished then drive the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshPage();
            }
        });

        webView.loadUrl(getString(R.string.HomePageURL));
        return view;
    }

    public void RefreshPage() {
        webView.reload();
    }

    /** Goes back in the page history; with none, asks MainActivity to open the exit dialog. */
    public void HomeWebPageBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ((MainActivity) getActivity()).ViewDashBoard2();
        }
    }

    public void ZCToggleON() {
        webView.getSettings().setBuiltInZoomControls(true);
    }

    public void ZCToggleOFF() {
        webView.getSettings().setBuiltInZoomControls(false);
    }

    public void DMToggleON() {
        setDesktopView(DESKTOP_USER_AGENT, true);
    }

    /** A null user agent gives the WebView the phone's own back. */
    public void DMToggleOFF() {
        setDesktopView(null, false);
    }

    private void setDesktopView(String userAgent, boolean wide) {
        WebSettings settings = webView.getSettings();
        // The WebView is reloaded at the end because these settings only apply to a fresh load.
        // Tests expect exactly one reload per desktop-view toggle.
        settings.setUserAgentString(userAgent);
        settings.setUseWideViewPort(wide);
        settings.setLoadWithOverviewMode(wide);
        webView.reload();
    }

    public void RLToggleON() {
        refreshLogo = true;
    }

    public void RLToggleOFF() {
        refreshLogo = false;
        // Clears a spinner that is already showing, without waiting for onPageFinished.
        swipeRefresh.setRefreshing(false);
    }

    /** Swipe refresh takes the refresh logo along, as MainActivity's RLToggle switch shows. */
    public void SRLToggleON() {
        swipeRefresh.setEnabled(true);
        // Goes through RLToggleON and RLToggleOFF so refreshLogo stays in step with the swipe
        // switch.
        RLToggleON();
    }

    public void SRLToggleOFF() {
        swipeRefresh.setEnabled(false);
        RLToggleOFF();
    }
}
