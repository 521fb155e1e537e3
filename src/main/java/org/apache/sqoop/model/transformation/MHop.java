/*
 * Model entity with no fields of its own. clone returns a new empty instance regardless of
 * cloneWithValue, and toString yields an empty string.
 */
package org.apache.sqoop.model.transformation;

import org.apache.sqoop.model.MAccountableEntity;
import org.apache.sqoop.model.MClonable;

/**
 * Hop model class
 */
public class MHop extends MAccountableEntity
        implements MClonable {

    @Override
    public Object clone(boolean cloneWithValue) {
        MHop copy = new MHop();
        return copy;
    }


    @Override
    public String toString() {
        return "" ;
    }
}
