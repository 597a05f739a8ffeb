/* Stand-in for the iText port's ImageDataFactory: ImageData from bytes or a file. */
package com.tanodxyz.itext722g.io.image;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    public static ImageData create(byte[] bytes) {
        return new ImageData(bytes);
    }
}
