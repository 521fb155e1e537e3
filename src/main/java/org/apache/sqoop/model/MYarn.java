/*
 * Holds the queues and priorities a job may choose from, each with a default, as a model entity.
 * The constructor checks through Preconditions that both lists are non-empty and both defaults
 * non-blank, failing with PARAMETER_EMPTY otherwise, while the setters store values without those
 * checks. clone copies both lists and builds the copy through the same constructor. equals and
 * hashCode cover the same four fields, which keeps the two consistent.
 */
package org.apache.sqoop.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.ListUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.sqoop.CommonError;
import org.apache.sqoop.utils.Preconditions;

public class MYarn extends MAccountableEntity implements MClonable
{
	private List<String> queues;
	private String defaultQueue;
	private List<String> priorities;
	private String defaultPriority;

	public MYarn(List<String> queues, String defaultQueue,
			List<String> priorities, String defaultPriority)
	{
		// The checks run in this order, so when both lists are empty the reported message is the
		// one about queues.
		Preconditions.checkArgument(CollectionUtils.isNotEmpty(queues),
				CommonError.PARAMETER_EMPTY, "The queues are empty.");
		Preconditions.checkArgument(StringUtils.isNotBlank(defaultQueue),
				CommonError.PARAMETER_EMPTY, "The default queue is empty.");
		Preconditions.checkArgument(CollectionUtils.isNotEmpty(priorities),
				CommonError.PARAMETER_EMPTY, "The priorities are empty.");
		Preconditions.checkArgument(StringUtils.isNotBlank(defaultPriority),
				CommonError.PARAMETER_EMPTY, "The default priority is empty.");
		this.queues = queues;
		this.defaultQueue = defaultQueue;
		this.priorities = priorities;
		this.defaultPriority = defaultPriority;
	}

	public Object clone(boolean cloneWithValue)
	{
		// Copying element by element into fresh lists means later adds or removes on either object
		// leave the other alone; the strings themselves are shared, which is harmless since they
		// are immutable.
		List<String> queueList = new ArrayList<String>();
		for (String value : this.queues)
		{
			queueList.add(value);
		}
		List<String> priorityList = new ArrayList<String>();
		for (String value : this.priorities)
		{
			priorityList.add(value);
		}
		return new MYarn(queueList, this.defaultQueue, priorityList,
				this.defaultPriority);
	}

	public String toString()
	{
		return "MYarn [queues=" + this.queues + ", defaultQueue="
				+ this.defaultQueue + ", priorities=" + this.priorities
				+ ", defaultPriority=" + this.defaultPriority + "]";
	}

	public List<String> getQueues()
	{
		return this.queues;
	}

	public void setQueues(List<String> queues)
	{
		this.queues = queues;
	}

	public String getDefaultQueue()
	{
		return this.defaultQueue;
	}

	public void setDefaultQueue(String defaultQueue)
	{
		this.defaultQueue = defaultQueue;
	}

	public List<String> getPriorities()
	{
		return this.priorities;
	}

	public void setPriorities(List<String> priorities)
	{
		this.priorities = priorities;
	}

	public String getDefaultPriority()
	{
		return this.defaultPriority;
	}

	public void setDefaultPriority(String defaultPriority)
	{
		this.defaultPriority = defaultPriority;
	}

	/**
	 * Combines the two defaults, then the two lists, with the usual 31-multiplier scheme; list
	 * hashes depend on element order, which matches the order-sensitive comparison in equals.
	 */
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		result = prime * result
				+ (this.defaultPriority == null ? 0 : this.defaultPriority.hashCode());
		result = prime * result
				+ (this.defaultQueue == null ? 0 : this.defaultQueue.hashCode());
		result = prime * result + ListUtils.hashCodeForList(this.queues);
		result = prime * result + ListUtils.hashCodeForList(this.priorities);
		return result;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes keeps a subclass instance from ever equalling an MYarn, which
		// keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		MYarn other = (MYarn) obj;
		return (ListUtils.isEqualList(this.queues, other.getQueues()))
				&& (StringUtils.equals(this.defaultQueue, other.getDefaultQueue()))
				&& (ListUtils.isEqualList(this.priorities, other.getPriorities()))
				&& (StringUtils.equals(this.defaultPriority, other.getDefaultPriority()));
	}
}
