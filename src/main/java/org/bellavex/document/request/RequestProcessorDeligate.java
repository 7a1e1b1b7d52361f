/*
 * Routes a request to one of three processors, for static resources, document downloads and single
 * PDF pages, picked by their canProcess answer for that request. The delegate itself claims every
 * request, so callers can pass anything to it and leave process to log what none of the three
 * handles.
 */
package org.bellavex.document.request;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.bellavex.document.model.Collection;
import org.bellavex.document.model.ConditionEvaluator;

/**
 * Request deligator to assign relevant processor to process the request
 * if relevant request processor is not available then it logs an error and writes no response
 */
public class RequestProcessorDeligate implements RequestProcessor {

    private final List<RequestProcessor> requestProcessors = new ArrayList<RequestProcessor>();
    private static final Logger logger = Logger.getLogger(RequestProcessorDeligate.class.toString());

    /**
     * Processors are built once per delegate and reused for every request it handles; none of the
     * three keeps per-request fields.
     */
    public RequestProcessorDeligate() {
        requestProcessors.add(new StaticResourceRequestProcessor());
        requestProcessors.add(new DownloadDocumentRequestProcessor());
        requestProcessors.add(new PDFPageRequestProcessor());
    }

    public boolean canProcess(HttpServletRequest request) {
        return true;
    }

    public void process(final HttpServletRequest request, final HttpServletResponse response) {
        // The evaluator captures request, which is why the parameter is final; a null result means
        // no processor matched.
        RequestProcessor requestProcessor = new Collection<RequestProcessor>(requestProcessors)
                .returnEntityIfConditionIsTrue(new ConditionEvaluator<RequestProcessor>() {
                    public boolean evaluate(RequestProcessor entity) {
                        return entity.canProcess(request);
                    }
                });
        if(null == requestProcessor) {
            logger.log(Level.SEVERE, "No request processor found to process the request: "
                                                                + request.getRequestURI());
            // Returns without touching the response, so nothing is written for an unmatched URI.
            return;
        }
        requestProcessor.process(request, response);
    }

}
