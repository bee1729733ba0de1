/*
 * Declares typed view fields for the live show room screen; a subclass finds the views and passes
 * them to the protected constructor, which stores each one in a final field.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/activity_live_show_room.xml, with a field for each view that the app uses.
 */
public abstract class ActivityLiveShowRoomBinding extends ViewDataBinding {
    public final Toolbar toolBar;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    public final ImageButton imgBtnFileDownload;

    protected ActivityLiveShowRoomBinding(Object bindingComponent, View root, Toolbar toolBar, ViewPager viewPager, TabLayout tabLayout, ImageButton imgBtnFileDownload) {
        // The 0 tells ViewDataBinding that this binding observes no data variables, so it only
        // holds view references.
        super(bindingComponent, root, 0);
        this.toolBar = toolBar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.imgBtnFileDownload = imgBtnFileDownload;
    }
}
