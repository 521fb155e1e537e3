/*
 * Converts a list of MStep objects to and from JSON of the form
 * {"all":[{"stepName","className","stepContent","version"},...]}. extract maps each step's
 * attributes to the "stepContent" key, and restore builds a new list of MStep from the array
 * elements in their original order.
 */
package org.apache.sqoop.model.transformation;

import java.util.ArrayList;
import java.util.List;

import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class StepBean implements JsonBean {

    private static final String STEP_NAME = "stepName";
    private static final String CLASS_NAME = "className";
    private static final String STEP_CONTENT = "stepContent";

    // steps is optional field and may be null
    private transient List<MStep> steps;

    public StepBean(List<MStep> steps) {
        this.steps = steps;
    }

    public StepBean() {
        // for the restore();
    }

    public List<MStep> getSteps() {
        return steps;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONArray array = new JSONArray();

        JSONObject json;

        // extract needs steps to be set, from the list constructor or from restore, before the
        // loop can run.
        for (MStep step : steps) {
            json = new JSONObject();

            json.put(STEP_NAME, step.getStepName());
            json.put(CLASS_NAME, step.getClassName());
            json.put(STEP_CONTENT, step.getAttributes());
            json.put("version", step.getVersion());

            array.add(json);
        }

        JSONObject all = new JSONObject();
        all.put("all", array);
        return all;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void restore(JSONObject jsonObject) {
        // restore always starts a new list instead of appending, so a previously supplied list is
        // neither changed nor reused.
        steps = new ArrayList<MStep>();

        JSONArray array = (JSONArray) jsonObject.get("all");

        for (Object ob : array) {
            JSONObject object = (JSONObject) ob;

            String stepName = (String) object
                    .get(STEP_NAME);
            String className = (String) object.get(CLASS_NAME);
            String stepContent = (String) object.get(STEP_CONTENT);
            String version = (String) object.get("version");
            // The MStep constructor throws SqoopException if any of the four keys is missing or
            // null in this element, and that aborts the whole restore.
            MStep step = new MStep(stepName, className, stepContent, version);

            steps.add(step);
        }
    }
}
