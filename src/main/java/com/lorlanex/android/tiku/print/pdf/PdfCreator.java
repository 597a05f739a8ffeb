/*
 * Builds an encrypted, watermarked A4 PDF from a question list off the main thread, and reports
 * progress, failure and completion to a PdfCreateListener on the main thread. createPdfAsync wraps
 * createPdf in an Observable on the io scheduler. createPdf calls createDocument to open the
 * writer, then writes every question and after that every answer through a PdfContentWriter. It
 * emits a progress value from 0 to 100 after each item. The document, pdfDocument and
 * contentWriter fields are shared by these steps and are replaced on each run, while
 * WatermarkImageEventHandler stamps each page as it ends.
 */
package com.lorlanex.android.tiku.print.pdf;

import android.content.Context;

import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.print.pdf.download.PdfCreateListener;
import com.tanodxyz.itext722g.kernel.events.PdfDocumentEvent;
import com.tanodxyz.itext722g.kernel.geom.PageSize;
import com.tanodxyz.itext722g.kernel.pdf.PdfDocument;
import com.tanodxyz.itext722g.kernel.pdf.PdfDocumentInfo;
import com.tanodxyz.itext722g.kernel.pdf.PdfWriter;
import com.tanodxyz.itext722g.kernel.pdf.WriterProperties;
import com.tanodxyz.itext722g.layout.Document;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import com.zaltenex.newclass.utils.FileUtils2;

import java.io.FileNotFoundException;
import java.util.List;

public class PdfCreator {


    /**
     * Receives every progress, error and completion call from the main-thread observer in
     * createPdfAsync, so it must not be null.
     */
    private PdfCreateListener callback;
    private Document document;
    private PdfDocument pdfDocument;
    private PdfContentWriter contentWriter;

    public PdfCreator(PdfCreateListener callback) {
        this.callback = callback;
    }


    /**
     * Nothing runs until the final subscribe; the work then runs on an io thread while the three
     * handlers run on the main thread. Completion passes filePath on, so the listener gets the
     * same path that was written.
     */
    public void createPdfAsync(final Context appContext, final String pdfName, final String filePath, final List<QuestionWrapper> list, final String channelInfo) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                createPdf(filePath, appContext, pdfName, channelInfo, list, emitter);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onProgressUpdate, this::onError, () -> onComplete(filePath));
    }

    private void createPdf(String filePath,
                           Context appContext,
                           String pdfName,
                           String channelInfo,
                           List<QuestionWrapper> list,
                           ObservableEmitter<Integer> emitter) throws Exception{

            try {
                // Makes sure the target file exists before createDocument opens it for writing.
                if (!FileUtils2.exists(filePath)) {
                    FileUtils2.createFile(filePath, 1);
                }
                document = createDocument(appContext, pdfName, filePath);
                contentWriter = new PdfContentWriter(appContext, document, channelInfo);
                // Each question counts twice, once in the question pass and once in the answer
                // pass, so unit is 100 / (2 * total). With 3 questions unit is about 16.67 and the
                // rounded emissions are 17, 33, 50, 67, 83 and 100. With an empty list unit
                // becomes infinite, but neither loop runs, so no progress is emitted.
                int total = list.size();
                // 总进度100
                float unit = 100 / (total * 2f);

                float nowProgress = 0;
                for (int i = 0; i < total; i++) {
                    // Stops writing once the subscriber has disposed; the finally block still
                    // closes the document.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    QuestionWrapper question = list.get(i);
                    // endItem follows every item in both passes, closing it off before the next
                    // index is written.
                    contentWriter.writeQuestion(appContext, question, i);
                    contentWriter.endItem();

                    nowProgress += unit;
                    // Caps the float sum, since repeated addition of unit can drift a little above
                    // 100 on the last item.
                    if(nowProgress>100){
                        nowProgress=100;
                    }

                    emitter.onNext(Math.round(nowProgress));
                }

                // The answer section follows all questions, under a single title added once here.
                contentWriter.addTitle("答案解析", 16, true);

                for (int i = 0; i < total; i++) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    QuestionWrapper question = list.get(i);
                    // Answers use the same list order and indexes as the question pass, so answer
                    // i matches question i.
                    contentWriter.writeAnswer(appContext, question, i);
                    contentWriter.endItem();

                    nowProgress += unit;
                    if(nowProgress>100){
                        nowProgress=100;
                    }
                    emitter.onNext(Math.round(nowProgress));
                }

            } catch (Exception e) {
                // A failure while opening or writing goes to onError on the main thread, which
                // logs it and tells the listener.
                emitter.onError(e);
            } finally {
                // Closing the layout document writes out the PDF on every path, including an early
                // return after disposal and a failure.
                if (document != null) {
                    document.close();
                }
                emitter.onComplete();
            }
    }

    /**
     * createPdf emits Integers, so the cast unboxes the rounded percentage.
     */
    private void onProgressUpdate(Object o) throws Exception{
        callback.onProgressUpdate((int)o);
    }

    private void onError(Throwable error) throws Exception{
        Logger.error("createPdf",error);
        callback.onError(error);
    }

    private void onComplete(String filePath) throws Exception{
        callback.onComplete(filePath);
    }


    /**
     * Sets both the pdfDocument and document fields; createPdf then writes into document and
     * closes it.
     */
    public Document createDocument(Context context, String pdfName, String filePath) throws FileNotFoundException {
        WriterProperties writerProperties = new WriterProperties();
        // 仅允许打印，AES-128 加密且不加密元数据
        int permissions = 2052;
        writerProperties.setStandardEncryption(null, "owner-password-placeholder".getBytes(),permissions, 10);

        // Throws FileNotFoundException when filePath cannot be opened for writing.
        PdfWriter pdfWriter = new PdfWriter(filePath,writerProperties);
        pdfDocument = new PdfDocument(pdfWriter);

        PdfDocumentInfo info = pdfDocument.getDocumentInfo();
        info.setTitle(pdfName);
        info.setAuthor("ExampleEdu");
        // The creator entry holds the creation time formatted by TimeUtils.DATE_FORMAT, not an
        // application name.
        info.setCreator(TimeUtils.DATE_FORMAT.format(System.currentTimeMillis()));
        document = new Document(pdfDocument, PageSize.A4);
        // Registered before any content is added, so each page gets the watermark when it ends,
        // including the last page ended by document.close.
        pdfDocument.addEventHandler(PdfDocumentEvent.END_PAGE, new WatermarkImageEventHandler(context));
        Logger.info("createPdf", "create pdfDocument");
        return document;
    }

}
