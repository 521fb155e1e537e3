/*
 * Checks an optional port: null and values 1 to 65535 pass silently, anything else adds one ERROR
 * message.
 */
package org.apache.sqoop.validation.validators;

import org.apache.sqoop.classification.InterfaceAudience;
import org.apache.sqoop.classification.InterfaceStability;
import org.apache.sqoop.validation.Status;

/**
 * Validate that given integer is a valid port number or null.
 */
@InterfaceAudience.Public
@InterfaceStability.Unstable
public class PortOrNull extends AbstractValidator<Integer> {

  @Override
  public void validate(Integer port) {
    // Only out-of-range values enter, and exactly one inner branch fires: 0 gives the first
    // message, 70000 the second.
    if(port != null && (port <= 0 || port > 65535)) {
      if(port <= 0) {
        addMessage(Status.ERROR, "Port cannot be assigned to a number less than or equal to 0.");
      }
      if (port > 65535) {
        addMessage(Status.ERROR, "Port cannot be assigned to a number greater than 65535.");
      }
    }
  }
}
