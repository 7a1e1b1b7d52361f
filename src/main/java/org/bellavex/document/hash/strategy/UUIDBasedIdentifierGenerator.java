/*
 * Returns a fresh random UUID string, used as a document storage key.
 */
package org.bellavex.document.hash.strategy;

import java.util.UUID;

public class UUIDBasedIdentifierGenerator implements IdentifierGenerator {

	@Override
	public String generateUniqueId() {
		return UUID.randomUUID().toString();
	}

}
