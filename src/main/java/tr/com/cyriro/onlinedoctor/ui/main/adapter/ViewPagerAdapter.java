/*
 * Supplies a two-page tab pager: position 0 is the room list, and any other position is the
 * calling history, each with a matching title. FragmentPagerAdapter calls getItem only when that
 * page's fragment is not already held by the FragmentManager, so each call creates a new instance.
 */
package tr.com.cyriro.onlinedoctor.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import tr.com.cyriro.onlinedoctor.ui.main.fragment.CallingHistoryFragment;
import tr.com.cyriro.onlinedoctor.ui.main.fragment.RoomListFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(position == 0){
            return new RoomListFragment();
        }else {
            return new CallingHistoryFragment();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {

        if(position == 0)
            return "Oda Listesi";
        else
            return "Arama Geçmişi";
    }
}
