/*
 * Holds shared constants: request parameter names, content types, path suffixes and URI patterns.
 * Two enums turn request strings into a document fetching strategy and a page size, each with a
 * default for missing input.
 */
package org.bellavex.utils;

public class Constants {

    public class Cache {
        public static final float LOAD_FACTOR = 0.75f;
        public static final int SIZE = 15;
        public static final int MAX_CAPACITY = 21;
    }

    public class PDFPage {
        /**
         * Names of the request parameters read by the download and page processors.
         */
        public static final String ID_KEY = "id";
        public static final String STRATEGY_KEY = "strategy";
        public static final String PAGE_KEY = "page";
        public static final String SIZE_KEY = "size";
    }

    public class Resource {
        public static final String JPEG_CONTENT_TYPE = "image/jpeg";
        public static final String PNG_CONTENT_TYPE = "image/png";
        public static final String PDF_CONTENT_TYPE = "application/pdf";
        /**
         * Suffixes are compared with endsWith and carry no leading dot.
         */
        public static final String JPEG_FORMAT = "jpeg";
        public static final String PNG_FORMAT = "png";
        public static final String TEXT_CONTENT_TYPE = "text/plain";
        public static final String JAVASCRIPT_FORMAT = "js";
        public static final String CSS_FORMAT = "css";
        /**
         * These are used with String.matches, so each must match the whole URI, query string
         * excluded; for example "show*" accepts URIs ending in "sho" followed by any number of
         * "w".
         */
        public static final String STATIC_RESOURCE_PATTERN = ".+/static/.+(js|css|png)$";
        public static final String DOWNLOAD_RESOURCE_PATTERN = ".+download/document*";
        public static final String PDF_PAGE_RESOURCE_PATTERN = ".+/page/show*";
    }

    public class General {
        public static final String UNDEFINED = "UNDEFINED";
    }

    public enum PDFFetchingStrategy {
        LRU,
        SESSION;
        public static PDFFetchingStrategy parse(String pdfFetchingStrategyName) {
            // Null, empty or "UNDEFINED" in any case give LRU; otherwise the name is upper-cased,
            // so "session" gives SESSION and an unknown name throws IllegalArgumentException.
            if(pdfFetchingStrategyName == null || pdfFetchingStrategyName.equals("")
                    || pdfFetchingStrategyName.equalsIgnoreCase(General.UNDEFINED)) {
                return LRU;
            }
            else {
                return valueOf(pdfFetchingStrategyName.toUpperCase());
            }
        }
    }

    public enum PageSize {
        SMALL(392,554)
        , MEDIUM(617,873)
        , LARGE(853, 1207);

        private int width;
        private int height;
        PageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public static PageSize parse(String size) {
            // Same rule with MEDIUM as the default; "large" gives LARGE, 853 by 1207.
            if(null == size || size.equals("") || size.equalsIgnoreCase(General.UNDEFINED)) {
                return MEDIUM;
            }
            else {
                return valueOf(size.toUpperCase());
            }
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
