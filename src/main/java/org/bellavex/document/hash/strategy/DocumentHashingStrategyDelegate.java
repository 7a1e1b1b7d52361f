package org.bellavex.document.hash.strategy;

import javax.servlet.http.HttpSession;

import org.bellavex.document.read.DocumentReader;
import org.bellavex.utils.Constants;

/**
 * 
 * A delegate facade over different types of document hashing strategies. 
 *
 */
public class DocumentHashingStrategyDelegate implements DocumentHashingStrategy {

	private DocumentHashingStrategy documentHashingStrategy;
	
	/**
	 * @param httpSession
	 * 				The requesting user's session, used when the strategy is SESSION
	 */
	public DocumentHashingStrategyDelegate(Constants.PDFFetchingStrategy documentFetchingStrategy, HttpSession httpSession) {
		// Enum constants are compared by identity; LRU selects the shared cache, SESSION the user's session.
		if(documentFetchingStrategy == Constants.PDFFetchingStrategy.LRU){
			documentHashingStrategy = LRUBasedDocumentHashingStrategy.getInstance();
		}
		else if(documentFetchingStrategy == Constants.PDFFetchingStrategy.SESSION){
			documentHashingStrategy = new SessionBasedDocumentHashingStrategy(httpSession, new UUIDBasedIdentifierGenerator());
		}
	}

	@Override
	public String hash(DocumentReader documentReader) {
		return documentHashingStrategy.hash(documentReader);
	}

	@Override
	public DocumentReader unHash(String key) {
		// Lookups go to the strategy chosen in the constructor, as hash does.
		return documentHashingStrategy.unHash(key);
	}


}
