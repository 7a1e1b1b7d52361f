package org.bellavex.document;

/**
 * A common interface for supported document types.
 */
public interface Document {
	
	int getNumberOfPages();
	
	/**
	 * Id under which the document's reader was stored for later lookup.
	 */
	String getId();
}
