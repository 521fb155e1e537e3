/*
 * A JSON array is built describing the config inputs of a fixed set of transform classes. For each
 * name, the class is loaded by reflection and its annotated config fields are turned into MConfig
 * objects by ConfigUtils. These are wrapped in an MConfigList of type OTHER with no validators and
 * serialized by ConfigInputSerialization.
 */
package org.apache.sqoop.transform;

import java.util.ArrayList;
import java.util.List;

import org.apache.sqoop.json.util.ConfigInputSerialization;
import org.apache.sqoop.model.ConfigUtils;
import org.apache.sqoop.model.MConfig;
import org.apache.sqoop.model.MConfigList;
import org.apache.sqoop.model.MConfigType;
import org.apache.sqoop.model.MValidator;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class TransformUtil {

    public static JSONArray extract() {
        // The array keeps this order, and a new entry here must match a class named with the
        // Transform suffix.
        String[] transformNames = {"Join", "Reverse", "Split", "SubstringBetween", "Trim"};
        JSONArray arr = new JSONArray();
        for (String transformName : transformNames) {
            // each name maps to a <Name>Transform class in this package
            Class classz = null;
            try {
                classz = Class.forName("org.apache.sqoop.transform." + transformName + "Transform");
            } catch (ClassNotFoundException e) {
                // On failure only the stack trace is printed and classz stays null, which is still
                // passed on to toConfigs below.
                e.printStackTrace();
            }
            List<MConfig> mconfigs = ConfigUtils.toConfigs(classz, null);
            List<MValidator> mvalidators = new ArrayList<>();
            MConfigList mconfigList = new MConfigList(mconfigs, MConfigType.OTHER, mvalidators);
            JSONObject transformConfigJson = ConfigInputSerialization.extractConfigList(mconfigList, true);
            JSONObject transformConfig = new JSONObject();
            // Each array element has the shape {"transformConfig": serialized inputs, "name":
            // "Join"}, with the short name rather than the class name.
            transformConfig.put("transformConfig", transformConfigJson);
            transformConfig.put("name", transformName);
            arr.add(transformConfig);
        }
        return arr;
    }
}
