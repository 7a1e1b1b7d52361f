package org.bellavex.document.request;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * this interface would be implemented to provide feature of response to different type of request
 */
public interface RequestProcessor {

    /**
     * it will detect the type of the request and will respond as per the behavior of the processor
     */
    boolean canProcess(HttpServletRequest request);

    /**
     * will generate the response as per the logic of the request processor
     */
    void process(HttpServletRequest request, HttpServletResponse response);
}
