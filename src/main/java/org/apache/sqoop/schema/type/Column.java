package org.apache.sqoop.schema.type;

/**
 * Base of the column types of a schema: a name and whether the column may hold null.
 */
public abstract class Column {

  protected String name;

  protected Boolean nullable;

  protected Column() {
  }

  protected Column(String name) {
    this.name = name;
  }

  protected Column(String name, Boolean nullable) {
    this.name = name;
    this.nullable = nullable;
  }
}
