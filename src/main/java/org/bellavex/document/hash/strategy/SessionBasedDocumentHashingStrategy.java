package org.bellavex.document.hash.strategy;

import javax.servlet.http.HttpSession;

import org.bellavex.document.read.DocumentReader;

/**
 * 
 * A session based document strategy for hashing the document 
 * stored as a document reader.
 * 
 * The advantage of this document WILL reside in a session. So it 
 * may help in managing activities between two pages. 
 * Otherwise, please use the LRUBasedStrategy, it uses less memory.
 * 
 *
 */
public class SessionBasedDocumentHashingStrategy implements DocumentHashingStrategy {
	
	/**
	 * Readers live as session attributes, visible only within that session and gone when it ends.
	 */
	private HttpSession httpSession;
	private IdentifierGenerator identifierGenerator;
	
	/**
	 * 
	 * Http session implementation instance
	 * @param httpSession
	 * 				The http session instance
	 * @param identifierGenerator
	 * 				The identifier generator instance
	 */
	public SessionBasedDocumentHashingStrategy(HttpSession httpSession, IdentifierGenerator identifierGenerator){
		this.httpSession = httpSession;
		this.identifierGenerator = identifierGenerator;
	}


	@Override
	public String hash(DocumentReader documentReader) {
		String key = identifierGenerator.generateUniqueId();
		// DocumentReader is Serializable, so stored readers can be persisted or moved with the
		// session.
		httpSession.setAttribute(key, documentReader);
		return key;
	}


	@Override
	public DocumentReader unHash(String key) {
		// A key not bound in the session yields null; the cast assumes hash stored it.
		return (DocumentReader)httpSession.getAttribute(key);
	}

}
