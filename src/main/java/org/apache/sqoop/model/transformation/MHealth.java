/*
 * Model for a high-availability health reading, made of a summary name and a state string.
 * Equality, hashing and cloning all use exactly these two fields, and HealthBean sets both through
 * the setters when restoring from JSON.
 */
package org.apache.sqoop.model.transformation;

import org.apache.commons.lang.StringUtils;
import org.apache.sqoop.model.MAccountableEntity;
import org.apache.sqoop.model.MClonable;

/**
 * Health model class
 */
public class MHealth  extends MAccountableEntity
        implements MClonable {

    /**
     * Newly built instances carry this summary name until setHaSummaryName replaces it, possibly
     * with null.
     */
    private String haSummaryName = "HAState";
    private String haState;
    @Override
    public Object clone(boolean cloneWithValue) {
        // Both fields are copied whether or not cloneWithValue is set.
        MHealth copy = new MHealth();
        copy.setHaSummaryName(this.haSummaryName);
        copy.setHaState(this.haState);
        return copy;
    }
    @Override
    public String toString() {
        return "MHealth [haSummaryName=" + haSummaryName + ", haState="
                + haState + "]";
    }

    /**
     * Two health obj are equal if they have the same haSummaryName, haState
     *
     * tests equality of logical facets, ignoring hashCode and such.
     *
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof MHealth))
            return false;

        MHealth other = (MHealth) obj;

        // StringUtils.equals treats two nulls as equal, so two instances whose states are both
        // unset compare equal.
        return StringUtils.equals(this.haSummaryName, other.haSummaryName)
                && StringUtils.equals(haState, other.haState);
    }


    public String getHaState() {
        return haState;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the same two fields that equals compares, so equal instances get equal hash codes
        // even when either field is null.
        result = prime * result + ((haState == null) ? 0 : haState.hashCode());
        result = prime * result
                + ((haSummaryName == null) ? 0 : haSummaryName.hashCode());
        return result;
    }

    public void setHaState(String haState) {
        this.haState = haState;
    }

    public String getHaSummaryName() {
        return haSummaryName;
    }

    public void setHaSummaryName(String haSummaryName) {
        this.haSummaryName = haSummaryName;
    }
}
