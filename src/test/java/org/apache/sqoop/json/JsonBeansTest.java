/*
 * Checks the REST JSON beans by passing each through wire and restoring a fresh bean from the
 * result, then comparing fields. Because the text is parsed again, json-simple hands back integers
 * as Long, which is why raw JSON asserts expect values such as 2L and 7L while restored beans
 * expose ints. Other tests pin down the exact keys a bean writes, that name lists keep insertion
 * order, and which values extract leaves out or returns as null. Several beans restore either a
 * single item or a whole list, depending on the object they are given.
 */
package org.apache.sqoop.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.sqoop.model.MAOSPermission;
import org.apache.sqoop.model.MJobGroup;
import org.apache.sqoop.model.MMultiInstance;
import org.apache.sqoop.model.alarm.ServiceAddressBean;
import org.apache.sqoop.model.alarm.ServiceStatusBean;
import org.apache.sqoop.model.transformation.HealthBean;
import org.apache.sqoop.model.transformation.ImportStepBean;
import org.apache.sqoop.model.transformation.LanguageBean;
import org.apache.sqoop.model.transformation.LoginBean;
import org.apache.sqoop.model.transformation.MHealth;
import org.apache.sqoop.model.transformation.MLanguage;
import org.apache.sqoop.model.transformation.MLogin;
import org.apache.sqoop.model.transformation.MStep;
import org.apache.sqoop.model.transformation.MTrans;
import org.apache.sqoop.model.transformation.StepBean;
import org.apache.sqoop.model.transformation.StepsBean;
import org.apache.sqoop.model.transformation.TransBean;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

/** Each bean as the REST API sends it: extracted, written as text, parsed and restored. */
public class JsonBeansTest {

    /**
     * Printing and reparsing makes restore see exactly the types a client would send, rather than
     * the objects extract built.
     */
    private static JSONObject wire(JsonBean bean) {
        return (JSONObject) JSONValue.parse(bean.extract(false).toJSONString());
    }

    /**
     * The admin flag also drives the job-executable flag, so the two test permissions differ in
     * both while both stay editable.
     */
    private static MAOSPermission permission(String id, boolean admin) {
        MAOSPermission permission = new MAOSPermission();
        permission.setId(id);
        permission.setAdmin(admin);
        permission.setName("name" + id);
        permission.setFullName("full" + id);
        permission.setType("group");
        permission.setEditable(true);
        permission.setJobs_executable(admin);
        return permission;
    }

    @Test
    public void permissionsRoundTrip() {
        // The permission sum is set apart from the list and must come back as its own value, not
        // be derived from the list size.
        AOSBean bean = new AOSBean(Arrays.asList(permission("1", true), permission("2", false)));
        bean.setPermissionSum(2);
        AOSBean restored = new AOSBean();
        restored.restore(wire(bean));
        assertEquals(2, restored.getPermissionSum());
        List<MAOSPermission> permissions = restored.getPermissions();
        assertEquals(2, permissions.size());
        assertEquals("full1", permissions.get(0).getFullName());
        assertEquals(true, permissions.get(0).isAdmin() && permissions.get(0).isJobs_executable());
        // The second permission was built with admin false, so neither admin nor isExecutable may
        // come back true.
        assertEquals(false, permissions.get(1).isAdmin() || permissions.get(1).isExecutable());
        assertEquals(true, permissions.get(1).isEditable());
    }

    @Test
    public void jobGroupsAndInstances() {
        MJobGroup first = new MJobGroup("g1");
        first.setPersistenceId(7L);
        first.setAuth(3);
        first.setCreationUser("admin");
        JobGroupBean groups = new JobGroupBean(Arrays.asList(first, new MJobGroup("g2")));
        groups.setTotalNum(2);
        // The bean writes the total under "total-num" and the groups under "all", each with
        // "gname", "auth", "creation-user" and "gid"; the numbers return as Long.
        JSONObject json = wire(groups);
        assertEquals(2L, json.get("total-num"));
        JSONObject group = (JSONObject) ((JSONArray) json.get("all")).get(0);
        assertEquals(Arrays.asList("g1", 3L, "admin", 7L),
                Arrays.asList(group.get("gname"), group.get("auth"), group.get("creation-user"), group.get("gid")));
        JobGroupBean restored = new JobGroupBean();
        // Given one group object, restore fills getJobGroup. Given the whole object below, the
        // same bean fills getJobGroups and the total, so both shapes go through one restore
        // method.
        restored.restore(group);
        assertEquals("g1", restored.getJobGroup().getName());
        assertEquals(7L, restored.getJobGroup().getPersistenceId());
        restored.restore(json);
        assertEquals(2, restored.getTotalNum());
        MJobGroup restoredFirst = restored.getJobGroups().get(0);
        assertEquals(Arrays.asList("g1", 7L, 3, "admin", "g2"), Arrays.asList(restoredFirst.getName(), restoredFirst.getPersistenceId(),
                restoredFirst.getAuth(), restoredFirst.getCreationUser(), restored.getJobGroups().get(1).getName()));

        MultiInstancesBean instances = new MultiInstancesBean(Arrays.asList(new MMultiInstance("i1", "a1"), new MMultiInstance("i2", "a2")));
        JSONArray all = (JSONArray) wire(instances).get("all");
        assertEquals(2, all.size());
        MultiInstancesBean restoredInstance = new MultiInstancesBean();
        // As with groups, one element of "all" restores a single instance, while the full object
        // restores the list in its order.
        restoredInstance.restore((JSONObject) all.get(1));
        assertEquals("a2", restoredInstance.getMultiInstance().getAlias());
        restoredInstance.restore(wire(instances));
        assertEquals("i2", restoredInstance.getMultiInstances().get(1).getName());
    }

