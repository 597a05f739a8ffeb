/*
 * Turns question data into iText layout paragraphs. The constructor sets the document's font and
 * base size once. Callers then add titles and call writeQuestion or writeAnswer for each question
 * with a zero-based index, calling endItem between items. HTML in stems, topics, options, answers
 * and analyses is flattened to trimmed plain text before it is added. Everything goes into the
 * single Document passed in, which this class neither opens nor closes.
 */
package com.lorlanex.android.tiku.print.pdf;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.BaseOption;
import com.lorlanex.android.tiku.question.model.BaseTopic;
import com.lorlanex.android.tiku.question.model.Question;
import com.tanodxyz.itext722g.kernel.font.PdfFont;
import com.tanodxyz.itext722g.kernel.font.PdfFontFactory;
import com.tanodxyz.itext722g.layout.Document;
import com.tanodxyz.itext722g.layout.element.Paragraph;
import com.yy.android.educommon.log.Logger;

import java.io.File;
import java.util.List;

/**
 * Writes the printed wrong questions into the layout document: each question with its topics and
 * options, and in the answers section each question's answers and analyses. fontPath names the
 * font file for Chinese text; when it can't be read the document keeps its default font.
 */
public class PdfContentWriter {

    /**
     * Point size for body text; addTitle sets its own size on each title paragraph.
     */
    private static final float TEXT_SIZE = 11;

    private final Document document;

    public PdfContentWriter(Context context, Document document, String fontPath) {
        this.document = document;
        PdfFont font = loadFont(fontPath);
        if (font != null) {
            // Set on the document as a whole, so later paragraphs inherit it; when loadFont
            // returns null, the document keeps its default font.
            document.setFont(font);
        }
        document.setFontSize(TEXT_SIZE);
    }

    private static PdfFont loadFont(String fontPath) {
        // An empty path, a missing file or a directory returns null before iText is called, so
        // these cases raise no exception.
        if (TextUtils.isEmpty(fontPath) || !new File(fontPath).isFile()) {
            return null;
        }
        try {
            // Identity-H is iText's horizontal Unicode encoding for multi-byte fonts, and
            // PREFER_EMBEDDED embeds the font in the PDF when the font allows it.
            return PdfFontFactory.createFont(fontPath, "Identity-H", PdfFontFactory.EmbeddingStrategy.PREFER_EMBEDDED);
        } catch (Exception e) {
            Logger.error("PdfContentWriter", e);
            return null;
        }
    }

    public void addTitle(String title, float fontSize, boolean bold) {
        // Margins of 12 above and 8 below set titles apart from the questions around them.
        Paragraph paragraph = new Paragraph(title).setFontSize(fontSize).setMarginTop(12).setMarginBottom(8);
        if (bold) {
            paragraph.setBold();
        }
        document.add(paragraph);
    }

    /** The question's stem numbered from index + 1, then each topic's text and options. */
    public void writeQuestion(Context context, QuestionWrapper wrapper, int index) {
        Question question = wrapper.question;
        if (question == null) {
            return;
        }
        // For example, index 0 with the stem "<p>What is x?</p>" is written as "1. What is x?".
        document.add(new Paragraph((index + 1) + ". " + plainText(question.getSafeContent())));
        List<BaseTopic> topics = question.getTopics();
        // A question without topics still gets its numbered stem.
        if (topics == null) {
            return;
        }
        for (BaseTopic topic : topics) {
            String topicText = plainText(topic.getSafeContent());
            // A topic whose text is empty after the HTML is stripped gets no paragraph, but its
            // options are still written.
            if (!TextUtils.isEmpty(topicText)) {
                document.add(new Paragraph(topicText).setMarginLeft(12));
            }
            List<BaseOption> options = topic.getOptionList();
            if (options == null) {
                continue;
            }
            for (BaseOption option : options) {
                // Options are indented 24, twice the topic indent, so they read as nested under
                // their topic.
                document.add(new Paragraph(option.getSeq() + ". " + plainText(option.getContent())).setMarginLeft(24));
            }
        }
    }

    /** The answer and analysis of each topic of the question numbered index + 1. */
    public void writeAnswer(Context context, QuestionWrapper wrapper, int index) {
        Question question = wrapper.question;
        if (question == null) {
            return;
        }
        // Only the number is written here; passing the same index as writeQuestion makes each
        // answer match its question's number.
        document.add(new Paragraph((index + 1) + "."));
        List<BaseTopic> topics = question.getTopics();
        if (topics == null) {
            return;
        }
        for (BaseTopic topic : topics) {
            // The answer line is written even when the answer is empty, while the analysis line
            // appears only when there is text.
            document.add(new Paragraph("答案：" + plainText(topic.getAnswerOption())).setMarginLeft(12));
            String analysis = plainText(topic.getAnalysisText());
            if (!TextUtils.isEmpty(analysis)) {
                document.add(new Paragraph("解析：" + analysis).setMarginLeft(12));
            }
        }
    }

    /** Space between two questions. */
    public void endItem() {
        // An empty paragraph with a bottom margin adds the gap.
        document.add(new Paragraph("").setMarginBottom(8));
    }

    private static String plainText(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Html.fromHtml drops the tags and decodes entities, and trim removes the leading and
        // trailing whitespace that block tags leave behind.
        return Html.fromHtml(html).toString().trim();
    }
}
