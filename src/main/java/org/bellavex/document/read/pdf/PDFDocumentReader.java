/*
 * Keeps the whole PDF as a byte array and reparses it with PDFBox whenever needed. The constructor
 * copies the stream into memory and parses it once, only to count pages. Each page render loads a
 * fresh PDDocument from the bytes, picks the page and closes the document again. The only instance
 * state is the bytes and the page count, both serializable, as DocumentReader requires.
 */
package org.bellavex.document.read.pdf;

import static org.bellavex.utils.Constants.Resource.PDF_CONTENT_TYPE;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.bellavex.document.model.PageDetail;
import org.bellavex.document.model.ResourceDetail;
import org.bellavex.document.read.DocumentReader;
import org.bellavex.io.InputStreamToByteArrayConverter;

/**
 * 
 * A PDF document reader.
 * 
 * Please note: This implementation may take lot of time for very large PDF
 * files.
 * 
 *
 */
public class PDFDocumentReader implements DocumentReader {

	private final static Logger logger = Logger.getLogger(PDFDocumentReader.class.toString());

	private byte[] originalDocument;
	/**
	 * Stays 0 if init fails to read or parse the stream.
	 */
	private int numberOfPages = 0;

	public PDFDocumentReader(InputStream inputStream) {
		init(inputStream);
	}

	public PDFDocumentReader(byte[] bytes) {
		this(new ByteArrayInputStream(bytes));
	}

	public int getNumberOfPages() {
		return numberOfPages;
	}

	public ResourceDetail getPageAsImage(PageDetail pageDetail) {
		PDDocument pdDocument = loadDocument();
		List<PDPage> allPages = pdDocument.getDocumentCatalog().getAllPages();
		PDFPages pdfPages = new PDFPages(allPages);
		try {
			return pdfPages.getPageAsImage(pageDetail.getPageNumber(), pageDetail.getSize());
		} finally {
			try {
				pdDocument.close();
			} catch (IOException e) {
				logger.log(Level.SEVERE, e.getMessage(), e);
			}
		}

	}

	public ResourceDetail getDocumentAsResource() {
		return new ResourceDetail(originalDocument, PDF_CONTENT_TYPE);
	}

	/**
	 * A read or parse failure is only logged. The object is still built, with originalDocument
	 * possibly null and numberOfPages left at 0.
	 */
	private void init(InputStream inputStream) {
		try {
			originalDocument = new InputStreamToByteArrayConverter(inputStream).convert();
			PDDocument pdDocument = PDDocument.load(new ByteArrayInputStream(originalDocument));
			numberOfPages = pdDocument.getNumberOfPages();
			// Closed right after counting; each page render loads its own copy.
			pdDocument.close();
		} catch (IOException e) {
			logger.log(Level.SEVERE, e.getMessage(), e);
		}
	}
	
	private PDDocument loadDocument(){
		try {
			// Unlike init, a failure here is rethrown as a RuntimeException, so getPageAsImage
			// fails instead of continuing.
			return PDDocument.load(new ByteArrayInputStream(originalDocument));
		} catch (IOException e) {
			logger.log(Level.SEVERE, e.getMessage(), e);
			throw new RuntimeException(e);
		}

	}

}
