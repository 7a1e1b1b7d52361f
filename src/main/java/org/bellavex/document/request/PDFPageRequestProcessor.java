/*
 * Serves one rendered page of a document for URIs matching the page pattern. It parses the page
 * number and bundles it with the id, strategy and size parameters into a PageDetail. That detail
 * goes, with the existing session or null, to PageWiseDocumentViewer, which writes the page to the
 * response.
 */
package org.bellavex.document.request;

import static org.bellavex.utils.Constants.Resource.PDF_PAGE_RESOURCE_PATTERN;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.bellavex.document.model.PageDetail;
import org.bellavex.document.read.PageWiseDocumentViewer;
import org.bellavex.utils.Constants.PDFPage;

public class PDFPageRequestProcessor extends AbstractRegExBasedRequestProcessor {

    private static final Logger logger = Logger.getLogger(PDFPageRequestProcessor.class.toString());

    public void process(HttpServletRequest request, HttpServletResponse response) {
        try {
            // A missing or non-numeric page parameter throws NumberFormatException here, before
            // any rendering starts. The catch below only logs it, so nothing is written to the
            // response.
            int pageNumber = Integer.parseInt(request.getParameter(PDFPage.PAGE_KEY));
            PageDetail pageDetail =
                    new PageDetail(request.getParameter(PDFPage.ID_KEY)
                            , request.getParameter(PDFPage.STRATEGY_KEY)
                            , pageNumber, request.getParameter(PDFPage.SIZE_KEY));
            new PageWiseDocumentViewer().renderPage(pageDetail, request.getSession(false), response);
            logger.finest("Finished rendering of page number: " + pageNumber);
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    @Override
    protected String getRegEx() {
        return PDF_PAGE_RESOURCE_PATTERN;
    }
}
