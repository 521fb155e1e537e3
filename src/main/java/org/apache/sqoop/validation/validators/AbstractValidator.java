package org.apache.sqoop.validation.validators;

import java.util.ArrayList;
import java.util.List;

import org.apache.sqoop.validation.Status;

/**
 * Base of the validators: validate adds messages, and the status is the worst one added.
 */
public abstract class AbstractValidator<T> {

  private final List<String> messages = new ArrayList<String>();

  private Status status = Status.getDefault();

  public abstract void validate(T instance);

  protected void addMessage(Status messageStatus, String message) {
    messages.add(message);
    if (messageStatus.compareTo(status) > 0) {
      status = messageStatus;
    }
  }

  public List<String> getMessages() {
    return messages;
  }

  public Status getStatus() {
    return status;
  }
}
