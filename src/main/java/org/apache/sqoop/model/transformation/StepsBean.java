/*
 * Passes a ready-made JSON object straight through as the bean's output. extract returns the held
 * object itself, and restore does not read its argument, so a bean made with the no-argument
 * constructor keeps null steps.
 */
package org.apache.sqoop.model.transformation;

import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONObject;

public class StepsBean implements JsonBean {

    // steps is optional field and may be null
    private transient JSONObject steps;

    public StepsBean(JSONObject steps) {
        this.steps = steps;
    }

    public StepsBean() {
        // for the restore();
    }

    public JSONObject getSteps() {
        return steps;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {

        // This is the very object given to the constructor, so changes made by the caller
        // afterward show up in it.
        return this.steps;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void restore(JSONObject jsonObject) {
        return;
    }
}