    @Test
    public void nameListsKeepTheirOrder() {
        // LinkedHashSet keeps "b" before "a", and each bean must write the array in that order
        // rather than sorted. NameBean builds its key from the given prefix, here "link" giving
        // "link-names"; the "schduler-names" spelling is the key the bean actually writes.
        LinkedHashSet<String> names = new LinkedHashSet<String>(Arrays.asList("b", "a"));
        assertEquals("{\"job-names\":[\"b\",\"a\"]}", new JobNameBean(names).extract(false).toJSONString());
        assertEquals("{\"link-names\":[\"b\",\"a\"]}", new NameBean(names, "link").extract(false).toJSONString());
        assertEquals("{\"schduler-names\":[\"b\",\"a\"]}", new SchedulerNameBean(names).extract(false).toJSONString());
    }

    @Test
    public void linkMetadataListsWhatIsSet() {
        // Tables, typed fields, schemas and HBase records with their column families are set, but
        // no database list.
        LinkMetaBean bean = new LinkMetaBean(Arrays.asList("t1", "t2"),
                Arrays.asList(new LinkMetaBean.Field("id", "INT"), new LinkMetaBean.Field("name", "VARCHAR")));
        bean.setSchemas(Arrays.asList("s1"));
        bean.sethbaseRecordAndColumnFamily(new LinkMetaBean.HBaseRecordAndColumnFamily(
                Arrays.asList(new LinkMetaBean.HBaseRecord("cf", "c1", "v1"), new LinkMetaBean.HBaseRecord("cf", "c2", "v2")),
                Arrays.asList("cf")));
        JSONObject json = wire(bean);
        assertEquals("[\"t1\",\"t2\"]", ((JSONArray) json.get("tables")).toJSONString());
        assertEquals("VARCHAR", ((JSONObject) ((JSONArray) json.get("fields")).get(1)).get("type"));
        assertEquals("c2", ((JSONObject) ((JSONArray) json.get("hbaseRecord")).get(1)).get("column"));
        assertEquals("[\"cf\"]", ((JSONArray) json.get("columnFamilies")).toJSONString());
        // Databases were never set, so the extracted object yields nothing for that key.
        assertNull(json.get("databases"));
    }

    @Test
    public void serviceBeansRoundTrip() {
        MHealth health = new MHealth();
        health.setHaState("active");
        HealthBean restoredHealth = new HealthBean();
        restoredHealth.restore(wire(new HealthBean(health)));
        // Health is compared with equals, so every field it compares must survive the round trip.
        assertEquals(health, restoredHealth.getHealth());

        ServiceAddressBean address = new ServiceAddressBean();
        address.restore(wire(new ServiceAddressBean("host1")));
        assertEquals("host1", address.getHostName());

        ServiceStatusBean status = new ServiceStatusBean();
        status.restore(wire(new ServiceStatusBean(503)));
        assertEquals(503, status.getStatusCode());

        LanguageBean language = new LanguageBean();
        language.restore(wire(new LanguageBean(new MLanguage("zh"))));
        // The restored language is checked by extracting it again and comparing the exact JSON
        // text.
        assertEquals("{\"language\":\"zh\"}", language.extract(false).toJSONString());

        LoginBean login = new LoginBean();
        login.restore(wire(new LoginBean(new MLogin("tok"))));
        assertEquals("tok", login.getMLogin().getToken());
    }

    @Test
    public void stepsAndTransformationsRoundTrip() {
        // Step configurations such as "{}" and "{\"k\":1}" are carried as plain strings, and the
        // list must come back equal element by element.
        List<MStep> steps = Arrays.asList(new MStep("s1", "a.B", "{}", "1"), new MStep("s2", "a.C", "{\"k\":1}", "2"));
        StepBean restoredSteps = new StepBean();
        restoredSteps.restore(wire(new StepBean(steps)));
        assertEquals(steps, restoredSteps.getSteps());

        JSONObject stepsJson = new JSONObject();
        // StepsBean hands back the same JSONObject it was given, not a copy.
        assertSame(stepsJson, new StepsBean(stepsJson).extract(false));

        MTrans trans = new MTrans();
        // Hops and steps are held as JSON text in strings, and the restored trans must compare
        // equal to the original.
        trans.setHops("[[\"s1\",\"s2\"]]");
        trans.setSteps("[\"s1\",\"s2\"]");
        TransBean restoredTrans = new TransBean();
        restoredTrans.restore(wire(new TransBean(trans)));
        assertEquals(trans, restoredTrans.getTrans());
        // A trans with nothing set, or no trans at all, extracts to null rather than to an empty
        // object.
        assertNull(new TransBean(new MTrans()).extract(false));
        assertNull(new TransBean().extract(false));

        JSONArray data = new JSONArray();
        data.add(1L);
        data.add(2L);
        // The expected text fixes both the key names and the order in which the JSONObject prints
        // them.
        assertEquals("{\"data\":[1,2],\"stepName\":\"s1\"}", new ImportStepBean("s1", data).extract(false).toJSONString());
    }
}
