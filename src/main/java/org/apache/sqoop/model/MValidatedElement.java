package org.apache.sqoop.model;

import org.apache.sqoop.validation.Status;

/**
 * This abstract class represents all Sqoop model elements
 * that have validation attributes associated with them.
 */
public abstract class MValidatedElement extends MNamedElement
{

  private String validationMessage;
  /**
   * Starts at Status.getDefault(), so an element that was never validated still reports a status.
   */
  private Status validationStatus = Status.getDefault();

  /**
   * Construct validation element with given name.
   *
   * @param name Element name
   */
  public MValidatedElement(String name)
  {
    super(name);
  }

  public void setValidationMessage(Status status, String msg)
  {
    // Message and status are stored as a pair; each call replaces both, so an element keeps only
    // one message.
    validationMessage = msg;
    validationStatus = status;
  }

  public String getValidationMessage(Status status)
  {
    // Returns the message only when the stored status matches, so getWarningMessage hides an error
    // message and getErrorMessage hides a warning.
    return validationStatus.equals(status) ? validationMessage : null;
  }

  public String getValidationMessage()
  {
    return validationMessage;
  }

  public Status getValidationStatus()
  {
    return validationStatus;
  }

  public void setErrorMessage(String errMsg)
  {
    setValidationMessage(Status.UNACCEPTABLE, errMsg);
  }

  public String getErrorMessage()
  {
    return getValidationMessage(Status.UNACCEPTABLE);
  }

  public void setWarningMessage(String warnMsg)
  {
    setValidationMessage(Status.ACCEPTABLE, warnMsg);
  }

  public String getWarningMessage()
  {
    return getValidationMessage(Status.ACCEPTABLE);
  }
}
