package org.bellavex.document.hash.strategy;

/**
 * 
 * A generator for generating unique identifiers.
 * 
 *
 */
public interface IdentifierGenerator {

	/**
	 * Each call should yield a new id, since ids are storage keys.
	 */
	String generateUniqueId();
}
