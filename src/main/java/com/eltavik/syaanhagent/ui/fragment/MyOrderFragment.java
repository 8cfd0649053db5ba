/*
 * Shows the order list as four tabs over a ViewPager: init builds the tabs, and then setViewPager
 * builds a PagerAdapter sized from the tab count, with one listener each way keeping the selected
 * tab and the visible page in step. Pages are told to reload through broadcasts whose action is
 * the current page index as text, sometimes carrying a "POSITION" extra and sometimes sent 500 ms
 * later. While the fragment is resumed, a receiver for CHANGE_TO_NEW_TAB jumps to page 1 and
 * refreshes it. Registering in onResume and unregistering in onPause must stay paired. The chat
 * icon opens support chat, and a tooltip points to it once per process.
 */
package com.eltavik.syaanhagent.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.PagerAdapter;
import com.eltavik.syaanhagent.ui.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.dravemex.syannahlibrary.ChatRegistration;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppConstants;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.tooltip.Tooltip;

public class MyOrderFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    MyReceiver receiver;

    TextView unread_count;
    ProgressBar progressBar;
    public ImageView imgChat;

    public PagerAdapter adapter;
    public ViewPager viewPager;
    private static Dialog alertNameDialog;
    /**
     * Static, so it is shared by every instance of this fragment; onDestroyView clears it only
     * when it still refers to this fragment's own view.
     */
    public static TabLayout tabLayout;
    public static final String CHANGE_TO_NEW_TAB = "newTabChange";
    ServiceProvider serviceProvider = null;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_order, container, false);
        serviceProvider = ServiceProvider.getCurrentServiceProvider(mActivity);
        init(view);
        return view;
    }

    public void showTooltipFirstTime() {
        // The flag lives in AppConstants rather than in this fragment, so the tooltip shows at
        // most once until that flag is reset. The preference written below is not read in this
        // class.
        if (!AppConstants.firstTimeOpenAgent) {
            AppConstants.firstTimeOpenAgent = true;
            // The tooltip anchors to the left of the chat icon, so imgChat must already be found
            // before this runs, as init ensures.
            Tooltip.make(mActivity,
                    new Tooltip.Builder(101)
                            .anchor(imgChat, Tooltip.Gravity.LEFT)
                            .closePolicy(new Tooltip.ClosePolicy()
                                    .insidePolicy(true, false)
                                    .outsidePolicy(true, false), 5000)
                            .activateDelay(800)
                            .showDelay(300)
                            .text(mActivity.getString(R.string.show_tooltip_message))
                            .maxWidth(500)
                            .withArrow(true)
                            .withOverlay(true)
                            .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                            .build()
            ).show();

            SharedPreferencesHelper.getInstance(mActivity).setBoolean("showTooltipAgent", false);
        }
    }

    public void init(View view) {
        // The tabs must exist before setViewPager runs, because the adapter's page count is read
        // from tabLayout.getTabCount(), which is 4 here.
        tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.app_theme_color));
        progressBar = view.findViewById(R.id.userActivate_pb);
        unread_count = view.findViewById(R.id.unread_count);

        AppUtility.setUnreadCount(mActivity, unread_count);
        imgChat = view.findViewById(R.id.imgChatSupport);
        imgChat.setOnClickListener(this);

        showTooltipFirstTime();

        // The tab order fixes the page indices: 0 all, 1 new, 2 in progress, 3 completed.
        // openNewTab depends on index 1 being the new tab.
        tabLayout.addTab(tabLayout.newTab().setCustomView(AppUtility.createCustomTabviewAgent(mActivity, getString(R.string.all))));
        tabLayout.addTab(tabLayout.newTab().setCustomView(AppUtility.createCustomTabviewAgent(mActivity, getString(R.string.new_tab))));
        tabLayout.addTab(tabLayout.newTab().setCustomView(AppUtility.createCustomTabviewAgent(mActivity, getString(R.string.in_progress))));
        tabLayout.addTab(tabLayout.newTab().setCustomView(AppUtility.createCustomTabviewAgent(mActivity, getString(R.string.complt))));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = view.findViewById(R.id.pager);
        setViewPager();

        // Handles the tab-to-page direction; the page-to-tab direction is added in setViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void setViewPager() {

        adapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // With 4 tabs, a limit of 4 keeps every page alive instead of rebuilding pages as the user
        // swipes away.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    public void refreshTabs() {
        // The action is only the page index as text, for example "2" for the in-progress page, and
        // it carries no extra.
        mActivity.sendBroadcast(new Intent("" + viewPager.getCurrentItem()));
    }

    public void changeTab(final int position, boolean refresh) {
        viewPager.setCurrentItem(position);
        // The adapter is notified 500 ms after the page switch rather than at once.
        if (refresh)
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }, 500);
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            openNewTab();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtility.setUnreadCount(mActivity, unread_count);

        // A new receiver is made on each resume, and onPause unregisters that same instance.
        // Removing either half would leak the receiver or make unregisterReceiver throw.
        receiver = new MyReceiver();

        // From API 33 an export flag is required. RECEIVER_EXPORTED also lets broadcasts with this
        // action from outside the app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, new IntentFilter(CHANGE_TO_NEW_TAB), Context.RECEIVER_EXPORTED);
        } else
            getActivity().registerReceiver(receiver, new IntentFilter(CHANGE_TO_NEW_TAB));
    }

    public void openServiceRequest(String requestId) {
    }

    public void openNewTab() {
        viewPager.setCurrentItem(1);
        refreshTabs();
    }

    /**
     * The page index is read when the delayed runnable runs, not when this is called, so a tab
     * switch within the 500 ms sends the broadcast to the newer page.
     */
    public void refreshRow(final int position) {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mActivity.sendBroadcast(new Intent("" + viewPager.getCurrentItem()).putExtra("POSITION", position));
            }
        }, 500);
    }

    /**
     * Sends the same bare index broadcast as refreshTabs, but 500 ms later, with the index read at
     * that time.
     */
    public void refreshData(final int position) {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mActivity.sendBroadcast(new Intent("" + viewPager.getCurrentItem()));
            }
        }, 500);
    }

    @Override
    public void onClick(View view) {

        // Only the chat icon is handled. The progress bar is passed so the library call can show
        // progress while it works.
        if (view == imgChat) {

            ChatRegistration.clickOnChatOptAgent(mActivity, progressBar, serviceProvider);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps a newer instance's layout, already stored in the static field,
        // from being cleared by an older view being destroyed.
        if (view != null && tabLayout != null && tabLayout == view.findViewById(R.id.tab_layout))
            tabLayout = null;
    }

    /**
     * The badge is redrawn through AppUtility.setUnreadCount one second after the call rather than
     * from the given count.
     */
    @Override
    public void updateUnreadCount(String count) {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AppUtility.setUnreadCount(mActivity, unread_count);
            }
        }, 1000);
    }
}
