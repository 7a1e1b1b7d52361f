package org.bellavex.document.model;

/**
 * 
 * Interface to evaluate conditions. 
 * 
 *
 */
public interface ConditionEvaluator<T> {
	
	/**
	 * Returns true when the entity satisfies the condition.
	 */
	boolean evaluate(T entity);
}
