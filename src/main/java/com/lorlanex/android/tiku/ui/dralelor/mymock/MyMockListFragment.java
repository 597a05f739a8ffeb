/*
 * Paged list of the user's mock exams. The base fragment drives paging and the empty state, while
 * this class supplies the adapter, the empty-state text and icon, and a MyMockPresenter built from
 * a mock id read from SpStorage. Each loaded page of beans is wrapped, one bean at a time, into
 * MyMockModel items before being handed to the adapter.
 */
package com.lorlanex.android.tiku.ui.dralelor.mymock;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.base.BasePageDataFragment;
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.dralelor.mymock.adapter.MyMockListAdapter;
import com.lorlanex.android.tiku.ui.dralelor.mymock.model.MyMockModel;

import java.util.List;

public class MyMockListFragment extends BasePageDataFragment<MockSubjectListDataBean, ListItemModel> {

    public static MyMockListFragment newInstance() {
        return new MyMockListFragment();
    }

    @Override
    protected void addDataToAdapter(List<MockSubjectListDataBean> data) {
        // Keeps the order of the received list, adding one model per bean.
        for (MockSubjectListDataBean mockInfo : data) {
            MyMockModel model = new MyMockModel(mockInfo);
            mAdapter.addData(model);
        }
    }

    @Override
    protected String getEmptyDataTips() {
        // Empty-state text, meaning "You haven't joined any mock exams yet, go join one".
        return "暂无参加的模考哦，快去参加吧";
    }

    @Override
    protected int getEmptyResourceId() {
        return R.mipmap.icon_empty_my_things;
    }

    @Override
    protected AbstractBaseRecycleViewAdapter<ListItemModel> getListAdapter() {
        return new MyMockListAdapter(getActivity());
    }

    @Override
    protected ListPresenter getPresenter() {
        // The id is stored as a string and must be parsed before the presenter can use it.
        String myMockId = SpStorage.getInstance().getMyMockId(getActivity());
        int mockId;
        try {
            mockId = Integer.parseInt(myMockId);
        } catch (Exception e) {
            e.printStackTrace();
            mockId = 0;
        }
        return new MyMockPresenter(mockId);
    }
}
