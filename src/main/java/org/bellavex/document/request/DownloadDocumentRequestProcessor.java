package org.bellavex.document.request;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.bellavex.document.model.DocumentDetail;
import org.bellavex.io.DocumentDownloader;
import org.bellavex.utils.Constants.PDFPage;
import org.bellavex.utils.Constants.Resource;

public class DownloadDocumentRequestProcessor extends AbstractRegExBasedRequestProcessor {


    /**
     * The id and strategy request parameters are passed on as given, or as null when absent, with
     * the user's session if there is one. The downloader writes the whole document to this response.
     */
    public void process(HttpServletRequest request, HttpServletResponse response) {
        new DocumentDownloader(new DocumentDetail(request.getParameter(PDFPage.ID_KEY)
                                   , request.getParameter(PDFPage.STRATEGY_KEY))
                , request.getSession(false), response).download();
    }

    @Override
    protected String getRegEx() {
        return Resource.DOWNLOAD_RESOURCE_PATTERN;
    }
}
