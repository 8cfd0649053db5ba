/*
 * Checks EndlessRecyclerViewScrollListener on a RecyclerView whose rows are 100 pixels high in a
 * 1000-pixel window, so about ten rows are on screen at once. The adapter's count comes from the
 * items field, which the test raises with notifyDataSetChanged when a page arrives. onLoadMore
 * records each request as "page/total" in asked. Every scroll goes through scrollTo, which lets
 * the main looper run the layout and the scroll callbacks before the next assertion.
 */
package com.dravemex.syannahlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Paging: the next page is asked for once near the end, again only after it arrived, from 2 after a reload. */
@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerViewScrollListenerTest {

    /**
     * The adapter reads this on every layout; 20 rows make the first page.
     */
    private int items = 20;
    /**
     * Each onLoadMore call as "page/total", in call order.
     */
    private final List<String> asked = new ArrayList<>();

    @Test
    public void asksForEachPageOnceAsTheListScrolls() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        LinearLayoutManager layout = new LinearLayoutManager(screen);
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // A fixed row height makes the visible count known: 1000 / 100 = 10 rows.
                row.setHeight(100);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        EndlessRecyclerViewScrollListener paging = new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Page and total go into one string, so each assertion checks both together.
                asked.add(page + "/" + totalItemsCount);
            }
        };
        list.addOnScrollListener(paging);
        // The fixed height of 1000 pixels bounds the viewport, so only part of the list is on
        // screen.
        screen.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));

        // Near the top, nothing is asked for.
        scrollTo(list, 5);
        // Reaching the last of 20 rows asks for page 2 with a total of 20.
        scrollTo(list, 19);
        // Scrolling back a row before page 2 has arrived asks for nothing more.
        scrollTo(list, 18);
        assertEquals(List.of("2/20"), asked);
        // Page 2 arrives: 40 rows, and the listener sees the larger total on the next scroll.
        items = 40;
        list.getAdapter().notifyDataSetChanged();
        // The end of 40 rows asks for page 3.
        scrollTo(list, 39);
        assertEquals(List.of("2/20", "3/40"), asked);

        // A pull-to-refresh reloads the first page.
        paging.initAgain();
        // After initAgain the list is back to 20 rows, and the next request is page 2 again rather
        // than page 4.
        items = 20;
        list.getAdapter().notifyDataSetChanged();
        scrollTo(list, 19);
        assertEquals(List.of("2/20", "3/40", "2/20"), asked);
    }

    private static void scrollTo(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; idling the main looper runs it and delivers
        // onScrolled to the listener.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
