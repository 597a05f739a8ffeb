/*
 * A pass-through screen. start and open both put the file path and book id into the intent.
 * onCreate hands them to EBookSDKController.openBook, shows a toast if openBook returns false, and
 * then finishes itself in either case.
 */
package com.zaltenex.newclass.ebook.reading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.platform.utils.ToastUtils2;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseActivity;

/** Reads a downloaded e-book (epub) in the e-book SDK's reader; closes with a note when it can't. */
public class BookReadingActivity extends AppBaseActivity {

    private static final String EXTRA_FILE_PATH = "extra_file_path";
    private static final String EXTRA_BOOK_ID = "extra_book_id";

    public static void start(Context context, String filePath, int bookId) {
        Intent intent = new Intent(context, BookReadingActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        context.startActivity(intent);
    }

    public static void open(Context context, String filePath, int bookId) {
        start(context, filePath, bookId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        // 0 when the extra is missing. It is passed on to openBook unchanged.
        int bookId = getIntent().getIntExtra(EXTRA_BOOK_ID, 0);
        if (!EBookSDKController.getInstance().openBook(this, filePath, bookId)) {
            ToastUtils2.show(this, "暂时无法打开该电子书");
        }
        // Called whether or not the book opened, so this activity never stays on screen with
        // content of its own.
        finish();
    }
}
