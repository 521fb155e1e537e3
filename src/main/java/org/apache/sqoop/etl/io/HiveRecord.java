/*
 * Pairs a HiveData object with a PData object through plain getters and setters; either may be
 * null until set.
 */
package org.apache.sqoop.etl.io;

public class HiveRecord {
    private HiveData hiveData;
    private PData pData;

    public HiveData getHiveData() {
        return hiveData;
    }

    public void setHiveData(HiveData hiveData) {
        this.hiveData = hiveData;
    }

    public PData getpData() {
        return pData;
    }

    public void setpData(PData pData) {
        this.pData = pData;
    }
}
