/*
 * Wraps one PDFBox page and renders it to an image, which Image scales to the requested PageSize
 * and returns as a ResourceDetail.
 */
package org.bellavex.document.read.pdf;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.pdmodel.PDPage;
import org.bellavex.document.model.ResourceDetail;
import org.bellavex.io.Image;
import org.bellavex.utils.Constants;

/**
 * 
 * A representation of the PDF Page.
 * 
 *
 */
public class PDFPage {

	private final static Logger logger = Logger.getLogger(PDFPage.class.toString());

	private PDPage page;

	public PDFPage(PDPage page) {
		this.page = page;
	}

	public ResourceDetail asImage(Constants.PageSize size) {
		try {
			return new Image(page.convertToImage()).scale(size);
		} catch (Exception e) {
			logger.log(Level.SEVERE, e.getMessage(), e);
			throw new IllegalStateException(e);
		}
	}

}
