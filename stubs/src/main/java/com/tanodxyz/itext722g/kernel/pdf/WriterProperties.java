/* Stand-in for the iText port's WriterProperties: how the PDF is written; here its standard encryption. */
package com.tanodxyz.itext722g.kernel.pdf;

public class WriterProperties {
    byte[] userPassword;
    byte[] ownerPassword;
    int permissions;
    int encryptionAlgorithm = -1;

    /** Encrypts the PDF: the values are PDF's permission bits and encryption flags, as in OpenPDF's PdfWriter. */
    public WriterProperties setStandardEncryption(byte[] userPassword, byte[] ownerPassword, int permissions,
            int encryptionAlgorithm) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.permissions = permissions;
        this.encryptionAlgorithm = encryptionAlgorithm;
        return this;
    }
}
