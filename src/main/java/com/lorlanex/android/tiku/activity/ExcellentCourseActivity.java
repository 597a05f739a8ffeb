/*
 * Lists recommended video courses for the current course and opens a video detail page when one is
 * tapped. onCreate must bind views, fill the header, build the data and then attach the adapter,
 * because each step uses what the one before it set. initData looks up a comma-separated id list
 * for the current course id in video_good_id.properties. It pairs that list, position by position,
 * with courses parsed from a JSON file opened through QuestionFiles, and keeps the paired courses
 * in filteredCourses.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.adapter.ExcellentCourseAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.model.ExcellentCourse;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import question.QuestionFiles;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ExcellentCourseActivity extends AppBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private TextView titleArrowView;
	private TextView middleTitleView;
	private Button rightButton;

    private TextView courseSelectView;
	private ListView courseListView;

	/**
	 * x项定制课程
	 */
	private List<ExcellentCourse> filteredCourses;

	/**
	 * 所有课程
	 */
    private List<ExcellentCourse> allCourses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_excellent_course);
		
		View content = getWindow().getDecorView();

		bindViews(content);
		initHeader();
		initData();
		initView();
	}

	private void bindViews(View content) {
		titleArrowView = (TextView) content.findViewById(R.id.tv_arrow_title);
		middleTitleView = (TextView) content.findViewById(R.id.tv_middle_title);
		rightButton = (Button) content.findViewById(R.id.btn_title_right);
		courseSelectView = (TextView) content.findViewById(R.id.tv_course_select);
		courseListView = (ListView) content.findViewById(R.id.lv_course_list);
	}
	
	private void initHeader(){
		middleTitleView.setText("精品课程");
		titleArrowView.setOnClickListener(this);
	}
	
	private void initData() {
		String currentCourseId = SpStorage.getInstance().getCurrentCourseId(this);
		
		Properties props = PropertiesUtils.getInstance().getProperties(this, "video_good_id.properties");

		// A missing properties file, current course or mapping ends here with filteredCourses
		// still null, which initView treats as an empty list.
		if (props == null || StringUtils.isEmpty(currentCourseId))
			return;
		String courseIdProperty = props.getProperty(currentCourseId, "");
        if (StringUtils.isEmpty(courseIdProperty))
            return;
		String[] parentCourses = courseIdProperty.split(",");
		
		// A value made only of commas, such as ",,", splits into an empty array.
		if (parentCourses.length < 1)
			return;

        allCourses = loadCourses();
        filteredCourses = new ArrayList<ExcellentCourse>();
		if (allCourses == null || allCourses.size() == 0)
			return;
		int index;
        // Pairing is by index and stops at the shorter list. With ids "101,0,103" and four
        // courses, course 0 gets 101, course 1 is skipped, course 2 gets 103, and course 3 is left
        // out.
        for (index = 0; index < parentCourses.length && index < allCourses.size(); ++index) {
            String courseId = parentCourses[index];
            if (courseId.equals("0"))
                continue;

			ExcellentCourse course = allCourses.get(index);
            // This changes the course object itself, so the same instance inside allCourses
            // carries the new id too.
            course.courseId = courseId;
            filteredCourses.add(course);
		}
	}

	private void initView() {
		// When there is nothing to show, the list gets no adapter and no item click listener.
		if (filteredCourses == null || filteredCourses.size() == 0)
			return;
		ExcellentCourseAdapter adapter = new ExcellentCourseAdapter(this, filteredCourses);
		courseListView.setAdapter(adapter);
		courseListView.setOnItemClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (v.getId() == R.id.tv_arrow_title) {
			onBackPressed();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	@SensorsDataInstrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ExcellentCourse course = filteredCourses.get(position);
        // The last argument is true only when the tapped course is the first entry of allCourses.
        ActUtils.toVideoDetailAct(this, false, course.courseId, allCourses.indexOf(course) == 0);
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

    /**
     * Returns null on any exception, such as a missing file or malformed JSON, after printing the
     * stack trace. The reader is closed whether parsing succeeds or fails.
     */
    private List<ExcellentCourse> loadCourses() {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<ExcellentCourse>>() {
            }.getType();

            InputStream inputStream = QuestionFiles.open(
                    this,
                    QuestionFiles.questionDir + File.separator + QuestionFiles.questionFileName);

            InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
            try {
                List<ExcellentCourse> data = gson.fromJson(reader, type);// 读取
                return data;
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
