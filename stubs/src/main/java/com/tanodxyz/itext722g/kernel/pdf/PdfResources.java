/* Stand-in for the iText port's PdfResources: a page's resources (OpenPDF keeps them itself). */
package com.tanodxyz.itext722g.kernel.pdf;

public class PdfResources {
}
