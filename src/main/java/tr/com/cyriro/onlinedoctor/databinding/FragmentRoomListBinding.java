/*
 * Holds the room list fragment's views: a swipe-to-refresh container, a progress bar, a list and a
 * name search box, supplied once by a subclass.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of layout/fragment_room_list.xml, with a field for each view that the app uses.
 */
public abstract class FragmentRoomListBinding extends ViewDataBinding {
    /**
     * Filled from the view whose id is swipe_container, not swipeContainer.
     */
    public final SwipeRefreshLayout swipeContainer;

    public final ProgressBar progressBar;

    public final RecyclerView recRoomList;

    public final SearchView searchByName;

    protected FragmentRoomListBinding(Object bindingComponent, View root, SwipeRefreshLayout swipeContainer, ProgressBar progressBar, RecyclerView recRoomList, SearchView searchByName) {
        // 0 means no observable data variables; the binding only keeps these view references.
        super(bindingComponent, root, 0);
        this.swipeContainer = swipeContainer;
        this.progressBar = progressBar;
        this.recRoomList = recRoomList;
        this.searchByName = searchByName;
    }
}
