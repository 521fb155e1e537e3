/*
 * Checks the transform classes. ConstantTransform.main prints a JSON array of six transforms to
 * standard output. TransformUtil.extract describes five transforms along with the inputs of their
 * configs. ConstantTransform inserts its configured value into a row at index ten. Standard output
 * is swapped for a buffer and restored in a finally, so later tests print normally even if main
 * throws.
 */
package org.apache.sqoop.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

public class TransformTest {

    @Test
    public void mainPrintsTheSixTransforms() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 make sure the buffer holds all of main's output, in the charset used
        // to decode it below.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            ConstantTransform.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        JSONArray printed = (JSONArray) JSONValue.parse(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
        assertEquals(6, printed.size());
        assertEquals("Constant", ((JSONObject) printed.get(0)).get("name"));
    }

    @Test
    public void extractListsEachInputWithItsKindAndFlags() {
        JSONArray transforms = TransformUtil.extract();
        assertEquals(5, transforms.size());
        // In extract's order Split is at index 2 and Join is at index 0.
        JSONObject split = (JSONObject) transforms.get(2);
        assertEquals("Split", split.get("name"));
        // Each input is serialized with size, name, sensitive, type and mandatory; the integer
        // input has size -1.
        assertEquals("[{\"size\":255,\"name\":\"config.column\",\"sensitive\":false,\"type\":\"STRING\",\"mandatory\":true},"
                + "{\"size\":-1,\"name\":\"config.index\",\"sensitive\":false,\"type\":\"INTEGER\",\"mandatory\":true}]",
                inputs(split).toJSONString());
        // Join's list of columns fits none of the listed kinds
        assertEquals("OTHER", ((JSONObject) inputs((JSONObject) transforms.get(0)).get(0)).get("type"));
    }

    /**
     * Walks transformConfig, then configs, then inputs, reading only the first config.
     */
    private static JSONArray inputs(JSONObject transform) {
        JSONArray configs = (JSONArray) ((JSONObject) transform.get("transformConfig")).get("configs");
        return (JSONArray) ((JSONObject) configs.get(0)).get("inputs");
    }

    @Test
    public void constantIsInsertedAtIndexTen() {
        ConstantTransform transform = new ConstantTransform();
        transform.config.value = "c";
        String[] row = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        // With eleven elements the value lands between "9" and "10". With only two elements it is
        // appended at the end instead of failing.
        assertArrayEquals(new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "c", "10"}, transform.transform(row));
        assertArrayEquals(new String[] {"0", "1", "c"}, transform.transform(new String[] {"0", "1"}));
    }
}
