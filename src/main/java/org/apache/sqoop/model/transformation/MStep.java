/*
 * Immutable model of one transformation step, made of a name, an implementing class name, an
 * attributes string and a version. The constructor is the only place values enter and rejects
 * nulls, so every instance holds four non-null strings. clone, equals and hashCode all work from
 * those same four fields, and StepBean creates instances through this constructor when restoring
 * from JSON.
 */
package org.apache.sqoop.model.transformation;

import org.apache.commons.lang.StringUtils;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.model.MAccountableEntity;
import org.apache.sqoop.model.MClonable;
import org.apache.sqoop.model.ModelError;

/**
 * Step model class
 */
public class MStep extends MAccountableEntity
        implements MClonable {
    private final String stepName;
    private final String className;
    private final String attributes;
    private final String version;

    public MStep(String stepName, String className, String attributes, String version) {
        // Any null argument aborts construction with MODEL_002. The message lists all four values
        // so the missing one shows up as "null"; for example, a step without a version reports
        // "version: null".
        if (stepName == null || className == null || attributes == null || version == null) {
            throw new SqoopException(ModelError.MODEL_002,
                    "stepName: " + stepName
                    + ", className: " + className
                    + ", attributes: " + attributes
                    + ", version: " + version);
        }

        this.stepName = stepName;
        this.className = className;
        this.attributes = attributes;
        this.version = version;
    }

    @Override
    public Object clone(boolean cloneWithValue) {
        // Cloning goes through the constructor, and cloneWithValue is ignored; because the fields
        // are final and non-null, the copy holds the same four strings.
        MStep copy = new MStep(this.stepName, this.className, this.attributes,
                this.version);
        return copy;
    }
    @Override
    public String toString() {
        return "MStep [stepName=" + stepName + ", className=" + className
                + ", attributes=" + attributes + ", version=" + version
                + "]";
    }

    public String getStepName() {
        return stepName;
    }

    public String getClassName() {
        return className;
    }
    public String getAttributes() {
        return attributes;
    }

    /**
     * Two steps are equal if they have the same stepName, className,
     * attributes and version.
     *
     * tests equality of logical facets, ignoring hashCode and such.
     *
     * @param obj
     *            another object
     * @return true if this other step is the same as me
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof MStep))
            return false;

        MStep other = (MStep) obj;

        // Since the constructor forbids nulls, the null handling of StringUtils.equals is never
        // exercised here; comparison is plain string equality on all four fields.
        return StringUtils.equals(this.stepName, other.stepName)
                && StringUtils.equals(this.className, other.className)
                && StringUtils.equals(this.attributes, other.attributes)
                && StringUtils.equals(this.version, other.version);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The fields are hashed in a different order than equals compares them, but it is the same
        // set of four, so steps that are equal still hash equal.
        result = prime * result
                + ((className == null) ? 0 : className.hashCode());
        result = prime * result
                + ((attributes == null) ? 0 : attributes.hashCode());
        result = prime * result
                + ((stepName == null) ? 0 : stepName.hashCode());
        result = prime * result
                + ((version == null) ? 0 : version.hashCode());
        return result;
    }

    public String getVersion() {
        return version;
    }
}
