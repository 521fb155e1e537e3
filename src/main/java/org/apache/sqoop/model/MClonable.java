/*
 * Contract for objects that produce a copy of themselves on request.
 */
package org.apache.sqoop.model;

public interface MClonable {

	public Object clone(boolean cloneWithValue);
}
