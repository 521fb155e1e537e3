package org.apache.sqoop.utils;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.Session;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ShellExecutor {

  private static final Logger LOG = LoggerFactory.getLogger(ShellExecutor.class);

  //1. the error code big than 256 is used to indicate the expeption in shell execution
  //2. the shell command error code in 0~255
  private static class TimeoutTimerTask extends TimerTask {

    private Process process;

    @Override
    public void run() {

      try {

        process.waitFor();

      } catch (InterruptedException e) {
        LOG.error("Failed to wait the shell command exit.", e);
      }

      synchronized (process) {
        process.notify();
      }
    }

    public TimeoutTimerTask(Process process) {
      super();
      this.process = process;
    }
  }

  public static final int CMD_NOT_FOUND    = 256;
  public static final int EXEC_TIMEOUT     = 257;
  public static final int FAILED_TO_EXEC_CMD = 258;
  public static final int NONE_TIMEOUT = -1;

  private static final int TIME_DELAY_VALUE = 100;

  private static final int ARRAY_BUFFER_SIZE = 1024;

  public static final int EXEC_CMD_SUCCESS       = 0;

  public static final int EXEC_CMD_TIMEOUT       = 257;
  public static final int EXEC_CMD_UNKOWN_ERROR  = 258;
  public static final int EXEC_CMD_INPUT_PARAM_INVALID = 259;

  /**
   * Execute a shell command in remote server, if the output stream of process
   * is not read, it will cause the subproces block in write system call of the output stream.
   *
   * @param remote The session to the remote server
   * @param command String to indicate what the command is to do
   * @param timeout The connect timeout value, if not positive nothing is set
   * @return The result of exectue
   */
  public static boolean execShellCmd(Session remote, String command, int timeout) {

    Preconditions.checkNotNull(remote, CommonError.EXECUTE_SHELL_FAILURE, "The input parameter session is null.");
    Preconditions.checkArgument(StringUtils.isNotBlank(command), CommonError.EXECUTE_SHELL_FAILURE,
                                "The input parameter command is empty.");

    ChannelExec channelExec = null;
    InputStream errorInputStream = null;
    int cmdRet = -1;
    StringBuffer stringbuffer = new StringBuffer();

    try {
      channelExec = (ChannelExec)remote.openChannel("exec");

      channelExec.setCommand(command);

      errorInputStream = channelExec.getErrStream();

      if(timeout > 0){
        channelExec.connect(timeout * 1000);
      } else {
        channelExec.connect();
      }

      byte[] tmpBuffer = new byte[ARRAY_BUFFER_SIZE];

      while (true) {
        if (errorInputStream.available() > 0) {  //judge whether data can be read without block
          int i = errorInputStream.read(tmpBuffer, 0, ARRAY_BUFFER_SIZE);
          if (i >= 0) {
            stringbuffer.append(new String(tmpBuffer, 0, i));
            continue;
          }
        }
        if (channelExec.isClosed()) {
          cmdRet = channelExec.getExitStatus();
          break;
        }
        try {
          Thread.sleep(TIME_DELAY_VALUE);
        } catch (Exception e) {
          LOG.warn("Sleep while exception: ", e);
        }
      }
    } catch (Exception e) {
      throw new SqoopException(CommonError.EXECUTE_SHELL_FAILURE,
                               String.format("Failed to execute the shell command on remote server %s.", remote.getHost()),
                               e
                              );
    } finally {
      String errorInfo = stringbuffer.toString();
      if (!StringUtils.isBlank(errorInfo)) {
        LOG.error("Failed to execute the shell command on remote server {}. Error info: {}",
                  remote.getHost(), errorInfo);
      }

      IOUtils.closeQuietly(errorInputStream);
      if ((channelExec != null) && (channelExec.isConnected())) {
        channelExec.disconnect();
      }

    }

    return (cmdRet == 0);
  }

  /**
   * Execute shell command and wait for the process to end or the timeout to pass.
   *
   * @param shellCmd String to indicate what the command is to do
   * @param timeout The timeout value(seconds), if not positive the wait is practically unlimited
   * @param printErrorInfo If need to print error information if command can not be execut successfully
   * @return EXEC_CMD_INPUT_PARAM_INVALID, EXEC_TIMEOUT(timeout), FAILED_TO_EXEC_CMD, or command error code(<256)
   */
  public static int execShellCmd(String shellCmd, int timeout, boolean printErrorInfo) {

    if (StringUtils.isBlank(shellCmd)){
      LOG.error("The input parameter shellCmd is empty.");
      return EXEC_CMD_INPUT_PARAM_INVALID;
    }

    Process process = null;
    Timer timeOutTimer = null;
    TimerTask timeoutTimerTask = null;
    BufferedReader errorReader = null;
    File errorFile = null;

    try {
        //stdout is dropped and stderr kept in a file, so no full pipe can block the command
        errorFile = File.createTempFile("shell", ".err");
        process = new ProcessBuilder("/bin/bash", "-c", shellCmd)
            .redirectOutput(new File("/dev/null")).redirectError(errorFile).start();

        timeOutTimer = new Timer("Shell command timeout");
        timeoutTimerTask = new TimeoutTimerTask(process);
        timeOutTimer.schedule(timeoutTimerTask, 0);

        int exitCode = 0;
        try {

          synchronized (process){

            //a command that has already ended sent its notify before this wait
            if (process.isAlive()) {
              if (timeout <= 0) {
                process.wait(Integer.MAX_VALUE * 1000L); //a non-positive timeout waits practically without limit
              } else {
                process.wait(timeout * 1000L);
              }
            }

          }

        }catch(InterruptedException ie){
          //Fall through and check whether the process has exited
        }
        //exitValue throws if the process is still running
        try {
          exitCode = process.exitValue();
        } catch (IllegalThreadStateException e) {
          LOG.error("Execute shell command timeout using {} seconds.", timeout);
          return EXEC_TIMEOUT;
        }

        if (exitCode != 0 && printErrorInfo) {
          errorReader = new BufferedReader(new FileReader(errorFile));
          StringBuffer sb = new StringBuffer();
          String line = null;
          while(null != (line = errorReader.readLine())){
            sb.append(line).append("\n");
          }
          LOG.warn("Failed to execute shell command with error code {} cased by {}",
                    exitCode, sb.toString());
        }

        return exitCode;
    }catch (Exception e) {
        LOG.error("Failed to execute shell command.", e);
        return FAILED_TO_EXEC_CMD;
    } finally {
        if(timeOutTimer != null) {
          timeOutTimer.cancel();
        }
        IOUtils.closeQuietly(errorReader);


        if(process != null) {
          process.destroy();
        }
        if (errorFile != null) {
          errorFile.delete();
        }
    }

  }
}
