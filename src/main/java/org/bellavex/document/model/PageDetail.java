/*
 * Value object for one page request. It holds the document id and page number, plus the fetching
 * strategy and page size, which are parsed from strings into Constants enums at construction.
 */
package org.bellavex.document.model;

import org.bellavex.utils.Constants;

/**
 * 
 * A value object holding the page details.
 * 
 *
 */
public class PageDetail {
	
	private String documentId; 
	/**
	 * No range check is made here; PDFPages passes this value unchanged to pick the page.
	 */
	private int pageNumber;
	private Constants.PDFFetchingStrategy documentFetchingStrategy;
	private Constants.PageSize size;
	
	public PageDetail(String documentId, String documentFetchingStrategy, int pageNumber, String size){
		this.documentId = documentId;
		this.documentFetchingStrategy = Constants.PDFFetchingStrategy.parse(documentFetchingStrategy);
		this.pageNumber = pageNumber;
		this.size = Constants.PageSize.parse(size);
	}

	public String getDocumentId() {
		return documentId;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public Constants.PDFFetchingStrategy getDocumentFetchingStrategy() {
		return documentFetchingStrategy;
	}

	public Constants.PageSize getSize() {
		return size;
	}

	
}
