/*
 * Displays a local PDF in a horizontally paged viewer and lets the user share it. start packs the
 * title, path, display name and share flag into extras that onCreate reads back. onCreate loads
 * the file through loadPdf and wires both the title bar's right button and the share button to
 * launchShare. onPageChanged keeps currentPage up to date so loadPdf can open at that page.
 * launchShare opens a chooser limited to two named share activities; on any failure other than a
 * missing activity, it falls back to shareToTencentApps, which sends a raw file URI instead.
 */
package com.lorlanex.android.tiku.print;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.android.tiku.fireman.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ToastUtils;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.shockwave.pdfium.PdfDocument;
import com.yy.android.educommon.log.Logger;
import paths.PathUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PrintQuestionPdfViewActivity extends AppBaseActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageErrorListener {

    private TitleBar titleBar;

    /**
     * Zero-based page last reported by onPageChanged; loadPdf passes it as the default page, so it
     * is 0 on the first load.
     */
    private int currentPage;
    private PDFView pdfView;

    private String filePath;

    private String fileName;

    /**
     * Set from the extra_can_share extra; false hides share_layout, but the title bar's right
     * button is bound either way.
     */
    private boolean canShare;

    private String title;

    /**
     * The extra keys written here must match the ones onCreate reads. A non-Activity context has
     * no task to start into, so FLAG_ACTIVITY_NEW_TASK is added for it.
     */
    public static void start(Context context, String title, String filePath, String fileName, boolean canShare) {
        Intent intent = new Intent(context, PrintQuestionPdfViewActivity.class);
        intent.putExtra("extra_file_path", filePath);
        intent.putExtra("extra_file_name", fileName);
        intent.putExtra("extra_can_share", canShare);
        intent.putExtra("title", title);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Posts the show or hide onto the title bar 500 ms later; callers read its visibility at tap
     * time, so taps within that delay act on the old state.
     */
    private void setToolbarVisibleDelayed(final boolean visible) {
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }, 500);
    }

    /**
     * Splits the screen width into three zones using integer division. With a width of 1080,
     * 1080/2 - 1080/6 = 360 and 1080/2 + 1080/6 = 720. A raw x of 360 or less jumps back a page
     * and 720 or more jumps forward; both hide a visible title bar, and anything in between
     * toggles the bar. Only ACTION_DOWN events act, and returning false leaves the tap unconsumed.
     */
    private OnTapListener tapListener = new OnTapListener() {
        @Override
        public boolean onTap(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                int windowWidth = DensityUtils.getScreenWidth(getApplicationContext());
                if (e.getRawX() <= windowWidth / 2 - windowWidth / 6) {
                    pdfView.jumpTo(pdfView.getCurrentPage() - 1, true);
                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setToolbarVisibleDelayed(false);
                    }
                } else if (e.getRawX() >= windowWidth / 2 + windowWidth / 6) {
                    pdfView.jumpTo(pdfView.getCurrentPage() + 1, true);
                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setToolbarVisibleDelayed(false);
                    }
                } else {
                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setToolbarVisibleDelayed(false);
                    } else {
                        setToolbarVisibleDelayed(true);
                    }
                }
            }
            return false;
        }
    };

    /**
     * Builds a chooser whose only targets are the two named share activities found in packages
     * whose lowercased name contains the matched substring. Each target gets its own copy of the
     * intent from createShareIntent; the first becomes the chooser's base intent and the rest go
     * in EXTRA_INITIAL_INTENTS.
     */
    private Intent createShareChooser(String filePath, boolean canShare) {
        Intent shareIntent = createShareIntent(filePath, canShare);
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);
        List<Intent> targetShareIntents = new ArrayList<>();
        for (ResolveInfo info: resInfo) {
            if (info.activityInfo.packageName.toLowerCase().contains("tencent")) {
                if ("com.tencent.mm.ui.tools.ShareImgUI".equals(info.activityInfo.name)
                        || "com.tencent.mobileqq.activity.JumpActivity".equals(info.activityInfo.name)) {
                    Intent target = createShareIntent(filePath, canShare);
                    target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    targetShareIntents.add(target);
                }
            }
        }
        // With no matching activity the list is empty and remove(0) throws
        // IndexOutOfBoundsException, which launchShare catches in order to fall back to
        // shareToTencentApps.
        Intent chooser = Intent.createChooser(targetShareIntents.remove(0), "分享文件至");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));

        return chooser;
    }

    private void loadPdf(String filePath) {
        if (filePath.startsWith("file://")) {
            Uri uri = Uri.parse(filePath);
            filePath = uri.getPath();
        }

        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showToast(getApplicationContext(), "pdf文件不存在，读取失败！");
            return;
        }
        // Set up for horizontal swiping with page snapping, fitting on both axes and no spacing;
        // this activity receives the page-change, load and page-error events, and tapListener
        // handles taps.
        pdfView.fromFile(file)
                .defaultPage(currentPage)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0) // in dp
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .pageSnap(true)
                .swipeHorizontal(true)
                .onTap(tapListener)
                .load();
    }

    private void shareToTencentApps(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast(getApplicationContext(), "文件路径异常！");
            return;
        }

        File file = new File(filePath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                Logger.error("file provider error", e);
            }
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setDataAndType(uri, "application/pdf");

        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
        List<Intent> targetShareIntents = new ArrayList<>();
        for (ResolveInfo info: resInfo) {
            if (info.activityInfo.packageName.toLowerCase().contains("tencent")) {
                if ("com.tencent.mm.ui.tools.ShareImgUI".equals(info.activityInfo.name)
                        || "com.tencent.mobileqq.activity.JumpActivity".equals(info.activityInfo.name)) {
                    Intent target = new Intent(Intent.ACTION_SEND);
                    target.putExtra(Intent.EXTRA_STREAM, uri);
                    target.setDataAndType(uri, "application/pdf");
                    target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    targetShareIntents.add(target);
                }
            }
        }
        if (targetShareIntents.size() > 0) {
            Intent chooser = Intent.createChooser(targetShareIntents.remove(0), "分享文件至");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
            startActivity(chooser);
        } else {
            ToastUtils.showToast(getApplicationContext(), "目前尚未安装QQ与微信，暂不支持其他应用分享！");
        }
    }

    private Intent createShareIntent(String filePath, boolean canShare) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (canShare) {
            // on android >= N
            Uri contentUri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    getApplicationContext().getPackageName() + ".provider",
                    new File(Uri.decode(filePath)));

            intent.setDataAndType(contentUri, "application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // on android < N
            Uri uri = Uri.fromFile(new File(filePath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setDataAndType(uri, "application/pdf");
        }
        return intent;
    }

    /**
     * Captures the path as passed, so later changes to the filePath field don't affect the
     * right-button share.
     */
    private void bindRightClickShare(final String filePath){
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                launchShare(filePath);
            }
        });
    }

    private void launchShare(String filePath) {
        if (filePath != null && filePath.startsWith("file://")) {
            filePath = Uri.parse(filePath).getPath();
        }
        try {
            startActivity(createShareChooser(filePath, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N));
        } catch (ActivityNotFoundException ex) {
            ToastUtils.showToast(getApplication(), ex.toString());
        } catch (Exception e) {
            Logger.error(this, e);
            shareToTencentApps(filePath);
        }

        File pdfFile = new File(filePath);
        if (pdfFile.exists()){
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();

        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_question_activity_pdf_view);

        titleBar = findViewById(com.beizi.fusion.R.id.title_bar);
        pdfView = findViewById(R.id.pdfView);

        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

        filePath = getIntent().getStringExtra("extra_file_path");
        fileName = getIntent().getStringExtra("extra_file_name");
        canShare = getIntent().getBooleanExtra("extra_can_share", false);
        if (!canShare) {
            findViewById(R.id.share_layout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(filePath)) {
            loadPdf(filePath);
        } else {
            ToastUtils.showToast(getApplicationContext(), "pdf文件路径异常！");
        }

        bindRightClickShare(filePath);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchShare(filePath);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the viewed file's path to PathUtils.cleanUp when the screen is torn down, after
        // the base class's onDestroy.
        PathUtils.cleanUp(filePath);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps currentPage current so that a later loadPdf reopens at the page being read.
        currentPage = page;
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Reports any page that fails to render with one generic toast; the page number and the
        // cause are not shown.
        ToastUtils.showToast(getApplicationContext(), "pdf文件解析失败！");
    }

    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
}
