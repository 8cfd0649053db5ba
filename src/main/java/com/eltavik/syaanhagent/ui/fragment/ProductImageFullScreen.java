/*
 * Reads an Images parcel from the arguments and chooses a path, the video path when the type is
 * "video" and the image path otherwise, then decides what to show by that path's extension. An
 * "mp4" whose path and thumbnail both contain "http" gets an inline HTML video page. That page is
 * built after the WebView's first layout and sized from the host activity's static pager and
 * indicator. onResume and onPause call the page's playVideo and pauseVideo JavaScript functions
 * under that same test. Play is delayed 1000 ms and skipped if the fragment paused in the
 * meantime. Any other extension goes to AppUtility's image loader.
 */
package com.eltavik.syaanhagent.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.FullscreenImageActivityCompany;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.shared.AppUtility;

/**
 * Full-screen viewer for one media item from the "attr_media_company" argument. An mp4 plays in a
 * WebView, and anything else loads into an ImageView through Glide.
 */
public class ProductImageFullScreen extends Fragment {

    Activity mActivity;
    private ImageView imageView;
    SensorManager sensorManager;

    View view;
    private RelativeLayout player_relative;
    ProgressBar spinner;

    WebView webView;

    String VIDEO_URL, attachments, thumbnail;
    private Images mediaAttrs;

