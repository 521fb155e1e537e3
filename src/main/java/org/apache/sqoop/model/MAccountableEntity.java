/*
 * Base of persisted entities: keeps an id, who created and last updated the entity and when, and
 * an enabled flag. Subclasses inherit the defaults set here, or copy another entity's values.
 */
package org.apache.sqoop.model;

import java.util.Date;

/**
 * A persisted model entity that records who created and last updated it, and when, and whether it
 * is enabled.
 */
public abstract class MAccountableEntity {

  /**
   * Stays -1 until setPersistenceId is called.
   */
  private long persistenceId = -1L;

  private String creationUser;

  private Date creationDate;

  private String lastUpdateUser;

  private Date lastUpdateDate;

  /**
   * Starts true; the copy constructor takes the other entity's value instead.
   */
  private boolean enabled = true;

  public MAccountableEntity() {
    // Both dates refer to the same Date object, so a change made to one returned Date shows in the
    // other until a setter replaces it.
    this.creationDate = new Date();
    this.lastUpdateDate = this.creationDate;
  }

  /**
   * References are copied, so the two entities share their Date objects.
   */
  public MAccountableEntity(MAccountableEntity other) {
    this.persistenceId = other.persistenceId;
    this.creationUser = other.creationUser;
    this.creationDate = other.creationDate;
    this.lastUpdateUser = other.lastUpdateUser;
    this.lastUpdateDate = other.lastUpdateDate;
    this.enabled = other.enabled;
  }

  public long getPersistenceId() {
    return persistenceId;
  }

  public void setPersistenceId(long persistenceId) {
    this.persistenceId = persistenceId;
  }

  public String getCreationUser() {
    return creationUser;
  }

  public void setCreationUser(String creationUser) {
    this.creationUser = creationUser;
  }

  public Date getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  public String getLastUpdateUser() {
    return lastUpdateUser;
  }

  public void setLastUpdateUser(String lastUpdateUser) {
    this.lastUpdateUser = lastUpdateUser;
  }

  public Date getLastUpdateDate() {
    return lastUpdateDate;
  }

  public void setLastUpdateDate(Date lastUpdateDate) {
    this.lastUpdateDate = lastUpdateDate;
  }

  public boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
