/*
 * Converts an MTrans to and from a JSON object with "hops" and "steps" entries. extract parses the
 * JSON text stored in MTrans into nested JSON values, and restore serializes the arrays found
 * under those keys back into text. The round trip therefore turns stored strings into parsed JSON
 * and back again.
 */
package org.apache.sqoop.model.transformation;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class TransBean
        implements JsonBean {
    private static final Logger LOG = Logger.getLogger(TransBean.class);
    // JSON Key
    private static final String HOPS = "hops";
    private static final String STEPS = "steps";

    // trans is optional field and may be null
    private MTrans trans; // May be null

    public TransBean(MTrans trans) {
        this.trans = trans;
    }

    public TransBean() {
        // for the restore();
    }

    public MTrans getTrans() {
        return trans;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONObject result = new JSONObject();

        // A missing transformation or a blank hops or steps string yields null rather than an
        // empty object; a freshly made MTrans, whose strings are both "", also produces null.
        if (trans == null || StringUtils.isBlank(trans.getHops())
                || StringUtils.isBlank(trans.getSteps())) {
            LOG.debug("Transformation is null");
            return null;
        }

        try {
            JSONParser parser = new JSONParser();

            // The strings are parsed so the output nests real JSON arrays or objects instead of
            // quoted text.
            result.put(HOPS, parser.parse(trans.getHops()));
            result.put(STEPS, parser.parse(trans.getSteps()));
        } catch (ParseException e) {
            // On a parse error, the partially filled result is still returned. If hops parses but
            // steps does not, the object contains only "hops".
            LOG.error("Can not parse transformation", e);
        }
        return result;
    }

    @Override
    public void restore(JSONObject jsonObject) {
        // trans is replaced even for null input, so after restore getTrans is non-null, with empty
        // hops and steps if nothing was read.
        trans = new MTrans();
        if (jsonObject == null) {
            LOG.debug("Null transformation object");
            return;
        }

        if (jsonObject.containsKey(HOPS)) {
            // The value must be a JSONArray; it is stored back as compact JSON text, and an absent
            // key leaves the empty-string default.
            trans.setHops(((JSONArray) jsonObject.get(HOPS))
                    .toJSONString());
        }

        if (jsonObject.containsKey(STEPS)) {
            trans.setSteps(((JSONArray) jsonObject.get(STEPS))
                    .toJSONString());
        }
    }
}
