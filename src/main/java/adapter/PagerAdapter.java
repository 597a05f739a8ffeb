/*
 * Keeps a private list of ViewPagerItem pages and serves the pager from it: position lookups read
 * the list, and ids become FragmentPagerAdapter's fragment tags. After an insert or removal,
 * notifyDataSetChanged makes the pager ask getItemPosition about each fragment it holds, so listed
 * fragments move to their new index and unlisted ones are dropped.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorlanex.android.base.module.viewpager.ViewPagerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages with tab titles and stable ids; pages can be inserted and removed by id while the
 * pager shows them (each page keeps its fragment under its id).
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private final List<ViewPagerItem> items;

    public PagerAdapter(FragmentManager fm, List<ViewPagerItem> items) {
        // Only the shown page is resumed; the pages kept beside it stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is copied, so later changes to the caller's list never reach the pager, and add
        // or remove calls here never reach the caller's list.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public List<ViewPagerItem> getItems() {
        return items;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    /**
     * The id names the fragment's tag, so ids must be unique; a reused id would give back the old
     * page's fragment.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getFragment() == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    public void addItem(ViewPagerItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItem(int index, ViewPagerItem item) {
        // Too large an index appends: index 5 with 3 pages inserts at 3.
        items.add(Math.min(index, items.size()), item);
        notifyDataSetChanged();
    }

    /** The fragment of the page with this id, or null. */
    public Fragment getFragment(long id) {
        for (ViewPagerItem item : items) {
            if (item.getId() == id) {
                return item.getFragment();
            }
        }
        return null;
    }

    /**
     * Removes only the first page with the id; an unknown id changes nothing and sends no
     * notification.
     */
    public void removeItem(long id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                items.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
