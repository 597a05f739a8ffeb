package com.zaltenex.newclass.ui.pdfview;

import android.content.Context;
import android.content.Intent;

/**
 * The PDF reader of the study centre's downloaded materials: the app's PDF screen opened on the
 * file. A file only its buyer may open (a private one) can't be shared from it.
 */
public class PdfViewActivity extends com.lorlanex.android.tiku.ui.pdf.PdfViewActivity {

    public static void start(Context context, String filePath, String fileName, boolean isPrivate,
                             int productId, int goodsId) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("extra_file_path", filePath);
        intent.putExtra("extra_file_name", fileName);
        intent.putExtra("extra_can_share", !isPrivate);
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_goods_id", goodsId);
        context.startActivity(intent);
    }
}
