package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.StorageManager;
import com.lorlanex.android.tiku.storage.bean.Area;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GreenDaoTestActivity extends FragmentActivity implements View.OnClickListener {

    private Button btnInsert;
    private Button btnSave1;
    private Button btnSave2;
    private Button btnAll;
    private Button btnLoadOne;
    private TextView tvResult;
    private Button btnDeleteAll;
    private Button btnDeleteOnly;
    int index = 0;

    List<Area> areas = new ArrayList<>();


    private void initViews(View rootView) {
        btnInsert = rootView.findViewById(R.id.btn);
        btnSave1 = rootView.findViewById(R.id.save1);
        btnSave2 = rootView.findViewById(R.id.save2);
        btnAll = rootView.findViewById(R.id.all);
        btnLoadOne = rootView.findViewById(R.id.loadOne);
        tvResult = rootView.findViewById(R.id.result);
        btnDeleteAll = rootView.findViewById(R.id.deteleAll);
        btnDeleteOnly = rootView.findViewById(R.id.deteleOnly);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deteleAll:
                StorageManager.getInstance().deleteAll();
                break;
            case R.id.deteleOnly:
                StorageManager.getInstance().loadAll();
                break;
            case R.id.btn:
                Area area = new Area();
                area.setId(1);
                area.setName("edu_name111");
                area.setParent_id(3);
                area.setParent_name("parent_name11");
                area.setCreate_time(new Date());

                StorageManager.getInstance().save(area);
                break;
            case R.id.save2:
                StorageManager.getInstance().saveAll(areas);
                break;
            case R.id.save1:
                StorageManager.getInstance().save(areas.get(index));
                break;
            case R.id.all: {
                List<Area> areas1 = StorageManager.getInstance().loadAll();
                Log.e("good", "------------>>>" + areas1.size());
                StringBuffer buffer = new StringBuffer();
                for (Area a : areas1) {
                    Log.e("good", "-------------" + a.getName() + "---" + a.getParent_name() + "----" + a.getParent_id());
                    buffer.append("id---");
                    buffer.append("name---" + a.getName());
                    buffer.append("ParentName---" + a.getParent_name());
                    buffer.append("ParentId---" + a.getParent_id());
                    buffer.append("\r\n");
                }

                tvResult.setText(buffer.toString());
            }
            break;
            case R.id.loadOne: {
                List<Area> areas1 = StorageManager.getInstance().queryRaw("where parent_id = ?", "4");
                Log.e("good", "------------>>>" + areas1.size());
                for (Area a : areas1) {
                    Log.e("good", "-------------" + a.getName() + "---" + a.getParent_name());
                }
            }
            break;
            default: {
                IllegalStateException exception = new IllegalStateException("Unexpected value: " + view.getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                throw exception;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_green_dao);
        initViews(getWindow().getDecorView());

        btnInsert.setOnClickListener(this);
        btnSave1.setOnClickListener(this);
        btnSave2.setOnClickListener(this);
        btnAll.setOnClickListener(this);
        btnDeleteAll.setOnClickListener(this);
        btnDeleteOnly.setOnClickListener(this);
        btnLoadOne.setOnClickListener(this);

        for (int i = 0; i < 4; i++) {
            Area area = new Area();
            area.setId(i);
            area.setName("edu_name");
            area.setParent_id(i);
            area.setId(i);
            area.setName("edu_name");
            area.setParent_id(i);
            area.setParent_name("parent_name");
            area.setCreate_time(new Date());
            areas.add(area);
        }


    }
}
