/*
 * Main screen with three tabs. The follow, video and message views map by position to the three
 * fragments in pages. A tab click calls showPage with that index, which swaps the visible fragment
 * in the container and recolours the tab labels. onCreate shows page 0 first.
 */
package com.velrovan.screen.ac;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velrovan.screen.R;
import com.velrovan.screen.base.WBYBase;
import com.velrovan.screen.databinding.ActivityMainBinding;
import com.velrovan.screen.page.WBYFollowPage;
import com.velrovan.screen.page.WBYMessagePage;
import com.velrovan.screen.page.WBYVideoPage;

public class WBYMain extends WBYBase {
    private ActivityMainBinding mainBinding;
    private Fragment[] pages = {new WBYFollowPage(), new WBYVideoPage(), new WBYMessagePage()};
    private TextView[] tabs;
    /**
     * -1 means no page is shown yet, so the first showPage call has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        tabs = new TextView[]{mainBinding.follow, mainBinding.video, mainBinding.message};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(index);
                }
            });
        }
        showPage(0);
    }

    // Each page is added the first time its tab is chosen, afterwards only shown or hidden.
    private void showPage(int index) {
        // Tapping the tab that is already showing does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(R.id.container, pages[index]);
        }
        // commitNow applies the change at once, so a later isAdded check on this fragment is
        // already true and it is shown rather than added a second time.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // Example: showPage(2) paints the message tab black and the follow and video tabs
            // gray.
            tabs[i].setTextColor(i == index ? Color.BLACK : Color.GRAY);
        }
    }
}
