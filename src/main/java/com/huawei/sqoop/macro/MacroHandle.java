/*
 * Expands date and time macros written as @{...}@ inside the string values of a job's
 * configuration. replaceMacro walks the framework part and then the connector part, and writes
 * expanded text back into each string input that holds a macro. replaceAllMacro collects the
 * distinct tokens, and getMacroValue turns each one into either the current epoch milliseconds or
 * a formatted date via readMacro and dateFormat. Plain string replacement then swaps the values
 * in. One shared instance serves all callers and keeps no state between calls.
 */
package com.huawei.sqoop.macro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.sqoop.model.MConfig;
import org.apache.sqoop.model.MConfigList;
import org.apache.sqoop.model.MInput;
import org.apache.sqoop.model.MJob;
import org.apache.sqoop.model.MStringInput;
import org.json.simple.parser.ParseException;

public class MacroHandle
{

    public static final Logger LOG = Logger.getLogger(MacroHandle.class);

    /**
     * A token is @{, then one or more letters, digits, CJK ideographs, underscores, parentheses,
     * spaces, single or double quotes, commas, slashes, colons, pluses, hyphens or dots, then }@.
     * A token containing any other character does not match and stays as written.
     */
    private static final Pattern MACRO_IDENTIFIER_PATTERN =
        Pattern.compile("@\\{[a-zA-Z0-9\u4e00-\u9fa5_( )',/:+\"\\-\\.]+\\}@");

    private static final String MACRO_START = "@{";

    private static final String MACRO_EDN = "}@";

    private static final String DATE_FORMAT = "dateformat(";

    private static final String TIME_STAMP = "timestamp()";

    private static final String COMMA = ",";

    private static final String DAYS = "DAYS";

    private static final String HOURS = "HOURS";

    private static final String MINUTES = "MINUTES";

    private static final String SECONDS = "SECONDS";

    private static MacroHandle instance = new MacroHandle();

    private MacroHandle() {
    }

    public static MacroHandle getInstance() {
        return instance;
    }

    public void replaceMacro(MJob job) {
        if (null == job) {
            LOG.error("param job is null.");
            return;
        }

        try {
            updateParams(job.getFrameworkPart());
            updateParams(job.getConnectorPart());
        } catch (ParseException e) {
            LOG.error("ParseException ", e);
        }

    }

    private void updateParams(MConfigList formList)
        throws ParseException {
        if (null == formList) {
            LOG.error("formList is null.");
            return;
        }
        List<MInput<?>> inputs = null;
        String inputValue = null;
        MStringInput stringInput = null;
        for (MConfig form : formList.getConfigs()) {
            inputs = form.getInputs();
            if (null == inputs) {
                continue;
            }
            for (MInput input : inputs) {
                if (!(input instanceof MStringInput)) {
                    continue;
                }
                // The input is fetched again by name as an MStringInput so its value can be read
                // and set as a string; only values containing a full token are rewritten.
                stringInput = form.getStringInput(input.getName());
                inputValue = stringInput.getValue();
                if (containMacroReference(inputValue)) {
                    LOG.info("befor replace macro: " + inputValue);
                    stringInput.setValue(replaceAllMacro(inputValue));
                    LOG.info("after replace macro: " + stringInput.getValue());
                }
            }
        }
        return;
    }

    /**
     * Returns null, not the input, when the value is null or lacks @{; returns the value unchanged
     * when @{ is present but no full token matches.
     */
    public String replaceAllMacro(String inputValue) {

        if (null == inputValue || inputValue.indexOf(MACRO_START) < 0) {
            return null;
        }

        Matcher matcher = MACRO_IDENTIFIER_PATTERN.matcher(inputValue);
        String macroName = "";
        // The set means each distinct token is evaluated once and every occurrence gets the same
        // value; two identical timestamp() tokens receive the same milliseconds.
        Set<String> macroSet = new HashSet<String>();
        while (matcher.find()) {
            macroName = matcher.group();
            macroSet.add(macroName);
        }
        if (macroSet.size() == 0) {
            return inputValue;
        }
        String returnValue = inputValue;
        String repalceValue = null;
        for (String string : macroSet) {
            repalceValue = getMacroValue(string);
            returnValue = returnValue.replace(string, repalceValue);
        }
        return returnValue;
    }

    /**
     * Strips the @{ and }@ delimiters; timestamp() matches in any letter case. A definition that
     * readMacro does not parse into one or three parameters yields "", so the token is replaced by
     * nothing.
     */
    private String getMacroValue(String macroName) {
        String macroDefinition =
            macroName.substring(MACRO_START.length(), macroName.length() - MACRO_EDN.length());

        if (macroDefinition.equalsIgnoreCase(TIME_STAMP)) {
            return String.valueOf(System.currentTimeMillis());
        }

        String macroValue = "";
        Map<String, List<String>> methodInfoMap = readMacro(macroDefinition);
        List<String> paramList = methodInfoMap.get(DATE_FORMAT);

        if (null != paramList) {

            if (paramList.size() == 1) {
                macroValue = dateFormat(paramList.get(0));
            }
            if (paramList.size() == 3) {
                macroValue = dateFormat(paramList.get(0), paramList.get(1), paramList.get(2));
            }

        }
        return macroValue;
    }

