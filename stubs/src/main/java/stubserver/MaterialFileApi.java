/* Stand-in for the app's backend (part of the loopback server stand-in): a material pack's document file, as the
 * download link in the pack's document list names it (/material/<pack>-<n>.pdf). The file is a PDF of the document's
 * listed size with one page for every 100 KiB begun; the PDF viewer stand-in counts those pages. */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static stubserver.Api.fail;

final class MaterialFileApi {
    private MaterialFileApi() {
    }

    static void register() {
        StubServer.route(MaterialFileApi::document, "/material/*");
    }

    private static Object document(StubServer.Call call) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/material/(\\d+)-(\\d+)\\.pdf").matcher(call.path);
        StubData.MaterialPack pack = m.matches() ? StubServer.data().materialPacks.get(Long.parseLong(m.group(1))) : null;
        int n = pack == null ? 0 : Integer.parseInt(m.group(2));
        if (pack == null || n < 1 || n > pack.documents.size()) {
            return fail(404, "Not Found");
        }
        long size = new ArrayList<>(pack.documents.values()).get(n - 1);
        int pages = (int) Math.max(1, (size + 102399) / 102400);
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [");
        for (int i = 0; i < pages; i++) {
            pdf.append(i == 0 ? "" : " ").append(3 + i).append(" 0 R");
        }
        pdf.append("] /Count ").append(pages).append(" >> endobj\n");
        for (int i = 0; i < pages; i++) {
            pdf.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        pdf.append("trailer << /Root 1 0 R >>\n");
        byte[] head = pdf.toString().getBytes(StandardCharsets.US_ASCII);
        byte[] tail = "%%EOF\n".getBytes(StandardCharsets.US_ASCII);
        byte[] body = new byte[(int) Math.max(size, head.length + tail.length)];
        java.util.Arrays.fill(body, (byte) ' ');
        System.arraycopy(head, 0, body, 0, head.length);
        System.arraycopy(tail, 0, body, body.length - tail.length, tail.length);
        return body;
    }
}
