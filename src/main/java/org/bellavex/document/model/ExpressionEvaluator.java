package org.bellavex.document.model;

/**
 * 
 * An interface to provide execution in loop.
 * 
 *
 */
public interface ExpressionEvaluator<T> {
	
	/**
	 * Called for each element when a Collection is looped over.
	 */
	void evaluate(T entity);

}
