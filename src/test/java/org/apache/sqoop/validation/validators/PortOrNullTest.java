/*
 * Checks that PortOrNull gives ERROR with one message for 0 and 65536, and ACCEPTABLE with no
 * messages for null, 1 and 65535, the two ends of the valid port range.
 */
package org.apache.sqoop.validation.validators;

import static org.junit.Assert.assertEquals;

import org.apache.sqoop.validation.Status;
import org.junit.Test;

public class PortOrNullTest {

    @Test
    public void portsOutsideTheRangeAreErrors() {
        for (Integer port : new Integer[] {0, 65536}) {
            // A new validator is made for each value, so status and messages do not carry over
            // from one value to the next.
            PortOrNull validator = new PortOrNull();
            validator.validate(port);
            assertEquals(Status.ERROR, validator.getStatus());
            assertEquals(1, validator.getMessages().size());
        }
        for (Integer port : new Integer[] {null, 1, 65535}) {
            PortOrNull validator = new PortOrNull();
            validator.validate(port);
            assertEquals(Status.ACCEPTABLE, validator.getStatus());
            assertEquals(0, validator.getMessages().size());
        }
    }
}
