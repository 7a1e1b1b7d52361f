package org.bellavex.document.read;

import java.io.Serializable;

import org.bellavex.document.model.PageDetail;
import org.bellavex.document.model.ResourceDetail;

/**
 * 
 * A reader interface for reading documents and extracting information.
 * 
 *
 */
public interface DocumentReader extends Serializable{
	
	/**
	 * 
	 * Gets the number of pages.
	 * @return
	 * 		The number of pages
	 */
	int getNumberOfPages();
	
	/**
	 * 
	 * Fetch the page as an image.
	 * 
	 * @param pageDetail
	 * 				The aimed page number and size
	 * @return the image as a resource detail
	 */
	ResourceDetail getPageAsImage(PageDetail pageDetail);
	
	/**
	 * 
	 * 
	 * Get the Document as a Resource
	 * 
	 * @return The resource detail
	 */
	ResourceDetail getDocumentAsResource();

}
