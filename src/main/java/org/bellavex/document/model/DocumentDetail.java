/*
 * Holds a document id together with the fetching strategy parsed from its string name, so callers
 * can tell where that document's reader is stored.
 */
package org.bellavex.document.model;

import org.bellavex.utils.Constants;

public class DocumentDetail {
	
	private Constants.PDFFetchingStrategy documentFetchingStrategy;
	private String documentId;
	
	public DocumentDetail(String documentId, String documentFetchingStrategy){
		this.documentId = documentId;
		this.documentFetchingStrategy = Constants.PDFFetchingStrategy.parse(documentFetchingStrategy);
	}

	public Constants.PDFFetchingStrategy getDocumentFetchingStrategy() {
		return documentFetchingStrategy;
	}

	public String getDocumentId() {
		return documentId;
	}

}
