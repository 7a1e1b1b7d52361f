/*
 * Builds a PDF document's id and page count from an input stream. A PDFDocumentReader reads the
 * stream, and the hashing strategy stores that reader and returns its key as the id. Passing the
 * id to the same strategy's unHash gives the reader back.
 */
package org.bellavex.document;

import java.io.InputStream;

import org.bellavex.document.hash.strategy.DocumentHashingStrategy;
import org.bellavex.document.hash.strategy.LRUBasedDocumentHashingStrategy;
import org.bellavex.document.read.pdf.PDFDocumentReader;

/**
 * 
 * A PDF document.
 * 
 *
 */
public class PDFDocument implements Document {

	private String id;
	private int numberOfPages;

	public PDFDocument(InputStream inputStream, DocumentHashingStrategy documentHashingStrategy) {
		init(new PDFDocumentReader(inputStream), documentHashingStrategy);
	}
	
	public PDFDocument(InputStream inputStream) {
		// Without an explicit strategy, the reader goes into the shared LRU singleton's cache.
		this(inputStream, LRUBasedDocumentHashingStrategy.getInstance());
	}

	private void init(PDFDocumentReader pdfDocumentReader, DocumentHashingStrategy documentHashingStrategy) {
		this.id = documentHashingStrategy.hash(pdfDocumentReader);
		this.numberOfPages = pdfDocumentReader.getNumberOfPages();
	}

	public int getNumberOfPages() {
		return numberOfPages;
	}

	public String getId() {
		return id;
	}

	
}
