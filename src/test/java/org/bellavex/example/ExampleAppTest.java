/*
 * Drives the example web app over HTTP with JUnit, one test per job. A server is started once on a
 * free port and shared by every test, and each test builds its PDFs with the pdf helper. Uploads
 * go through post and upload, which return the app's "id pages" answer, and later requests through
 * get and read use that id. The session test also carries the cookie from its upload into later
 * requests.
 */
package org.bellavex.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.bellavex.document.PDFDocument;
import org.bellavex.document.hash.strategy.DocumentHashingStrategyDelegate;
import org.bellavex.document.hash.strategy.LRUBasedDocumentHashingStrategy;
import org.bellavex.io.ContentTypeResolver;
import org.bellavex.utils.Constants.PDFFetchingStrategy;
import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job over HTTP through the example web app, with PDFs made here: page i is filled black when
 * i is odd and left white otherwise.
 */
public class ExampleAppTest {

    /**
     * 842 by 595 points: wider than tall, so pages made with it are landscape.
     */
    private static final PDRectangle LANDSCAPE_A4 = new PDRectangle(842, 595);
    private static Server server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets Jetty bind any free port; the bound port is then read back from the first
        // connector to build base.
        server = ExampleApp.start(0);
        base = "http://127.0.0.1:" + ((NetworkConnector) server.getConnectors()[0]).getLocalPort() + "/app";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void opensAPdfLargerThanTheRequestBuffer() throws Exception {
        // A 2000-page PDF makes a large upload body; the answer is split on the space into id and
        // page count.
        String[] answer = upload(pdf(PDPage.PAGE_SIZE_LETTER, 2000), "").split(" ");
        // The id the default strategy hands back is expected to be 36 characters long.
        assertEquals(36, answer[0].length());
        assertEquals("2000", answer[1]);
    }

    /**
     * Rendering can be slow, so the test fails if it runs longer than 60 seconds.
     */
    @Test(timeout = 60000)
    public void showsTheAskedPageAsAJpegOfTheAskedSize() throws Exception {
        String id = upload(pdf(PDPage.PAGE_SIZE_LETTER, 3), "").split(" ")[0];
        HttpURLConnection page = get("/pdf/page/show?id=" + id + "&page=1&size=small", null);
        assertEquals("image/jpeg", page.getContentType());
        BufferedImage image = ImageIO.read(page.getInputStream());
        assertEquals(392, image.getWidth());
        assertEquals(554, image.getHeight());
        // Page 1 is odd, so the pdf helper filled it black; a centre pixel whose low (blue) byte
        // is under 64 is dark enough to count.
        assertTrue("page 1 is black", (image.getRGB(196, 277) & 0xff) < 64);

        assertSize(853, 1207, "/pdf/page/show?id=" + upload(pdf(LANDSCAPE_A4, 1), "").split(" ")[0]
                + "&page=0&size=large");
        // With no size parameter, and with an unknown one on the next line, the page is expected
        // at the same 617 by 873.
        assertSize(617, 873, "/pdf/page/show?id=" + id + "&page=0");
        assertSize(617, 873, "/pdf/page/show?id=" + id + "&page=0&size=undefined");
    }