    int height = 0, width = 0, heightIndic = 0;
    private boolean isVisible = false;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_fullscreen_product_image, container, false);

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        // The argument bundle must hold this parcel; without it, the calls on mediaAttrs throw.
        mediaAttrs = getArguments().getParcelable("attr_media_company");
        attachments = mediaAttrs.getImagePath();

        if (mediaAttrs.getType().equals("video")) {
            attachments = mediaAttrs.getVideoPath();
        }
        // The thumbnail is always the image path; it becomes the video's poster and is part of the
        // "http" test.
        thumbnail = mediaAttrs.getImagePath();

        imageView = view.findViewById(R.id.image);
        spinner = view.findViewById(R.id.loading);
        player_relative = view.findViewById(R.id.player);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // These display-metric values are replaced at once by the pager's measured size. If the
        // pager is not yet laid out, getHeight and getWidth return 0.
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        height = FullscreenImageActivityCompany.pager.getHeight();
        width = FullscreenImageActivityCompany.pager.getWidth();
        heightIndic = FullscreenImageActivityCompany.indicator.getHeight();

        webView = view.findViewById(R.id.webView);

        // Takes the text after the last dot, or the whole string if there is no dot. The match is
        // case-sensitive: "clip.MP4" gives "MP4", which is not "mp4", so that file goes to the
        // image branch.
        String fileExtensionForProduct = attachments.substring(attachments.lastIndexOf(".") + 1, attachments.length());

        if (fileExtensionForProduct.equals("mp4")) {

            imageView.setVisibility(View.GONE);
            player_relative.setVisibility(View.VISIBLE);

            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.setInitialScale(1);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setFocusable(false);
            // This replaces the WebChromeClient set a few lines above; only the last one set is
            // used.
            webView.setWebChromeClient(new WebChromeClient() {
            });

            webView.setFocusableInTouchMode(false);

            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so http media can load inside the page.
            webView.getSettings().setMixedContentMode(0);
            // Lets the playVideo JavaScript call from onResume start playback without a tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            // Both paths must contain "http". Otherwise nothing is loaded, and the same test in
            // playVideo and pauseVideo stops the JavaScript calls.
            if (attachments.contains("http") && thumbnail.contains("http")) {
                webView.setVisibility(View.VISIBLE);
                VIDEO_URL = attachments;

                // Waits for the first layout so that the window frame read in loadWebview is
                // measured. The listener removes itself, so the page is built only once.
                webView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            public void onGlobalLayout() {
                                //viewHasBeenMeasured
                                webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                loadWebview(heightIndic);
                            }
                        });

            }

        } else {
            // itsOnlineImage always returns true, so every non-mp4 path goes to the placeholder
            // image loader.
            if (itsOnlineImage(attachments)) {
                AppUtility.showImageWithPlaceholder(mActivity, R.drawable.drawable_square_dark_gray, mediaAttrs.getImagePath(), imageView, null);
            }
        }
        return view;
    }

    @Override
    public void onPause() {
        // Cleared before anything else so that a pending delayed playVideo sees false and does not
        // start the video.
        isVisible = false;
        super.onPause();

        try {
            pauseVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pauseVideo() {
        String fileExtension = attachments.substring(attachments.lastIndexOf(".") + 1, attachments.length());
        // The same test as in onCreateView, so pauseVideo is only called on a page that was
        // actually loaded.
        if (fileExtension.equals("mp4") && attachments.contains("http") && thumbnail.contains("http")) {
            webView.loadUrl("javascript:pauseVideo();");
        }
    }

    @Override
    public void onResume() {
        isVisible = true;
        super.onResume();

        try {
            playVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVideo() {

        String fileExtension = attachments.substring(attachments.lastIndexOf(".") + 1, attachments.length());
        if (fileExtension.equals("mp4") && attachments.contains("http") && thumbnail.contains("http")) {
            // isVisible is checked when the runnable runs, one second later, so a pause in between
            // cancels the play.
            new Handler().postDelayed(() -> {
                if (isVisible) {
                    webView.loadUrl("javascript:playVideo();");
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Converts a pixel height to the CSS height of the video box. For example, an image height of
     * 800 is doubled to 1600. Subtracting a 60 px status bar, a 40 px indicator and 10 gives 1490.
     * Dividing by a density of 2.0 gives 745, and subtracting 50 gives 695 px.
     */
    public void loadWebview(final int heightIndicator) {
        webView.setBackgroundColor(Color.TRANSPARENT);

        int videoViewHeight = AppUtility.getImageViewerImageHeight(mActivity);
        videoViewHeight = videoViewHeight * 2;

        Window window = getActivity().getWindow();
        Rect visibleFrame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        // The top of the visible frame is used as the status bar height.
        int statusBarHeight = visibleFrame.top;
        videoViewHeight = videoViewHeight - statusBarHeight - heightIndicator - 10;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        videoViewHeight = (int) (videoViewHeight / density) - 50;
        // The poster and source URLs pass through TextUtils.htmlEncode, so quotes in them cannot
        // end the attribute. The page defines the playVideo and pauseVideo functions that onResume
        // and onPause call by name.
        String html = "\n" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<style>\n" +
                "\n" +
                "#video-wrap {\n" +
                "    width: 100%;\n" +
                "    height: " + videoViewHeight + "px;\n" +
                "    overflow: hidden;\n" +
                "\tbackground:white;\n" +
                "\t\n" +
                "}\n" +
                "\n" +
                "video{\n" +
                "      position: relative;\n" +
                "    transform: translateY(-50%);\n" +
                "    width: 100%;\n" +
                "    height: auto;\n" +
                "    display: block;\n" +
                "    top: 50%;\n" +
                "    left: 50%;\n" +
                "    transform: translate(-50%,-50%);\n" +
                "    max-height: " + videoViewHeight + "px;\n" +

                "  \n" +
                "}\n" +
                "video::-webkit-media-controls-fullscreen-button {\n" +
                "    display: none;\n" +
                "}" +
                "</style>\n" +
                "" +
                "<meta charset=\"UTF-8\">\n" +
                "<meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" />\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width,height=device-height,initial-scale=1\"/>\n" +
                "<link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" />\n" +
                "</head>\n" +
                "<body style=\"margin:0px\">\n" +
                "\n" +
                "<div id=\"video-wrap\" onclick=\"webviewClicked();\">\n" +
                "    <video id=\"myVideo\" preload=\"auto\" autobuffer controls controlsList=\"nodownload\" poster=\"" + TextUtils.htmlEncode(thumbnail) + "\">\n" +
                "        <source type=\"video/mp4\" src=\"" + TextUtils.htmlEncode(VIDEO_URL) + "\">\n" +
                "    </video>\n" +
                "</div>\n" +
                "<script language=\"javascript\">\n" +
                "\n" +
                "var vid = document.getElementById(\"myVideo\");\n" +
                "   function playVideo()\n" +
                "   {\n" +
                "      vid.play();\n" +
                "   }\n" +
                "   function stopVideo()\n" +
                "   {\n" +
                "      vid.stop();\n" +
                "   }\n" +
                "   function pauseVideo()\n" +
                "   {\n" +
                "      vid.pause();\n" +
                "   }\n" +
                "vid.onended = function() {\n" +
                "    Android.videoEnded();};\n" +
                "\n" +
                "</script>\n" +
                "</body>\n" +
                "</html>";

        // Sets the background to transparent again each time a page starts loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The HTML comes from the string with a null base URL, so only absolute URLs in it can be
        // resolved.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }

    /**
     * Uses the horizontal physical dpi over 160 rather than the logical density. For example, an
     * xdpi of 320 gives a factor of 2, so 10 dp becomes 20 px.
     */
    public int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dp * density);
    }

    /**
     * The inverse of dpToPx with the same xdpi factor, rounded. For example, 25 px at factor 2
     * gives 12.5, which rounds to 13.
     */
    public int pxToDp(int px) {
        float density = getContext().getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(px / density);
    }

    public boolean itsOnlineImage(String image) {
        return true;
    }
}
