package org.bellavex.document.hash.strategy;

import org.bellavex.document.read.DocumentReader;
import org.bellavex.utils.LRUCache;

/**
 * 
 * A Least Recently Used based document strategy for hashing the document 
 * stored as a document reader.
 * 
 * This is a singleton class.
 * 
 * Please be considerate on the usage. Probably we can reuse the session strategy
 * if memory consumption is exceeding for certain large PDFs.
 *
 */
public class LRUBasedDocumentHashingStrategy implements DocumentHashingStrategy {
	
	/**
	 * Static, so every instance and caller in the JVM shares one cache of readers.
	 */
	private final static LRUCache<String, DocumentReader> cache = new LRUCache<String, DocumentReader>();
	
	private static volatile LRUBasedDocumentHashingStrategy instance;
	private IdentifierGenerator identifierGenerator;
	
	private LRUBasedDocumentHashingStrategy(IdentifierGenerator identifierGenerator){
		this.identifierGenerator = identifierGenerator;
	}

	@Override
	public String hash(DocumentReader documentReader) {
		// A fresh key per call, so hashing the same reader twice stores it under two keys.
		String key = identifierGenerator.generateUniqueId();
		cache.put(key, documentReader);
		return key;
	}

	@Override
	public DocumentReader unHash(String key) {
		return cache.get(key);
	}
	
	/**
	 * Lazily builds the shared instance with a UUID-based generator.
	 */
	public static LRUBasedDocumentHashingStrategy getInstance(){
		if(instance != null){
			return instance;
		}
		synchronized(LRUBasedDocumentHashingStrategy.class){
			if(instance == null){
				instance =  new LRUBasedDocumentHashingStrategy(new UUIDBasedIdentifierGenerator());
			}
		}
		return instance;
	}

}
