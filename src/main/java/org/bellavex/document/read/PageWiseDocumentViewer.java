/*
 * Renders one page of a stored document to the servlet response. A delegate built from the page's
 * strategy finds the reader by document id, the reader turns the page into an image, and
 * ResponseWriter writes that image out.
 */
package org.bellavex.document.read;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;

import org.bellavex.document.hash.strategy.DocumentHashingStrategyDelegate;
import org.bellavex.document.model.PageDetail;
import org.bellavex.document.model.ResourceDetail;
import org.bellavex.io.ResponseWriter;

public class PageWiseDocumentViewer {

	private final Logger logger = Logger.getLogger(PageWiseDocumentViewer.class.toString());

	public void renderPage(PageDetail pageDetail, HttpSession httpSession, ServletResponse response) throws IOException {
		logger.fine("Geting the page: " + pageDetail.getPageNumber() + " for document with id: "
				+ pageDetail.getDocumentId() + " using strategy: " + pageDetail.getDocumentFetchingStrategy());
		// A new delegate per call is enough: the LRU strategy is a shared singleton, and the
		// session strategy reads the session given here. The session is only consulted when the
		// strategy is SESSION.
		DocumentReader documentReader = new DocumentHashingStrategyDelegate(
				pageDetail.getDocumentFetchingStrategy(), httpSession).unHash(pageDetail.getDocumentId());
		ResourceDetail resourceDetail = documentReader.getPageAsImage(pageDetail);

		new ResponseWriter(response).write(resourceDetail);

	}

}
