/*
 * Writes a set of scheduler names as a JSON array, in the set's iteration order. restore is empty,
 * so the bean only produces output.
 */
package org.apache.sqoop.json;

import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class SchedulerNameBean implements JsonBean {

	private Set<String> schedulerNames;
	
	public SchedulerNameBean(Set<String> names){
		this.schedulerNames = names;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject extract(boolean skipSensitive) {
		JSONObject all = new JSONObject();
		
		JSONArray array = new JSONArray();
		for (String name : schedulerNames) {
			array.add(name);
		}
		
		// Readers must use this exact key text, "schduler-names".
		all.put("schduler-names", array);
		return all;
	}

	@Override
	public void restore(JSONObject jsonObject) {
	}
}
