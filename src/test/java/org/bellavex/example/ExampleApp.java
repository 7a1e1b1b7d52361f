package org.bellavex.example;

import java.io.IOException;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.bellavex.document.PDFDocument;
import org.bellavex.document.filter.JarBasedResourceFilter;
import org.bellavex.document.hash.strategy.SessionBasedDocumentHashingStrategy;
import org.bellavex.document.hash.strategy.UUIDBasedIdentifierGenerator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * The example web app: the host's part and no more. Jetty serves context /app with
 * JarBasedResourceFilter on /pdf/* and one servlet at /upload that opens the posted PDF and
 * answers "id pages".
 */
public class ExampleApp {

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).join();
    }

    /**
     * Starts the server on the given port, 0 for a free one.
     */
    public static Server start(int port) throws Exception {
        Server server = new Server(port);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/app");
        context.addFilter(JarBasedResourceFilter.class, "/pdf/*", EnumSet.of(DispatcherType.REQUEST));
        context.addServlet(UploadServlet.class, "/upload");
        server.setHandler(context);
        server.start();
        return server;
    }

    public static class UploadServlet extends HttpServlet {

        private static final long serialVersionUID = 1L;

        @Override
        protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
            PDFDocument document = "session".equals(request.getParameter("strategy"))
                    ? new PDFDocument(request.getInputStream(), new SessionBasedDocumentHashingStrategy(
                            request.getSession(), new UUIDBasedIdentifierGenerator()))
                    : new PDFDocument(request.getInputStream());
            response.setContentType("text/plain");
            response.getWriter().print(document.getId() + " " + document.getNumberOfPages());
        }
    }
}
