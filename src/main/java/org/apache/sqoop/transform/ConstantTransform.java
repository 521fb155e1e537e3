/*
 * Inserts a configured constant string into a string array. Its main method loads a fixed list of
 * transform classes by name and prints a JSON array of their config inputs.
 */
package org.apache.sqoop.transform;

import java.util.ArrayList;
import java.util.List;

import org.apache.sqoop.json.util.ConfigInputSerialization;
import org.apache.sqoop.model.Config;
import org.apache.sqoop.model.ConfigUtils;
import org.apache.sqoop.model.ConfigurationClass;
import org.apache.sqoop.model.MConfig;
import org.apache.sqoop.model.MConfigList;
import org.apache.sqoop.model.MConfigType;
import org.apache.sqoop.model.MValidator;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ConfigurationClass
public class ConstantTransform {
    @Config
    public ConstantConfig config;

    public ConstantTransform() {
        config = new ConstantConfig();
    }

    /**
     * Returns a new array one element longer than the input, with config.value at index min(10,
     * length) and later elements shifted right by one. For example, a 3-element input gives [a0,
     * a1, a2, value], and a 12-element input places value at index 10.
     */
    public String[] transform(String[] arr) {
        String[] result = new String[arr.length + 1];
        int idx = Math.min(10, arr.length);
        System.arraycopy(arr, 0, result, 0, idx);
        System.arraycopy(arr, idx, result, idx + 1, arr.length - idx);
        result[idx] = this.config.value;
        return result;
    }

    public static void main(String[] args) {
        String[] transformNames = new String[] {"Constant", "Join", "Reverse", "Split", "SubstringBetween", "Trim"};
        JSONArray arr = new JSONArray();
        for (String transformName : transformNames) {
            Class classz = null;
            try {
                // Each short name becomes org.apache.sqoop.transform.<Name>Transform. If the class
                // is not found, the stack trace is printed and classz stays null.
                classz = Class.forName("org.apache.sqoop.transform." + transformName + "Transform");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            List<MConfig> mconfigs = ConfigUtils.toConfigs(classz, null);
            List<MValidator> mvalidators = new ArrayList<>();
            // The configs get an empty validator list and type OTHER so they can be serialized as
            // one config list.
            MConfigList mconfigList = new MConfigList(mconfigs, MConfigType.OTHER, mvalidators);
            JSONObject transformConfigJson = ConfigInputSerialization.extractConfigList(mconfigList, true);
            JSONObject transformConfig = new JSONObject();
            // Each entry pairs the serialized inputs under transformConfig with the short
            // transform name.
            transformConfig.put("transformConfig", transformConfigJson);
            transformConfig.put("name", transformName);
            arr.add(transformConfig);
        }
        System.out.println(arr);
    }
}
