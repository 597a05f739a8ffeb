/*
 * Displays a local PDF file full screen with horizontal page-by-page swiping, resuming at the page
 * last saved for the same file name. onCreate reads the path, name and share flag from the intent
 * built by start, then loadPdf configures the viewer. onPageChanged keeps currentPage up to date,
 * and onDestroy saves it. Taps near the screen edges turn pages, a central tap toggles the title
 * bar, and the bar also hides itself after a second. The bar's right button shares the file
 * through a chooser limited to two specific activities, and falls back to sharePdf when building
 * or starting that chooser fails.
 */
package com.lorlanex.android.tiku.ui.pdf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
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
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.shockwave.pdfium.PdfDocument;
import com.yy.android.educommon.log.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PdfViewActivity extends AppBaseActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageErrorListener {

    /**
     * Intent extra keys, written by start and read in onCreate.
     */
    private static final String EXTRA_FILE_PATH = "extra_file_path";
    private static final String EXTRA_FILE_NAME = "extra_file_name";
    private static final String EXTRA_CAN_SHARE = "extra_can_share";
    private PDFView pdfView;
    private String fileName;
    /**
     * Page index restored from storage before loading, updated on each page change, and written
     * back in onDestroy.
     */
    private int currentPage;
    private boolean canShare;
    private TitleBar titleBar;

    public static void start(Context context, String filePath, String filename, boolean canShare) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_FILE_NAME, filename);
        intent.putExtra(EXTRA_CAN_SHARE, canShare);
        context.startActivity(intent);
    }

    /**
     * The change is applied 500 ms later, so until then the tap listener's visibility checks still
     * see the old state.
     */
    private void setTitleBarVisibility(boolean show) {
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        },500);
    }
    private void initShareButton(final String filePath) {
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                try {
                    // Builds the chooser with plain file URIs. createChooserIntent throws
                    // IndexOutOfBoundsException when no matching activity is installed. When the
                    // app targets N or later, starting an intent with a file URI can also throw.
                    // Both cases land in the generic catch below.
                    Intent intent = createChooserIntent(filePath, false);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils2.showToast(getApplication(), e.toString());
                } catch (Exception e) {
                    Logger.error(this, e);
                    sharePdf(filePath);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        // Either draws content under a transparent status bar or, on M and later, resets the UI
        // flags and paints the bar black. Below M the opaque branch leaves the window unchanged.
        if (!DensityUtils.needOpaqueStatusBar(this)) {
            // 内容延伸到透明状态栏下方
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 清除系统界面标志，状态栏设为黑色
                getWindow().getDecorView().setSystemUiVisibility(0);
                getWindow().setStatusBarColor(Color.BLACK);
            }
        }
        titleBar = findViewById(R.id.title_bar);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        String filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        fileName = getIntent().getStringExtra(EXTRA_FILE_NAME);
        canShare = getIntent().getBooleanExtra(EXTRA_CAN_SHARE, false);
        if (!canShare) {
            titleBar.setRightVisibility(View.GONE);
        }
        // The saved page is keyed by file name only, so different files with the same name share
        // one saved page.
        currentPage = SpStorage.getPdfReadPage(this, fileName); // 读取上次阅读的页码
        titleBar.setTitle(fileName);
        if (!TextUtils.isEmpty(filePath)) {
            loadPdf(filePath);
        } else {
            ToastUtils2.showToast(getApplicationContext(), "pdf文件路径异常！");
        }
        // The button is set up even when the path is empty; if the fallback is reached, sharePdf
        // stops with a toast.
        initShareButton(filePath);
        // Hides the bar after one second using INVISIBLE. The tap listener treats this like GONE,
        // because it only checks for VISIBLE.
        titleBar.postDelayed(this::hideTitleBar,1000);
    }

    private void hideTitleBar(){
        titleBar.setVisibility(View.INVISIBLE);
    }

    private OnTapListener tapListener = new OnTapListener() {
        @Override
        public boolean onTap(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // Splits the screen around its centre. With a width of 1080, center is 540 and
                // offset is 180. A tap at x ≤ 360 goes back a page, x ≥ 720 goes forward, and a
                // tap in between toggles the title bar. Raw X is relative to the screen, matching
                // the screen width.
                int width = DensityUtils.getScreenWidth(getApplicationContext());
                int center = width / 2;
                int offset = width / 6;
                float x = e.getRawX();
                if (x <= center - offset) {
                    // Turning a page also hides the title bar if it is visible.
                    pdfView.jumpTo(pdfView.getCurrentPage() - 1, true);
                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setTitleBarVisibility(false);
                    }
                } else if (e.getRawX() >= center + offset) {
                    pdfView.jumpTo(pdfView.getCurrentPage() + 1, true);
                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setTitleBarVisibility(false);
                    }
                } else {
                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setTitleBarVisibility(false);
                    } else {
                        setTitleBarVisibility(true);
                    }
                }
            }
            // Returning false reports the tap as not consumed, so the viewer's own tap handling
            // still runs.
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // currentPage holds the last page reported by onPageChanged, or the restored page if none
        // was reported, for example when loading failed.
        SpStorage.savePdfReadPage(this, fileName, currentPage); // 保存当前页码
    }

    private void loadPdf(String fileUri) {
        if (fileUri.startsWith("file://")) {
            fileUri = Uri.parse(fileUri).getPath();
        }
        File file = new File(fileUri);
        // A missing file stops here with a toast, so the viewer stays empty and currentPage is
        // saved unchanged.
        if (!file.exists()) {
            ToastUtils2.showToast(getApplicationContext(), "pdf文件不存在，读取失败！");
            return;
        }
        // defaultPage opens at the restored page. Horizontal swiping with pageSnap and
        // FitPolicy.BOTH shows one whole page per screen.
        pdfView.fromFile(file)
                .defaultPage(currentPage)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0) // in dp
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .pageSnap(true) // snap pages to screen boundaries
                .swipeHorizontal(true)
                .onTap(tapListener)
                .load();
    }

    private void sharePdf(String pdfPath) {
        if (TextUtils.isEmpty(pdfPath)) {
            ToastUtils2.showToast(getApplicationContext(), "文件路径异常！");
            return;
        }
        File destination = new File(pdfPath);
        Uri uri;
        // On N and later, a FileProvider content URI is used to hand the file to other apps. The
        // authority is the package name plus .provider. A file outside the provider's configured
        // paths raises IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", destination);
            } catch (IllegalArgumentException e) {
                Logger.error("file provider error", e);
                ToastUtils2.showToast(getApplicationContext(), "文件路径异常！");
                return;
            }
        } else {
            uri = Uri.fromFile(destination);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Lists every activity that accepts this PDF send, keeping only those whose lowercased
        // package name contains the filter string and whose class is one of the two named
        // activities. Each kept activity gets its own explicit intent.
        PackageManager pManager = getPackageManager();
        List<ResolveInfo> resInfoList = pManager.queryIntentActivities(intent,
                0);
        List<Intent> targetIntents = new ArrayList<>();
        for (ResolveInfo resolveInfo : resInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().contains("tencent")) {
                if ("com.tencent.mm.ui.tools.ShareImgUI".equals(resolveInfo.activityInfo.name) || "com.tencent.mobileqq.activity.JumpActivity".equals(resolveInfo.activityInfo.name)) {
                    Intent targeted = new Intent(Intent.ACTION_SEND);
                    targeted.putExtra(Intent.EXTRA_STREAM, uri);
                    targeted.setDataAndType(uri, "application/pdf");
                    targeted.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    targeted.setClassName(resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);
                    targetIntents.add(targeted);
                }
            }
        }
        // The first target becomes the chooser's main intent and the rest are added as initial
        // intents, so removing it keeps it from appearing twice. If there are no targets, a toast
        // is shown instead.
        if (targetIntents.size() > 0) {
            Intent chooser = Intent.createChooser(targetIntents.remove(0), "分享文件至");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[]{}));
            startActivity(chooser);
        } else {
            ToastUtils2.showToast(getApplicationContext(),"目前尚未安装QQ与微信，暂不支持其他应用分享！");
        }
    }

    /**
     * Filters the same way as sharePdf but does not check for an empty list. remove(0) throws
     * IndexOutOfBoundsException when nothing matches, and the share button's catch turns that into
     * a sharePdf call.
     */
    private Intent createChooserIntent(String filePath, boolean canUseProviderUri) {
        Intent sendIntent = createSendIntent(filePath, canUseProviderUri);
        List<ResolveInfo> resInfoList =
                getPackageManager().queryIntentActivities(sendIntent, 0);
        List<Intent> targetIntents = new ArrayList<>();
        for (ResolveInfo resolveInfo : resInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().contains("tencent")) {
                if ("com.tencent.mm.ui.tools.ShareImgUI".equals(resolveInfo.activityInfo.name) || "com.tencent.mobileqq.activity.JumpActivity".equals(resolveInfo.activityInfo.name)) {
                    Intent targeted = createSendIntent(filePath, canUseProviderUri);
                    targeted.setClassName(resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);
                    targetIntents.add(targeted);
                }
            }
        }
        Intent chooser = Intent.createChooser(targetIntents.remove(0), "分享文件至");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[]{}));
        return chooser;
    }

    /**
     * With canUseProviderUri, the path is URL-decoded, wrapped in a FileProvider content URI and
     * granted read access. Otherwise a plain file URI is sent without a grant. The share button
     * passes false.
     */
    private Intent createSendIntent(String filePath, boolean canUseProviderUri) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        if (canUseProviderUri) {
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(Uri.decode(filePath)));
            sendIntent.setDataAndType(uri, "application/pdf");
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            File imageFile = new File(filePath);
            Uri uri = Uri.fromFile(imageFile);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setDataAndType(uri, "application/pdf");
        }
        return sendIntent;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Records the page so onDestroy can save it.
        currentPage = page;
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();

        List<PdfDocument.Bookmark> tableOfContents = pdfView.getTableOfContents();
        printBookmarks(tableOfContents, "-");
    }

    public void printBookmarks(List<PdfDocument.Bookmark> bookmarks, String sep) {
        for (PdfDocument.Bookmark b : bookmarks) {
            if (b.hasChildren()) {
                printBookmarks(b.getChildren(), sep + "-"); // 递归遍历子标题，每深一层多加一个 "-"
            }
        }
    }

    @Override
    public void onPageError(int page, Throwable error) {
        // Called for each page that fails to render, so several bad pages show several toasts.
        ToastUtils2.showToast(getApplicationContext(), "pdf文件解析失败！");
    }
}
