/*
 * Shows a full-screen, swipeable gallery of images. The Images list and starting index come from
 * the intent, and one ProductImageFullScreen fragment per image is built, each given its own
 * Images under "attr_media_company". The pager and circle indicator sit in companion-object static
 * fields so other code can reach them. onDestroy clears those fields only while they still belong
 * to this instance. For Arabic the list is reversed and the start index mirrored, so swiping runs
 * right to left.
 */
package com.eltavik.syaanhagent.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.eltavik.syaanhagent.R
import com.eltavik.syaanhagent.ui.BaseActivity
import com.eltavik.syaanhagent.ui.fragment.ProductImageFullScreen
import com.dravemex.syannahlibrary.custom.CirclePageIndicator
import com.dravemex.syannahlibrary.model.Images
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent

class FullscreenImageActivityCompany : BaseActivity() {
    override fun updateUnreadCount(totalCount: String?) {
        // This screen has no unread-count badge.
    }

    var back_btn: ImageView? = null
    private var alImages: ArrayList<Images>? = null
    var imagePosition = 0
    var progressBar: ProgressBar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_fullscreen)

        //draw the status bar background in white
        // Translucent status must be cleared and system bar backgrounds enabled, or statusBarColor
        // has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Works only because the translucent flag was cleared and the bar-background flag added
        // just above.
        window.statusBarColor = resources.getColor(R.color.white)
        progressBar = findViewById(R.id.progressBar1)
        imagePosition = intent.getIntExtra("position", 0)
        alImages = intent.getSerializableExtra("attr_media_company") as ArrayList<Images>
        back_btn = findViewById(R.id.back_app)
        if (back_btn != null) {
            back_btn?.setOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })
        }
        pager = findViewById(R.id.pager)
        indicator = findViewById(R.id.indicator)
        val adapter: ImageAdapterFullScreen = ImageAdapterFullScreen(this, alImages!!)
        if (alImages != null) {
            pager!!.adapter = adapter
            indicator?.setViewPager(pager)
            if (alImages != null && LocaleHelperAgent.getLanguage(this) == "ar") {
                // Mirrors the index before reversing: with 5 images and position 1, the new index
                // is 5-1-1 = 3, where the same image sits after the reverse. The adapter holds
                // this same list object, so the in-place reverse also changes the order in which
                // it serves pages.
                imagePosition = alImages!!.size - 1 - imagePosition
                alImages?.reverse()
            }
            pager!!.currentItem = imagePosition
            // Keeping as many offscreen pages as there are images keeps every page's fragment
            // alive, so swiping back does not recreate them.
            pager!!.offscreenPageLimit = alImages!!.size
            // The dot indicator is shown only when there is more than one image to swipe between.
            if (alImages!!.size > 1) {
                indicator?.visibility = View.VISIBLE
                indicator?.setViewPager(pager)
            } else indicator?.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        // A newer instance may already have stored its own pager in the static fields; comparing
        // the pager's context keeps an older instance's destroy from nulling the newer one's
        // views.
        if (pager?.context === this) {
            pager = null
            indicator = null
        }
        super.onDestroy()
    }

    /**
     * Serves one page per Images entry. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page's fragment is resumed.
     */
    class ImageAdapterFullScreen(
        activity: AppCompatActivity,
        private val mediaFiles: java.util.ArrayList<Images>
    ) :
        FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val activity: Activity = activity

        override fun getCount(): Int {
            return mediaFiles.size
        }

        /**
         * Called only when a page has no existing fragment; each call builds a fresh fragment with
         * one Images entry as its argument.
         */
        override fun getItem(position: Int): Fragment {
            val productImageFullScreen = ProductImageFullScreen()
            val bundle = Bundle()
            bundle.putParcelable("attr_media_company", mediaFiles.get(position))
            productImageFullScreen.arguments = bundle
            return productImageFullScreen
        }

    }

    companion object {
        @JvmField
        var pager: ViewPager? = null
        @JvmField
        var indicator: CirclePageIndicator? = null
    }
}
