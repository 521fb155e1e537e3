/*
 * Checks model entities for validation, cloning and content-based equality. MYarn rejects empty
 * queue and priority arguments with PARAMETER_EMPTY. clone(true) keeps persistence id and user
 * fields, while clone(false) resets the id to -1. Transformation entities compare by content, and
 * an input's error and warning messages replace each other.
 */
package org.apache.sqoop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.model.transformation.MHealth;
import org.apache.sqoop.model.transformation.MHop;
import org.apache.sqoop.model.transformation.MStep;
import org.apache.sqoop.model.transformation.MTrans;
import org.apache.sqoop.validation.Status;
import org.junit.Test;

public class ModelTest {

    @Test
    public void yarnQueuesAreCheckedAndClonedApart() {
        List<String> queues = new ArrayList<String>(Arrays.asList("default", "q1"));
        MYarn yarn = new MYarn(queues, "default", Arrays.asList("NORMAL", "HIGH"), "NORMAL");
        // Adding to the caller's list afterwards changes yarn but not the clone, so yarn keeps the
        // caller's list while the clone holds its own.
        MYarn copy = (MYarn) yarn.clone(true);
        assertEquals(yarn, copy);
        assertEquals(yarn.hashCode(), copy.hashCode());
        queues.add("q2");
        assertNotEquals(yarn, copy);
        // The same queues in a different order make an unequal MYarn, so queue order is part of
        // equality.
        assertNotEquals(new MYarn(Arrays.asList("q1", "default"), "default", Arrays.asList("NORMAL", "HIGH"), "NORMAL"), copy);

        // An empty queue list and a blank queue name are both rejected with PARAMETER_EMPTY, as is
        // a null priority list below.
        Object[][] bad = {{new ArrayList<String>(), "q"}, {queues, " "}};
        for (Object[] args : bad) {
            try {
                new MYarn((List<String>) args[0], (String) args[1], Arrays.asList("NORMAL"), "NORMAL");
                fail();
            } catch (SqoopException e) {
                assertEquals(CommonError.PARAMETER_EMPTY, e.getErrorCode());
            }
        }
        try {
            new MYarn(queues, "default", null, "NORMAL");
            fail();
        } catch (SqoopException e) {
            assertEquals(CommonError.PARAMETER_EMPTY, e.getErrorCode());
        }
    }

    @Test
    public void entitiesCloneWithOrWithoutTheirRecord() {
        MJobGroup group = new MJobGroup("g");
        group.setPersistenceId(4L);
        group.setCreationUser("admin");
        assertEquals(4L, group.clone(true).getPersistenceId());
        assertEquals("admin", group.clone(true).getCreationUser());
        group.setAuth(3);
        assertEquals(3, group.clone(true).getAuth());
        // clone(false) keeps the content but drops the stored record, so the persistence id falls
        // back to -1.
        assertEquals("g", group.clone(false).getName());
        assertEquals(-1L, group.clone(false).getPersistenceId());

        MMultiInstance instance = new MMultiInstance("i", "a");
        instance.setPersistenceId(5L);
        assertEquals(5L, instance.clone(true).getPersistenceId());
        assertEquals("a", instance.clone(false).getAlias());
        assertEquals(-1L, instance.clone(false).getPersistenceId());
    }

    @Test
    public void transformationEntitiesCompareByContent() {
        MStep step = new MStep("s", "a.B", "{}", "1");
        Object copy = step.clone(true);
        assertEquals(step, copy);
        assertEquals(step.hashCode(), copy.hashCode());
        // Steps differing only in the last constructor argument are unequal.
        assertNotEquals(step, new MStep("s", "a.B", "{}", "2"));
        try {
            // A null second argument is refused at construction with MODEL_002.
            new MStep("s", null, "{}", "1");
            fail();
        } catch (SqoopException e) {
            assertEquals(ModelError.MODEL_002, e.getErrorCode());
        }

        MTrans trans = new MTrans();
        trans.setHops("[]");
        MTrans other = new MTrans();
        // A trans with hops set does not equal one with hops unset; once both hold "[]" they are
        // equal.
        assertNotEquals(trans, other);
        other.setHops("[]");
        assertEquals(trans, other);
        trans.setPersistenceId(1L);
        other.setPersistenceId(2L);
        // The hashes match despite different persistence ids, so the id is left out of the hash.
        assertEquals(trans.hashCode(), other.hashCode());
        trans.setSteps("[s]");
        copy = trans.clone(true);
        assertEquals(trans, copy);
        assertEquals(trans.hashCode(), copy.hashCode());
        assertNotNull(new MHop().clone(true));

        MHealth health = new MHealth();
        health.setHaState("active");
        assertEquals(health, health.clone(true));
    }

    @Test
    public void validatedElementsKeepOneMessageWithItsStatus() {
        // The input needs a real Input annotation, which is read by reflection from Holder's
        // field.
        MInput<String> input = new MStringInput("c.i", Input.class.cast(inputAnnotation()));
        assertEquals(Status.getDefault(), input.getValidationStatus());
        input.setErrorMessage("bad");
        assertEquals("bad", input.getErrorMessage());
        assertNull(input.getWarningMessage());
        // Setting a warning clears the earlier error, so only one message is held at a time and
        // the status moves to ACCEPTABLE.
        input.setWarningMessage("careful");
        assertEquals("careful", input.getWarningMessage());
        assertNull(input.getErrorMessage());
        assertEquals(Status.ACCEPTABLE, input.getValidationStatus());
    }

    /**
     * Holder exists only to carry an annotated field for inputAnnotation.
     */
    @ConfigClass
    static class Holder {
        @Input
        public String value;
    }

    private static Input inputAnnotation() {
        try {
            // getField finds only public fields, so value must stay public.
            return Holder.class.getField("value").getAnnotation(Input.class);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
