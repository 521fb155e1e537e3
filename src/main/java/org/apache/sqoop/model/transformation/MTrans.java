/*
 * Mutable model of a job's transformation: the job id plus hop and step definitions, each held as
 * a JSON text string. TransBean converts these strings to and from parsed JSON. Identity (equals
 * and hashCode) depends only on the two strings, while clone and toString also carry the job id.
 */
package org.apache.sqoop.model.transformation;

import org.apache.commons.lang.StringUtils;
import org.apache.sqoop.model.MAccountableEntity;
import org.apache.sqoop.model.MClonable;

/**
 * Trans model class
 */
public class MTrans extends MAccountableEntity
        implements MClonable {

    private long jobId;
    /**
     * Both strings start empty rather than null; TransBean.extract treats a blank value as "no
     * transformation" and returns null.
     */
    private String hops = "";
    private String steps = "";

    public MTrans(){
    }

    @Override
    public Object clone(boolean cloneWithValues) {
        MTrans trans = new MTrans();
        // clone copies all three fields, independent of cloneWithValues.
        trans.setJobId(this.jobId);
        trans.setHops(this.hops);
        trans.setSteps(this.steps);
        return trans;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MTrans)) {
            return false;
        }
        MTrans other = (MTrans) object;
        // jobId is left out, so the same hops and steps attached to two different jobs compare
        // equal; hashCode uses the same two fields to stay consistent.
        return StringUtils.equals(this.hops, other.hops)
                && StringUtils.equals(this.steps, other.steps);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((hops == null) ? 0 : hops.hashCode());
        result = prime * result + ((steps == null) ? 0 : steps.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // For example, job 5 with hops "[]" and steps "[]" prints "Trans for job: 5, transOrder:
        // [], transSteps: []".
        StringBuilder sb = new StringBuilder("Trans for job: ").append(jobId);
        sb.append(", transOrder: ").append(hops);
        sb.append(", transSteps: ").append(steps);

        return sb.toString();
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getHops() {
        return hops;
    }

    public void setHops(String hops) {
        this.hops = hops;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }
}
