/*
 * Sends a whole document to the client. The fetching strategy name and the session select a
 * DocumentHashingStrategyDelegate, which turns the document id into a DocumentReader, and the
 * reader's bytes and content type go out through ResponseWriter.
 */
package org.bellavex.io;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;

import org.bellavex.document.hash.strategy.DocumentHashingStrategyDelegate;
import org.bellavex.document.model.DocumentDetail;
import org.bellavex.document.model.ResourceDetail;
import org.bellavex.document.read.DocumentReader;

public class DocumentDownloader {

    private DocumentDetail documentDetail;
    private HttpSession httpSession;
    private ServletResponse response;

    /**
     * The session may be null when the request had none; it is passed on as is.
     */
    public DocumentDownloader(DocumentDetail documentDetail, HttpSession httpSession, ServletResponse response) {
        this.documentDetail = documentDetail;
        this.httpSession = httpSession;
        this.response = response;
    }

    public void download() {
        DocumentReader documentReader =
                new DocumentHashingStrategyDelegate(documentDetail.getDocumentFetchingStrategy(), httpSession)
                        .unHash(documentDetail.getDocumentId());
        ResourceDetail resourceDetail = documentReader.getDocumentAsResource();
        new ResponseWriter(response).write(resourceDetail);
    }
}