    private Map<String, List<String>> readMacro(String macroDefinition) {
        Map<String, List<String>> map = new HashMap<String, List<String>>();

        // Only definitions that start with lowercase dateformat( and contain a double quote are
        // parsed; otherwise the map stays empty.
        if (!macroDefinition.startsWith(DATE_FORMAT) || macroDefinition.lastIndexOf("\"") <= 0) {
            return map;
        }

        // Example: dateformat("yyyy-MM-dd",-1,DAYS) leaves "yyyy-MM-dd",-1,DAYS once the prefix
        // and closing parenthesis are dropped; the pattern is the text between the first and last
        // double quote.
        String paramString = macroDefinition.substring(DATE_FORMAT.length(), macroDefinition.length() - 1);
        //提取出第一个参数，并赋值给firstParam
        int len = paramString.indexOf("\"");
        String firstParam = paramString.substring(len + 1, paramString.lastIndexOf("\""));

        List<String> paramList = new ArrayList<String>();
        paramList.add(firstParam);
        map.put(DATE_FORMAT, paramList);
        //已经截取完最后一个参数了
        if (paramString.lastIndexOf("\"") == paramString.length() - 1) {
            // A definition such as dateformat("yyyyMMdd") ends at the closing quote, so the list
            // holds only the pattern.
            return map;
        }

        // 将第一个参数去掉，继续后面的解析
        paramString = paramString.substring(paramString.lastIndexOf("\"") + 2, paramString.length());

        // Skipping two characters drops the closing quote and the comma, leaving -1,DAYS in the
        // example. Splitting on commas with optional spaces gives -1 and DAYS, so the list becomes
        // pattern, offset and unit.
        String[] params = paramString.trim().split("\\s*" + COMMA + "\\s*");

        if (null == params || params.length == 0) {
            return map;
        }
        //将剩余参数放入list
        paramList.addAll(Arrays.asList(params));
        return map;
    }

    private boolean containMacroReference(String string) {
        if (null != string && string.indexOf(MACRO_START) >= 0) {
            Matcher matcher = MACRO_IDENTIFIER_PATTERN.matcher(string);
            return matcher.find();
        }
        return false;
    }

    /**
     * Formats the current time with the given SimpleDateFormat pattern; an invalid pattern throws
     * IllegalArgumentException.
     */
    private String dateFormat(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }

    /**
     * The offset must be - or + followed by an integer, or the result is "". The unit must be
     * exactly DAYS, HOURS, MINUTES or SECONDS; any other unit logs an error and formats the
     * current time unshifted. For example, -1 with DAYS subtracts 86,400,000 ms, which gives
     * yesterday's date in the pattern.
     */
    private String dateFormat(String pattern, String Offset, String timeUnit) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date currentDate = new Date();
        String newDate = "";
        int iOffset = 0;
        long lOffset = 0;
        if (Offset.startsWith("-")) {
            iOffset = Integer.parseInt(Offset.substring(1));
            switch (timeUnit) {
                case DAYS:
                    lOffset = iOffset * 24 * 60 * 60 * 1000L;
                    break;
                case HOURS:
                    lOffset = iOffset * 60 * 60 * 1000L;
                    break;
                case MINUTES:
                    lOffset = iOffset * 60 * 1000L;
                    break;
                case SECONDS:
                    lOffset = iOffset * 1000L;
                    break;
                default:
                    lOffset = 0;
                    LOG.error("invalid timeunit parameter" + timeUnit);
                    break;
            }

            long lMilliseconds = currentDate.getTime() - lOffset;
            newDate = simpleDateFormat.format(new Date(lMilliseconds));

        }
        if (Offset.startsWith("+")) {
            iOffset = Integer.parseInt(Offset.substring(1));
            switch (timeUnit) {
                case DAYS:
                    lOffset = iOffset * 24 * 60 * 60 * 1000L;
                    newDate = simpleDateFormat.format(new Date(currentDate.getTime() + lOffset));
                    break;
                case HOURS:
                    lOffset = iOffset * 60 * 60 * 1000L;
                    newDate = simpleDateFormat.format(new Date(currentDate.getTime() + lOffset));
                    break;
                case MINUTES:
                    lOffset = iOffset * 60 * 1000L;
                    newDate = simpleDateFormat.format(new Date(currentDate.getTime() + lOffset));
                    break;
                case SECONDS:
                    lOffset = iOffset * 1000L;
                    newDate = simpleDateFormat.format(new Date(currentDate.getTime() + lOffset));
                    break;
                default:
                    lOffset = 0;
                    LOG.error("invalid timeunit parameter:" + timeUnit);
                    break;
            }
            long lMilliseconds = currentDate.getTime() + lOffset;
            newDate = simpleDateFormat.format(new Date(lMilliseconds));
        }
        return newDate;
    }

}
