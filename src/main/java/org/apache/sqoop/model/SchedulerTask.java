/*
 * Describes a recurring schedule that runs one or more jobs, by id, every period units between a
 * start and an end time. Ids for new tasks come from a static counter that build draws on through
 * generalId. Job ids are kept twice, as a Long array and as a comma-joined string, and both
 * setJobId overloads refresh the two together so they stay in step. TimeUnit turns the period into
 * milliseconds and maps stored integer flags back to units.
 */
package org.apache.sqoop.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.sqoop.common.SqoopException;

public class SchedulerTask extends MAccountableEntity implements MClonable,
		Comparable<SchedulerTask>
{

	private static final String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static long schedulerTaskId = 0L;
	private static final String SEPERATOR = ",";
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			DEFAULT_DATETIME_FORMAT);

	/**
	 * Integer codes for each unit; getFlag hands them out and valueOfFlog maps them back, so the
	 * two must stay in step.
	 */
	private static final int DAY_FLAG = 0;
	private static final int HOUR_FLAG = 1;
	private static final int MINUTE_FLAG = 2;

	public static enum TimeUnit
	{
		/**
		 * Second counts per unit: with period 2 and HOUR, getMilliSecondPeriod gives 3600 * 2 *
		 * 1000 = 7,200,000.
		 */
		DAY(DAY_FLAG, 86400), HOUR(HOUR_FLAG, 3600), MINUTE(MINUTE_FLAG, 60);

		private static final long SECONDS_TO_MILLISECONDS = 1000L;
		private final int unitFlag;
		private final int seconds;

		private TimeUnit(int unitFlag, int seconds)
		{
			this.unitFlag = unitFlag;
			this.seconds = seconds;
		}

		private long transPeriodToMillisecond(int period)
		{
			// seconds * period is int arithmetic before the widen to long, so the result is exact
			// only while that product fits an int: DAY up to period 24855.
			return this.seconds * period * SECONDS_TO_MILLISECONDS;
		}

		public int getFlag()
		{
			return this.unitFlag;
		}

		/**
		 * Inverse of getFlag; any flag other than 0, 1 or 2 fails with a SqoopException carrying
		 * DATA_FORMAT_ERROR rather than returning null.
		 */
		public static TimeUnit valueOfFlog(int unit)
		{
			switch (unit)
			{
			case SchedulerTask.DAY_FLAG:
				return DAY;
			case SchedulerTask.HOUR_FLAG:
				return HOUR;
			case SchedulerTask.MINUTE_FLAG:
				return MINUTE;
			}
			throw new SqoopException(ModelError.DATA_FORMAT_ERROR,
					"Unknown TimeUnit flag " + unit);
		}
	}

	/**
	 * Starts empty rather than null so isUsingTheJob and getJobId work on a task made with the
	 * no-argument constructor.
	 */
	private Long[] jobId = new Long[0];
	private String strJob = "";

	private Date startTime;
	private Date endTime;
	private int period;
	private TimeUnit periodUnit;
	private String taskName;

	public SchedulerTask(long id, String taskName, Date startTime,
			Date endTime, int period, TimeUnit periodUnit, Long[] jobId)
	{
		setPersistenceId(id);
		this.startTime = startTime;
		setEndTime(endTime);
		this.period = period;
		this.periodUnit = periodUnit;
		setJobId(jobId);
		this.taskName = taskName;
	}

	public SchedulerTask()
	{
	}

	public static SchedulerTask build(String taskName, Date startTime,
			Date endTime, int period, TimeUnit periodUnit, Long jobId)
	{
		return new SchedulerTask(generalId(), taskName, startTime, endTime,
				period, periodUnit, new Long[]
				{ jobId });
	}

	public static SchedulerTask build(String taskName, Date startTime,
			Date endTime, int period, TimeUnit periodUnit, Long[] jobId)
	{
		return new SchedulerTask(generalId(), taskName, startTime, endTime,
				period, periodUnit, jobId);
	}

	/**
	 * Post-increment returns the current counter, then advances it: with the counter at 5 the call
	 * returns 5 and leaves 6; being synchronized on the class, two concurrent generalId calls
	 * never get the same id.
	 */
	public synchronized static long generalId()
	{
		return schedulerTaskId++;
	}

	public Long[] getJobId()
	{
		return this.jobId.clone();
	}

	public String getStringJobId()
	{
		return this.strJob;
	}

	/**
	 * The array must be non-null, since it is cloned; for {3, 7} the stored string becomes 3,7.
	 */
	public void setJobId(Long[] jobId)
	{
		this.jobId = jobId.clone();
		this.strJob = StringUtils.join(jobId, SEPERATOR);
	}

	public void setJobId(String strJob)
	{
		// Parses first, so a malformed string throws before either field is changed.
		this.jobId = transJobID(strJob);
		this.strJob = strJob;
	}

	public Date getStartTime()
	{
		return this.startTime;
	}

	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}

	public Date getEndTime()
	{
		return this.endTime;
	}

	public int getPeriod()
	{
		return this.period;
	}

	public long getMilliSecondPeriod()
	{
		return this.periodUnit.transPeriodToMillisecond(this.period);
	}

	public void setPeriod(int period)
	{
		this.period = period;
	}

	public void setPeriodUnit(TimeUnit periodUnit)
	{
		this.periodUnit = periodUnit;
	}

	public TimeUnit getPeriodUnit()
	{
		return this.periodUnit;
	}

	public static long getSchedulerTaskId()
	{
		return schedulerTaskId;
	}

	public static void setSchedulerTaskId(long schedulerTaskId)
	{
		SchedulerTask.schedulerTaskId = schedulerTaskId;
	}

	public String getTaskName()
	{
		return this.taskName;
	}

	public void setTaskName(String taskName)
	{
		this.taskName = taskName;
	}

	public boolean isUsingTheJob(Long inJob)
	{
		for (Long job : this.jobId)
		{
			// Compares with equals rather than ==, since boxed Longs are only shared for small
			// values, and matches a null entry only to a null argument.
			if (job == null ? inJob == null : job.equals(inJob))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Takes everything but the persistence id and the creation user and date, which restore copies
	 * separately.
	 */
	public void update(SchedulerTask newTask)
	{
		setJobId(newTask.jobId);
		this.taskName = newTask.taskName;
		this.period = newTask.period;
		this.periodUnit = newTask.periodUnit;
		this.startTime = newTask.startTime;
		this.endTime = newTask.endTime;
		setEnabled(newTask.getEnabled());
		setLastUpdateDate(newTask.getLastUpdateDate());
		setLastUpdateUser(newTask.getLastUpdateUser());
	}

	public void restore(SchedulerTask srcTask)
	{
		setCreationUser(srcTask.getCreationUser());
		setCreationDate(srcTask.getCreationDate());
	}

	public static Date transDate(String inDate) throws ParseException
	{
		// SimpleDateFormat keeps parsing state and is not thread-safe, so the shared instance is
		// locked for each call.
		synchronized (DATE_FORMAT)
		{
			return DATE_FORMAT.parse(inDate);
		}
	}

	public static String transDate(Date inDate)
	{
		synchronized (DATE_FORMAT)
		{
			return DATE_FORMAT.format(inDate);
		}
	}

	public static Long[] transJobID(String jobList) throws NumberFormatException
	{
		Long[] jobIDs = new Long[0];
		if (jobList == null)
		{
			return jobIDs;
		}
		// StringUtils.split treats runs of commas as one and drops leading and trailing ones, so
		// 3,,7, yields {3, 7}; spaces are not trimmed, so 3, 7 fails.
		String[] jobs = StringUtils.split(jobList, SEPERATOR);
		if (jobs.length == 0)
		{
			return jobIDs;
		}
		jobIDs = new Long[jobs.length];
		int index = 0;
		for (String job : jobs)
		{
			try
			{
				jobIDs[index++] = Long.valueOf(job);
			}
			catch (NumberFormatException ex)
			{
				// Rethrows as SqoopException with DATA_FORMAT_ERROR, naming the whole input
				// string, not just the bad element.
				throw new SqoopException(ModelError.DATA_FORMAT_ERROR,
						"JobId: " + jobList, ex);
			}
		}
		return jobIDs;
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("SchedulerTask [").append("PersistenceId:").append(getPersistenceId()).append(", ").append("enable:").append(getEnabled())
				.append(", ").append("runningTime:(").append(this.startTime).append(" -- ").append(this.endTime).append("), ").append("period:")
				.append(this.period).append(this.periodUnit).append(", ").append("jobid:");
		sb.append(getStringJobId()).append(", ").append("creationUser:").append(getCreationUser()).append(", ").append("createDate:");
		sb.append(getCreationDate()).append(", ").append("updateUser:").append(getLastUpdateUser()).append(", ").append("updateDate:");
		sb.append(getLastUpdateDate()).append("]");
		return sb.toString();
	}

	@Override
	public Object clone(boolean cloneWithValue)
	{
		// The constructor clones the job id array through setJobId, so the copy gets its own array
		// while the Date objects are shared.
		SchedulerTask task = new SchedulerTask(getPersistenceId(), this.taskName, this.startTime, this.endTime, this.period, this.periodUnit, this.jobId);
		task.setCreationDate(getCreationDate());
		task.setCreationUser(getCreationUser());
		task.setEnabled(getEnabled());
		task.setLastUpdateDate(getLastUpdateDate());
		task.setLastUpdateUser(getLastUpdateUser());
		return task;
	}

	public int compareTo(SchedulerTask o)
	{
		if (o == null)
		{
			return 0;
		}
		if (getPersistenceId() - o.getPersistenceId() > 0L)
		{
			return 1;
		}
		if (getPersistenceId() - o.getPersistenceId() < 0L)
		{
			return -1;
		}
		return 0;
	}
}
