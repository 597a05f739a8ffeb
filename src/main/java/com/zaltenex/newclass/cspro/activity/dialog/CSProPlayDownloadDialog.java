/*
 * Hosts CSProMaterialDownloadFragment in a dialog window. In full screen the window sits on the
 * right at full height; otherwise it sits at the bottom at full width and maxHeight. The setters
 * supply the values from which getNodeTasks, getDownloadParam and getBizSign derive their answers,
 * using type, stage, chapterId and the video list. Only isFullScreen and maxHeight are written to
 * the saved state and read back in onCreate.
 */
package com.zaltenex.newclass.cspro.activity.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.tiku.fireman.R;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.video.download.CSProMaterialDownloadFragment;
import com.zaltenex.newclass.cspro.video.download.presenter.CSProPlayDownloadContract;

import java.util.ArrayList;
import java.util.List;

import node.CSProBaseNodeTask;

/**
 * The download panel of the CSPro play page: the material files of the lessons in the list it is
 * given, narrowed to one stage (type 1) or one chapter (type 2). Below the player in portrait, on
 * the right in full screen.
 */
public class CSProPlayDownloadDialog extends DialogFragment {

    private boolean isFullScreen;
    private int maxHeight;
    private int goodsId;
    private int pathSource;
    private long productId;
    private String sourceName;
    private int categoryId;
    private int type;
    private int stage;
    private long chapterId;
    private List<CSProBaseNodeTask> videoList;

    /**
     * The no-argument constructor is the one the system uses when it recreates the fragment; the
     * two flags then come from the saved state in onCreate.
     */
    public CSProPlayDownloadDialog() {
    }

    public CSProPlayDownloadDialog(boolean isFullScreen, int maxHeight) {
        this.isFullScreen = isFullScreen;
        this.maxHeight = maxHeight;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the default, so a state without the key keeps what the
            // constructor set.
            isFullScreen = savedInstanceState.getBoolean("isFullScreen", isFullScreen);
            maxHeight = savedInstanceState.getInt("maxHeight", maxHeight);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFullScreen", isFullScreen);
        outState.putInt("maxHeight", maxHeight);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cspro_play_download, container, false);
        view.findViewById(R.id.iv_download_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child is added only when the container is empty, so a view recreated with the child
        // fragment already restored does not get a second one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_download_content) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_download_content, CSProMaterialDownloadFragment.newInstance(isFullScreen))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // Without a dialog window there is nothing to size, so the defaults stay.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (isFullScreen) {
            params.gravity = Gravity.END;
            // Width is not forced here, so the window keeps the width it already had.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A maxHeight of 0 or less means no cap, and the window wraps its content.
            params.height = maxHeight > 0 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
    }

    /** The lessons whose files are listed: those of the chosen stage or chapter, else all. */
    public List<CSProBaseNodeTask> getNodeTasks() {
        List<CSProBaseNodeTask> nodeTasks = new ArrayList<>();
        // Before setVideoList is called, the result is an empty list.
        if (videoList == null) {
            return nodeTasks;
        }
        for (CSProBaseNodeTask nodeTask : videoList) {
            CSProStudyPlanDetailRes.StudyPlanDetail detail = nodeTask.getStudyPlanDetail();
            // With type 1 and stage 3, only lessons whose detail has stage 3 pass. With type 2 and
            // chapterId 12, only chapter 12 passes, and any other type keeps all. A lesson without
            // a detail is dropped whenever a filter is active.
            if (type == 1 && (detail == null || detail.getStage() != stage)) {
                continue;
            }
            if (type == 2 && (detail == null || detail.getChapterId() != chapterId)) {
                continue;
            }
            nodeTasks.add(nodeTask);
        }
        return nodeTasks;
    }

    @Nullable
    public CSProPlayDownloadContract.CSProDownloadParam getDownloadParam() {
        // Fields not set through the setters arrive as 0 or null.
        return new CSProPlayDownloadContract.CSProDownloadParam(goodsId, categoryId, productId, pathSource, sourceName);
    }

    /** Which part of the path the list is for: "stage_3", "chapter_12", or "all". */
    public String getBizSign() {
        // Follows the same type rule as getNodeTasks. Type 1 with stage 3 gives "stage_3", and any
        // other type gives "all" even if stage or chapterId is set.
        if (type == 1) {
            return "stage_" + stage;
        }
        if (type == 2) {
            return "chapter_" + chapterId;
        }
        return "all";
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setVideoList(List<CSProBaseNodeTask> videoList) {
        this.videoList = videoList;
    }
}
