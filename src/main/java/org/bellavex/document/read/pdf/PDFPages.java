/*
 * Wraps each PDFBox page of a document in a PDFPage and renders a chosen one on request.
 */
package org.bellavex.document.read.pdf;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDPage;
import org.bellavex.document.model.Collection;
import org.bellavex.document.model.ExpressionEvaluator;
import org.bellavex.document.model.ResourceDetail;
import org.bellavex.utils.Constants;

/**
 * 
 * A collection of pages in a single document object.
 * 
 *
 */
public class PDFPages {

	private final Collection<PDFPage> pages = new Collection<PDFPage>(new ArrayList<PDFPage>());

	public PDFPages(List<PDPage> allPages) {
		// The loop appends to pages in the order of allPages.
		new Collection<PDPage>(allPages).doInLoop(new ExpressionEvaluator<PDPage>(){
			public void evaluate(PDPage entity) {
				pages.add(new PDFPage(entity));
			}
			
		});

	}

	public int size() {
		return pages.size();
	}

	public ResourceDetail getPageAsImage(int pageNumber, Constants.PageSize size) {
		// pageNumber goes to Collection.get unchanged; no conversion from a 1-based number happens
		// here.
		return pages.get(pageNumber).asImage(size);
	}

}
