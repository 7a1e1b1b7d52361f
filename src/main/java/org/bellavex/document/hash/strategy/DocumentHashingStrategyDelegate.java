package org.bellavex.document.hash.strategy;

import org.bellavex.document.read.DocumentReader;
import org.bellavex.utils.Constants;

/**
 * 
 * A delegate facade over different types of document hashing strategies. 
 *
 */
public class DocumentHashingStrategyDelegate implements DocumentHashingStrategy {

	private DocumentHashingStrategy documentHashingStrategy;
	
	public DocumentHashingStrategyDelegate(Constants.PDFFetchingStrategy documentFetchingStrategy) {
		// Enum constants are compared by identity; only LRU selects a backing strategy here.
		if(documentFetchingStrategy == Constants.PDFFetchingStrategy.LRU){
			documentHashingStrategy = LRUBasedDocumentHashingStrategy.getInstance();
		}
	}

	@Override
	public String hash(DocumentReader documentReader) {
		return null;
	}

	@Override
	public DocumentReader unHash(String key) {
		// Lookups go to the strategy chosen in the constructor.
		return documentHashingStrategy.unHash(key);
	}


}
