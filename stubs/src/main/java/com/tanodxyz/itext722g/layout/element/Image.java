/* Stand-in for the iText port's Image: an image laid out in a document or paragraph, scaled as asked. */
package com.tanodxyz.itext722g.layout.element;

import com.lowagie.text.Font;
import com.tanodxyz.itext722g.io.image.ImageData;
import com.tanodxyz.itext722g.layout.properties.HorizontalAlignment;
import java.io.IOException;

public class Image extends AbstractElement<Image> implements ILeafElement, IBlockElement {
    private final ImageData data;
    private Float width;
    private Float height;
    private float[] fit;
    private boolean autoScale;
    private HorizontalAlignment alignment;
    private float marginTop;
    private float marginBottom;

    public Image(ImageData data) {
        this.data = data;
    }

    public float getImageWidth() {
        return data.getWidth();
    }

    public float getImageHeight() {
        return data.getHeight();
    }

    public Image scaleToFit(float fitWidth, float fitHeight) {
        fit = new float[] {fitWidth, fitHeight};
        return this;
    }

    public Image setWidth(float width) {
        this.width = width;
        return this;
    }

    public Image setHeight(float height) {
        this.height = height;
        return this;
    }

    public Image setMarginTop(float value) {
        marginTop = value;
        return this;
    }

    public Image setMarginBottom(float value) {
        marginBottom = value;
        return this;
    }

    boolean isAutoScale() {
        return autoScale;
    }

    @Override
    public com.lowagie.text.Element toOpenPdf(Font parent) {
        try {
            com.lowagie.text.Image image = data.toOpenPdf();
            if (fit != null) image.scaleToFit(fit[0], fit[1]);
            if (width != null && height != null) image.scaleAbsolute(width, height);
            else if (width != null) image.scaleAbsolute(width, image.getScaledHeight() * width / image.getScaledWidth());
            else if (height != null) image.scaleAbsolute(image.getScaledWidth() * height / image.getScaledHeight(), height);
            if (alignment != null) {
                image.setAlignment(alignment == HorizontalAlignment.CENTER ? com.lowagie.text.Image.MIDDLE
                        : alignment == HorizontalAlignment.RIGHT ? com.lowagie.text.Image.RIGHT : com.lowagie.text.Image.LEFT);
            }
            image.setSpacingBefore(marginTop);
            image.setSpacingAfter(marginBottom);
            return image;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
