/*
 * Stamps a tiled, rotated, semi-transparent logo onto each PDF page as it ends. PdfCreator
 * registers this handler for END_PAGE, and handleEvent takes the document and page from the event
 * and passes them to addWatermark. addWatermark draws into a content stream placed before the
 * page's own content. The logo is decoded and scaled again for every page.
 */
package com.lorlanex.android.tiku.print.pdf;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.BitmapUtils2;
import com.tanodxyz.itext722g.io.image.ImageData;
import com.tanodxyz.itext722g.io.image.ImageDataFactory;
import com.tanodxyz.itext722g.kernel.events.Event;
import com.tanodxyz.itext722g.kernel.events.IEventHandler;
import com.tanodxyz.itext722g.kernel.events.PdfDocumentEvent;
import com.tanodxyz.itext722g.kernel.geom.AffineTransform;
import com.tanodxyz.itext722g.kernel.geom.Rectangle;
import com.tanodxyz.itext722g.kernel.pdf.PdfDocument;
import com.tanodxyz.itext722g.kernel.pdf.PdfPage;
import com.tanodxyz.itext722g.kernel.pdf.canvas.PdfCanvas;
import com.tanodxyz.itext722g.kernel.pdf.extgstate.PdfExtGState;
import com.tanodxyz.itext722g.kernel.pdf.xobject.PdfImageXObject;
import com.yy.android.educommon.log.Logger;

public class WatermarkImageEventHandler implements IEventHandler {

    /**
     * Used only to reach resources for the logo drawable on each event.
     */
    private Context context;

    public WatermarkImageEventHandler(Context context) {
        this.context = context;
    }

    /**
     * 生成图片水印事件
     */
    @Override
    public void handleEvent(Event event) {
        // The cast needs the handler to be registered only for PdfDocumentEvent types, as
        // PdfCreator does for END_PAGE.
        PdfDocumentEvent documentEvent = (PdfDocumentEvent)event;
        PdfDocument pdfDoc = documentEvent.getDocument();
        PdfPage page = documentEvent.getPage();

        Rectangle pageSize = page.getPageSize();

        addWatermark(pdfDoc, page, context);
    }

    /**
     * 给页面添加水印
     *
     * @param pdfDoc 文件
     * @param page   页面
     */
    private void addWatermark(PdfDocument pdfDoc, PdfPage page, Context context) {

        // Any failure, such as bad image data, is caught and logged, so that page is left without
        // a watermark and the PDF still goes on.
        try {

            int widthPx = 158;
            int heightPx = 33;
            int rotateAngle = 25;

            Bitmap logo = BitmapUtils2.decodeResource(context.getResources(), R.drawable.print_pdf_logo);
            Bitmap waterBitmap = BitmapUtils2.scale(logo, widthPx, heightPx);

            int waterWidth = waterBitmap.getWidth();
            int waterHeight = waterBitmap.getHeight();

            // maxY and maxX are the vertical and horizontal extents of the logo's width after a
            // 25-degree rotation, that is width·sin 25° and width·cos 25°. For a bitmap 158 pixels
            // wide they come to about 66.8 and 143.2.
            float radians = (float) Math.toRadians(rotateAngle);
            float maxY = (float) Math.sin(radians) * waterWidth;
            float maxX = (float) Math.sqrt(Math.pow(waterWidth, 2) - Math.pow(maxY, 2));

            ImageData imageData = ImageDataFactory.create(BitmapUtils2.toByteArray(waterBitmap));
            PdfImageXObject pdfImageXObject = new PdfImageXObject(imageData);
            PdfExtGState extGState = new PdfExtGState();
            extGState.setFillOpacity(0.8f);

            Rectangle pageSize = page.getPageSize();
            float width = pageSize.getWidth();
            float height = pageSize.getHeight();

            // newContentStreamBefore puts the watermark under the page's existing content, so text
            // is drawn over the logo and not hidden by it.
            PdfCanvas canvas = new PdfCanvas(page.newContentStreamBefore(), page.getResources(), pdfDoc);
            // saveState and restoreState keep the opacity and rotation from affecting anything
            // drawn after this stream.
            canvas.saveState();
            canvas.setExtGState(extGState);
            // The rotation is applied to the canvas first, so the grid positions below are in
            // rotated coordinates and the tiles run along a 25-degree slant.
            canvas.concatMatrix(AffineTransform.getRotateInstance(radians));
            // Loop counts are the page size divided by the rotated extents. On a 595 by 842 point
            // A4 page with a 158-pixel logo, i runs from 0 to 4 and j from 0 to 12, which gives 65
            // tiles.
            for (int i = 0; i < (width / maxX); i++) {
                for (int j = 0; j < (height / maxY); j++) {
                    // 横向按 1.5 倍、纵向按 3 倍间距平铺水印
                    canvas.addXObjectAt(pdfImageXObject, i * maxX * 1.5f, j * maxY * 3f);
                }
            }
            canvas.restoreState();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("", e);
        }
    }
}
