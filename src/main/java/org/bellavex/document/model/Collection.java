package org.bellavex.document.model;

import java.util.List;

/**
 * 
 * A wrapper over a list that loops over it with evaluators.
 * 
 *
 */
public class Collection<T> {
	
	private List<T> entities;
	
	public Collection(List<T> entities){
		this.entities = entities;
	}

	public void add(T entity) {
		entities.add(entity);
	}

	public int size() {
		return entities.size();
	}

	public T get(int index) {
		return entities.get(index);
	}

	/**
	 * Evaluates the expression for each element, in the list's order.
	 */
	public void doInLoop(ExpressionEvaluator<T> expressionEvaluator) {
		for (T entity : entities) {
			expressionEvaluator.evaluate(entity);
		}
	}

	/**
	 * Returns the first element that satisfies the condition, or null when none does.
	 */
	public T returnEntityIfConditionIsTrue(ConditionEvaluator<T> conditionEvaluator) {
		for (T entity : entities) {
			if (conditionEvaluator.evaluate(entity)) {
				return entity;
			}
		}
		return null;
	}

}
