package org.bellavex.document.hash.strategy;

import org.bellavex.document.read.DocumentReader;

/**
 * 
 * A strategy for storing and hashing the document reader. 
 *
 */
public interface DocumentHashingStrategy {
	
	/**
	 * Stores the reader and returns the key that unHash later accepts.
	 */
	String hash(DocumentReader documentReader);
	DocumentReader unHash(String key);

}
