/*
 * Checks SchedulerTask: building tasks with consecutive ids, converting dates to and from text,
 * computing periods in milliseconds, and parsing comma-separated job ids. It also covers time-unit
 * flags and how update, restore and clone copy fields. One test converts dates from four threads
 * at once to catch shared-formatter interference.
 */
package org.apache.sqoop.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.model.SchedulerTask.TimeUnit;
import org.junit.Test;

public class SchedulerTaskTest {

    @Test
    public void buildsTasksWithFreshIdsAndTheirPeriods() throws Exception {
        // Dates use "yyyy-MM-dd HH:mm:ss" text and must convert back to the same string.
        Date start = SchedulerTask.transDate("2026-01-02 03:04:05");
        assertEquals("2026-01-02 03:04:05", SchedulerTask.transDate(start));
        SchedulerTask first = SchedulerTask.build("daily", start, null, 2, TimeUnit.DAY, 5L);
        SchedulerTask second = SchedulerTask.build("hourly", start, null, 2, TimeUnit.HOUR, new Long[] {3L, 7L});
        // Each build takes the next id from a counter, so the second task's id is one above the
        // first's.
        assertEquals(first.getPersistenceId() + 1, second.getPersistenceId());
        // Tasks order by id, so the lower id compares as -1; comparing with null gives 0.
        assertEquals(-1, first.compareTo(second));
        assertEquals(0, first.compareTo(null));

        // Period is count times unit length: 2 days is 2 × 86400000 ms, and 2 hours is 7200000 ms.
        // Changing the unit to minutes leaves count 2 and gives 120000 ms.
        assertEquals(2 * 86400000L, first.getMilliSecondPeriod());
        assertEquals(7200000L, second.getMilliSecondPeriod());
        second.setPeriodUnit(TimeUnit.MINUTE);
        assertEquals(120000L, second.getMilliSecondPeriod());
        // Job ids print joined by commas, and isUsingTheJob checks membership in that set.
        assertEquals("3,7", second.getStringJobId());
        assertTrue(second.isUsingTheJob(7L));
        assertFalse(second.isUsingTheJob(5L));
    }

    @Test
    public void datesAreTranslatedRightFromSeveralThreads() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
        for (int i = 0; i < 4; i++) {
            // Each thread gets its own date, for example i = 0 gives "2026-01-10 00:20:30" and i =
            // 3 gives "2026-04-13 03:23:33". A wrong result from formatter state shared between
            // threads would show up as a mismatch.
            final String date = "2026-0" + (i + 1) + "-1" + i + " 0" + i + ":2" + i + ":3" + i;
            results.add(pool.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    for (int n = 0; n < 2000; n++) {
                        if (!date.equals(SchedulerTask.transDate(SchedulerTask.transDate(date)))) {
                            return false;
                        }
                    }
                    return true;
                }
            }));
        }
        for (Future<Boolean> result : results) {
            assertTrue(result.get());
        }
        pool.shutdown();
    }

    @Test
    public void jobIdsAreParsedStrictly() {
        // Empty pieces between commas are skipped, so "3,,7" gives [3, 7] and "," gives an empty
        // array.
        assertArrayEquals(new Long[] {3L, 7L}, SchedulerTask.transJobID("3,,7"));
        assertArrayEquals(new Long[0], SchedulerTask.transJobID(","));
        SchedulerTask task = new SchedulerTask();
        task.setJobId("4,5");
        assertArrayEquals(new Long[] {4L, 5L}, task.getJobId());
        // Letters and spaces are both rejected with DATA_FORMAT_ERROR, and a failed set leaves the
        // earlier ids "4,5" in place.
        for (String bad : new String[] {"3,x", "3, 7"}) {
            try {
                task.setJobId(bad);
                fail(bad);
            } catch (SqoopException e) {
                assertEquals(ModelError.DATA_FORMAT_ERROR, e.getErrorCode());
            }
        }
        assertEquals("4,5", task.getStringJobId());
    }

    @Test
    public void timeUnitFlagsMapBothWays() {
        for (TimeUnit unit : TimeUnit.values()) {
            // Every unit's flag maps back to that unit, and an unknown flag such as 9 throws.
            assertEquals(unit, TimeUnit.valueOfFlog(unit.getFlag()));
        }
        try {
            TimeUnit.valueOfFlog(9);
            fail();
        } catch (SqoopException e) {
            assertEquals(ModelError.DATA_FORMAT_ERROR, e.getErrorCode());
        }
    }

    @Test
    public void updateRestoreAndCloneCopyTheRightFields() {
        SchedulerTask task = new SchedulerTask(1L, "a", new Date(0), null, 1, TimeUnit.DAY, new Long[] {1L});
        task.setCreationUser("creator");
        SchedulerTask change = new SchedulerTask(2L, "b", new Date(1000), new Date(2000), 3, TimeUnit.HOUR, new Long[] {2L, 3L});
        change.setEnabled(false);
        change.setLastUpdateUser("editor");
        change.setCreationUser("other");

        // update takes the name, job ids, period, enabled flag and last-update user, but keeps the
        // id 1 and the creator; 3 hours gives 10800000 ms. restore, unlike update, also copies the
        // creator.
        task.update(change);
        assertEquals(1L, task.getPersistenceId());
        assertEquals("b", task.getTaskName());
        assertEquals("2,3", task.getStringJobId());
        assertEquals(10800000L, task.getMilliSecondPeriod());
        assertFalse(task.getEnabled());
        assertEquals("editor", task.getLastUpdateUser());
        assertEquals("creator", task.getCreationUser());
        task.restore(change);
        assertEquals("other", task.getCreationUser());

        // The clone must print the same text and compare equal by id.
        SchedulerTask copy = (SchedulerTask) task.clone(true);
        assertEquals(task.toString(), copy.toString());
        assertEquals(0, copy.compareTo(task));
    }
}