    @Test
    public void closesTheDocumentsItLoads() throws Exception {
        final List<String> warnings = new ArrayList<String>();
        // Any message this PDFBox logger records while the collector and finalizers run counts as
        // a failure.
        Logger cosDocument = Logger.getLogger("org.apache.pdfbox.cos.COSDocument");
        Handler handler = new Handler() {
            public void publish(LogRecord record) { warnings.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        };
        cosDocument.addHandler(handler);
        String id = upload(pdf(PDPage.PAGE_SIZE_LETTER, 1), "").split(" ")[0];
        read(get("/pdf/page/show?id=" + id + "&page=0&size=small", null));
        // Three rounds of collection and finalization give objects left over from the request a
        // chance to be finalized before the handler is removed.
        for (int i = 0; i < 3; i++) {
            System.gc();
            System.runFinalization();
        }
        cosDocument.removeHandler(handler);
        assertEquals(new ArrayList<String>(), warnings);
    }

    @Test
    public void pageRequestsThatCannotBeAnsweredWriteNothing() throws Exception {
        String id = upload(pdf(PDPage.PAGE_SIZE_LETTER, 1), "").split(" ")[0];
        // A missing page, a page that is not a number, and an unknown id are each expected to give
        // an empty body.
        assertEquals(0, read(get("/pdf/page/show?id=" + id, null)).length);
        assertEquals(0, read(get("/pdf/page/show?id=" + id + "&page=first", null)).length);
        assertEquals(0, read(get("/pdf/page/show?id=unknown&page=0", null)).length);
    }

    @Test
    public void downloadsTheOriginalBytes() throws Exception {
        byte[] pdf = pdf(PDPage.PAGE_SIZE_LETTER, 3);
        HttpURLConnection download = get("/pdf/download/document?id=" + upload(pdf, "").split(" ")[0], null);
        assertEquals("application/pdf", download.getContentType());
        // The length header must match the bytes, and the body must equal them byte for byte.
        assertEquals(pdf.length, download.getContentLength());
        assertArrayEquals(pdf, read(download));
    }

    @Test
    public void servesStaticFilesFromMetaInf() throws Exception {
        HttpURLConnection css = get("/pdf/static/css/a.css", null);
        // The css file comes back labelled text/plain; a missing file gives an empty body.
        assertEquals("text/plain", css.getContentType());
        assertTrue(new String(read(css), "UTF-8").contains("body { margin: 0; }"));
        assertEquals(0, read(get("/pdf/static/css/missing.css", null)).length);
        assertEquals("image/png", new ContentTypeResolver("/META-INF/img/a.png").getType());
    }

    @Test
    public void keepsSessionDocumentsInThatSession() throws Exception {
        byte[] pdf = pdf(PDPage.PAGE_SIZE_LETTER, 2);
        HttpURLConnection post = post(pdf, "?strategy=session");
        String id = new String(read(post), "UTF-8").split(" ")[0];
        // Only the part before the first ";" (the cookie's name and value) is sent back in later
        // Cookie headers.
        String cookie = post.getHeaderField("Set-Cookie").split(";")[0];
        String page = "/pdf/page/show?id=" + id + "&page=1&size=small&strategy=session";
        String download = "/pdf/download/document?id=" + id + "&strategy=session";

        assertEquals("image/jpeg", get(page, cookie).getContentType());
        assertArrayEquals(pdf, read(get(download, cookie)));
        // Without the session cookie, the page gives an empty body and the download does not
        // return the uploaded bytes.
        assertEquals(0, read(get(page, null)).length);
        assertFalse(Arrays.equals(pdf, read(get(download, null))));
    }

    @Test
    public void delegateHashStoresWithTheNamedStrategy() throws Exception {
        // The delegate is given LRU and a null session; the id is then looked up directly in the
        // LRU strategy's shared instance.
        String id = new PDFDocument(new ByteArrayInputStream(pdf(PDPage.PAGE_SIZE_LETTER, 1)),
                new DocumentHashingStrategyDelegate(PDFFetchingStrategy.LRU, null)).getId();
        assertEquals(1, LRUBasedDocumentHashingStrategy.getInstance().unHash(id).getNumberOfPages());
    }

    @Test
    public void aUriNoProcessorTakesWritesNothing() throws Exception {
        HttpURLConnection unknown = get("/pdf/nothing/here", null);
        // A path under /pdf that matches no job still answers 200, with an empty body.
        assertEquals(200, unknown.getResponseCode());
        assertEquals(0, read(unknown).length);
    }

    private static byte[] pdf(PDRectangle size, int pages) throws Exception {
        PDDocument document = new PDDocument();
        for (int i = 0; i < pages; i++) {
            PDPage page = new PDPage(size);
            document.addPage(page);
            // Only odd page indexes are filled, so with 3 pages, page 1 is black and pages 0 and 2
            // are white.
            if (i % 2 == 1) {
                PDPageContentStream content = new PDPageContentStream(document, page);
                content.fillRect(0, 0, size.getWidth(), size.getHeight());
                content.close();
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The document is saved to memory before it is closed, since the bytes are needed after
        // close.
        document.save(out);
        document.close();
        return out.toByteArray();
    }

    private static void assertSize(int width, int height, String path) throws IOException {
        BufferedImage image = ImageIO.read(get(path, null).getInputStream());
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
    }

    private static String upload(byte[] pdf, String query) throws IOException {
        return new String(read(post(pdf, query)), "UTF-8");
    }

    private static HttpURLConnection post(byte[] pdf, String query) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/upload" + query).openConnection();
        // Turning on output makes the connection send the PDF as a POST body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/pdf");
        OutputStream out = connection.getOutputStream();
        out.write(pdf);
        out.close();
        return connection;
    }

    private static HttpURLConnection get(String path, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        return connection;
    }

    /**
     * The body of a success, or of an error page.
     */
    private static byte[] read(HttpURLConnection connection) throws IOException {
        // Answers of 400 or more carry their body in the error stream, which may be null, so the
        // loop checks for null before reading.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; in != null && (n = in.read(buffer)) >= 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
