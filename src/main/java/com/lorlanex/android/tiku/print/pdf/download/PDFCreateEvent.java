/*
 * Carries one PDF-related status update: a status code from PdfStatus, a progress value, an
 * optional message and an optional file path, all settable. PdfStatus groups the int codes in an
 * annotation with source retention, so it marks int types only at compile time and adds nothing at
 * run time. The nested PdfStatusCompanion repeats each code as a static field read from PdfStatus,
 * and it is reached through the Companion constant.
 */
package com.lorlanex.android.tiku.print.pdf.download;

import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.annotation.AnnotationTarget;

@StabilityInferred(parameters = 0)
public final class PDFCreateEvent {

    /**
     * A new event has progress 0 and status 0, which is TYPE_NONE, until the setters run.
     */
    private int progress;
    private String message;
    private int status;
    private String filePath;

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE, ElementType.TYPE_USE})
    @kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.TYPE})
    public @interface PdfStatus {
        // New codes must take unused values. TYPE_DOWNLOAD_PROGRESS is 7, numbered after
        // TYPE_FINISH, so checks should test codes one by one and not by range.
        int TYPE_NONE = 0;
        int TYPE_DOWNLOAD_FONT = 1;
        int TYPE_DOWNLOAD_FONT_FAILED = 2;
        int TYPE_PROGRESS = 3;
        int TYPE_CREATE_FAILED = 4;
        int TYPE_CREATE_PAD_START = 5;
        int TYPE_FINISH = 6;
        int TYPE_DOWNLOAD_PROGRESS = 7;

        @NotNull
        PdfStatusCompanion Companion = PdfStatusCompanion.INSTANCE;

        final class PdfStatusCompanion {
            /**
             * Each field copies its value from PdfStatus, so the two sets stay equal as long as
             * every new code is added to both.
             */
            public static final int TYPE_NONE = PdfStatus.TYPE_NONE;
            public static final int TYPE_DOWNLOAD_FONT = PdfStatus.TYPE_DOWNLOAD_FONT;
            public static final int TYPE_DOWNLOAD_FONT_FAILED = PdfStatus.TYPE_DOWNLOAD_FONT_FAILED;
            public static final int TYPE_DOWNLOAD_PROGRESS = PdfStatus.TYPE_DOWNLOAD_PROGRESS;
            public static final int TYPE_PROGRESS = PdfStatus.TYPE_PROGRESS;
            public static final int TYPE_CREATE_FAILED = PdfStatus.TYPE_CREATE_FAILED;
            public static final int TYPE_CREATE_PAD_START = PdfStatus.TYPE_CREATE_PAD_START;
            public static final int TYPE_FINISH = PdfStatus.TYPE_FINISH;

            /**
             * The only instance, held by Companion; the private constructor keeps it the only one.
             */
            static final PdfStatusCompanion INSTANCE = new PdfStatusCompanion();

            private PdfStatusCompanion() {
            }
        }
    }

    public static final int $stable = 8;
    @Nullable
    public final String getFilePath() {
        return this.filePath;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getStatus() {
        return this.status;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setFilePath(@Nullable String filePath) {
        this.filePath = filePath;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }
}
