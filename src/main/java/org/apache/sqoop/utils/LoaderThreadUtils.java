/*
 * Finds the thread executing a Future by reading a private runner field through reflection, and
 * interrupts it; getRunner supplies the thread and stopHandlingTask acts on it.
 */
package org.apache.sqoop.utils;

import java.lang.reflect.Field;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoaderThreadUtils {

  private static final Logger LOG = LoggerFactory.getLogger(LoaderThreadUtils.class);

  /**
   * Returns true only when a runner thread was found and interrupted; false means no thread was
   * found, so nothing was signalled.
   */
  public static boolean stopHandlingTask(Future<?> task) {
    Thread runner = getRunner(task);

    if (runner != null) {
      runner.interrupt();
      return true;
    } else {
      return false;
    }
  }

  public static Thread getRunner(Future<?> task) {
    Field runnerField = null;
    try {
      runnerField = task.getClass().getDeclaredField("runner");
      runnerField.setAccessible(true);
      return (Thread)runnerField.get(task);
    } catch (NoSuchFieldException e) {
      // When the task class declares no runner field, the thread is read from the runner field of
      // the object held in the task's sync field; lookup failures are logged and give null.
      try {
        Field syncField = task.getClass().getDeclaredField("sync");
        syncField.setAccessible(true);
        Object sync = syncField.get(task);
        runnerField = sync.getClass().getDeclaredField("runner");
        runnerField.setAccessible(true);
        return (Thread)runnerField.get(sync);
      } catch (NoSuchFieldException e1) {
        LOG.error("Failed to obtain the running thread [old version]: NoSuchFieldException.");
      } catch (IllegalAccessException e1) {
        LOG.error("Failed to obtain the running thread [old version]: IllegalAccessException.");
      }
      return null;
    } catch (IllegalAccessException e) {
      LOG.error("Failed to obtain the running thread [new version]: IllegalAccessException.");
      return null;
    }
  }

}
