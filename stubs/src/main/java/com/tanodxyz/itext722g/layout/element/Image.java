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
