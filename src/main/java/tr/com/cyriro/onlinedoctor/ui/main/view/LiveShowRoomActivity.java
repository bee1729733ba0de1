/*
 * Sets up the live-show room screen with a toolbar, a tabbed pager whose pages come from
 * ViewPagerAdapter, and a download button that swaps this screen for the PDF list.
 */
package tr.com.cyriro.onlinedoctor.ui.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.databinding.ActivityLiveShowRoomBinding;
import tr.com.cyriro.onlinedoctor.ui.main.adapter.ViewPagerAdapter;
import tr.com.cyriro.onlinedoctor.ui.pdf.PdfActivity;

public class LiveShowRoomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveShowRoomBinding binding = DataBindingUtil.setContentView(
                LiveShowRoomActivity.this,
                R.layout.activity_live_show_room);

        setSupportActionBar(binding.toolBar);
        // With this legacy behavior every page fragment the pager keeps is resumed, and which page
        // is on screen is signalled through setUserVisibleHint.
        binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT));
        // The tabs are built from the pager's adapter, so the adapter has to be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.imgBtnFileDownload.setOnClickListener(u -> {
            startActivity(new Intent(LiveShowRoomActivity.this, PdfActivity.class));
            // Finishing here means back from the PDF list does not return to this instance;
            // PdfActivity's back button starts a fresh one instead.
            finish();
        });
    }
}
