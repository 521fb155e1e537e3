/*
 * Holds one HBase cell as family and column names plus a value byte array that is never null: a
 * null value passed to a constructor or setValue leaves the current bytes, initially empty, in
 * place. Byte names and String values are converted with the platform default charset. equals and
 * hashCode use only family and column, so two beans for the same cell with different values are
 * equal.
 */
package org.apache.sqoop.etl.io;

public class HBaseColumnBean {
    private String family;

    private String column;

    /**
     * Empty default so getValue and toString never see null.
     */
    private byte[] value = new byte[0];

    public HBaseColumnBean(byte[] family, byte[] column, byte[] value) {
        super();
        this.family = new String(family);
        this.column = new String(column);
        if (null != value) {
            this.value = value;
        }
    }

    public HBaseColumnBean(String family, String column, String value) {
        super();
        this.family = family;
        this.column = column;
        if (null != value) {
            this.value = value.getBytes();
        }
    }

    public String getFamily() {
        return family;
    }

    public String getColumn() {
        return column;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        if (null != value) {
            this.value = value;
        }
    }

    @Override
    public int hashCode() {
        int result = 17;
        result += 37 * result + family.hashCode();
        result += 37 * result + column.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof HBaseColumnBean)) {
            return false;
        }

        HBaseColumnBean other = (HBaseColumnBean) obj;
        return family.equals(other.family) && column.equals(other.column);
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[family:").append(family);
        sb.append(", column:").append(column);
        sb.append(", value:").append(new String(value));
        sb.append("]");
        return sb.toString();
    }
}
