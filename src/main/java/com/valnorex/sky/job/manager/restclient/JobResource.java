/*
 * Holds one job's state as an immutable value that builders create through the package-private
 * constructor, which asserts a non-null id, name, status and priority. toString writes the fields
 * as comma-separated key=value pairs, and fromString parses that text back through
 * splitStringToMap and JobResourceBuilder, so the two must agree on keys and separators. Equality
 * and hashing cover every field except priority, while ordering uses only the job id.
 */
package com.valnorex.sky.job.manager.restclient;

import com.valnorex.sky.utilities.url.CloudDataPointer;
import com.valnorex.sky.utilities.url.CloudDataPointerFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.TextUtils;
import org.springframework.util.Assert;

public final class JobResource implements Comparable<JobResource> {
    /**
     * No field has a setter; these empty defaults apply only to the private no-argument
     * constructor, since the other constructor assigns every field, nulls included.
     */
    private String jobId = "";
    private String name = "";
    private String tag = "";
    private JobStatus status;
    private JobPriority priority;
    private String message = "";
    private CloudDataPointer resultUrl = null;
    private String createUserId = "";
    private String modifyUserId = "";
    private String createUserName = "";
    private String modifyUserName = "";

    private static final String JOBID_NAME = "jobId";
    private static final String NAME_NAME = "name";
    private static final String TAG_NAME = "tag";
    private static final String STATUS_NAME = "status";
    private static final String PRIORITY_NAME = "priority";
    private static final String MESSAGE_NAME = "message";
    private static final String RESULTURL_NAME = "resultUrl";
    private static final String CREATE_USERID_DESCRIPTION_NAME = "createUserId";
    private static final String CREATE_USERNAME_DESCRIPTION_NAME = "createUserName";
    /**
     * The modify user fields are written and read under these cancel keys, so text from toString
     * still round-trips through fromString.
     */
    private static final String MODIFY_USERID_DESCRIPTION_NAME = "cancelUserId";
    private static final String MODIFY_USERNAME_DESCRIPTION_NAME = "cancelUserName";
    /**
     * Both separators are passed to String.split, which takes a regex; "," and "=" match
     * themselves there.
     */
    private static final String ENTRIES_SEPARATOR = ",";
    private static final String KEYVALUE_SEPARATOR = "=";

    private JobResource() {
    }

    JobResource(String jobId, String name, String tag, JobStatus status, JobPriority priority, String message,
                CloudDataPointer resultUrl, String createUserId, String modifyUserId, String createUserName, String modifyUserName) {
        super();
        // Spring's Assert throws IllegalArgumentException naming the field; tag, message, result
        // URL and the user fields may be null.
        Assert.notNull(jobId, "jobId cannot be null");
        Assert.notNull(name, "name cannot be null");
        Assert.notNull(status, "status cannot be null");
        Assert.notNull(priority, "priority cannot be null");

        this.priority = priority;
        this.jobId = jobId;
        this.name = name;
        this.tag = tag;
        this.status = status;
        this.message = message;
        this.resultUrl = resultUrl;
        this.createUserId = createUserId;
        this.modifyUserId = modifyUserId;
        this.createUserName = createUserName;
        this.modifyUserName = modifyUserName;
    }

    public String getJobId() {
        return jobId;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public JobStatus getStatus() {
        return status;
    }

    public JobPriority getPriority() {
        return priority;
    }

    public String getMessage() {
        return message;
    }

    public CloudDataPointer getResultUrl() {
        return resultUrl;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    @Override
    public String toString() {
        // Output looks like jobId=<id>,status=<status>,name=<name>,... in the fixed key order
        // below, although fromString does not depend on that order. A null tag or user field is
        // written as the text null.
        String result = "";

        result += getKeyValuePairString(JOBID_NAME, getJobId(), false);
        // getStatus() and getPriority() are dereferenced directly, relying on the constructor's
        // non-null asserts.
        result += getKeyValuePairString(STATUS_NAME, getStatus().toString(), true);
        result += getKeyValuePairString(NAME_NAME, getName(), true);
        result += getKeyValuePairString(TAG_NAME, getTag(), true);
        result += getKeyValuePairString(PRIORITY_NAME, getPriority().toString(), true);
        result += getKeyValuePairString(MESSAGE_NAME, getMessage(), true);
        // A missing result URL is left out, so fromString reads it back as null.
        if (getResultUrl() != null)
            result += getKeyValuePairString(RESULTURL_NAME, getResultUrl().toString(), true);
        result += getKeyValuePairString(CREATE_USERID_DESCRIPTION_NAME, getCreateUserId(), true);
        result += getKeyValuePairString(CREATE_USERNAME_DESCRIPTION_NAME, getCreateUserName(), true);
        result += getKeyValuePairString(MODIFY_USERID_DESCRIPTION_NAME, getModifyUserId(), true);
        result += getKeyValuePairString(MODIFY_USERNAME_DESCRIPTION_NAME, getModifyUserName(), true);

        return result;
    }

    public static JobResource fromString(String fieldContent) {
        try {
            // convert to map
            Map<String, String> contentMap = splitStringToMap(fieldContent, ENTRIES_SEPARATOR, KEYVALUE_SEPARATOR);

            String jobId = contentMap.get(JOBID_NAME);
            String name = contentMap.get(NAME_NAME);
            String tag = contentMap.get(TAG_NAME);
            // valueOf is case-sensitive and throws on an unknown name or a missing key; each such
            // failure is rethrown below as IllegalArgumentException quoting the input.
            JobStatus status = JobStatus.valueOf(contentMap.get(STATUS_NAME));
            JobPriority priority = JobPriority.valueOf(contentMap.get(PRIORITY_NAME));

            String message = contentMap.get(MESSAGE_NAME);

            CloudDataPointer resultUrl = CloudDataPointerFactory.parse(contentMap.get(RESULTURL_NAME));
            String createUserId = contentMap.get(CREATE_USERID_DESCRIPTION_NAME);
            String modifyUserId = contentMap.get(MODIFY_USERID_DESCRIPTION_NAME);
            String createUserName = contentMap.get(CREATE_USERNAME_DESCRIPTION_NAME);
            String modifyUserName = contentMap.get(MODIFY_USERNAME_DESCRIPTION_NAME);

            // Going through the builder runs the constructor's asserts, so text lacking jobId or
            // name fails here and is wrapped the same way.
            return new JobResourceBuilder().setId(jobId).setName(name).setTag(tag).setStatus(status)
                    .setPriority(priority).setMessage(message).setResultUrl(resultUrl).setSubmitUserId(createUserId).setSubmitUserName(createUserName)
                    .setModifyUserId(modifyUserId).setModifyUserName(modifyUserName).build();
        } catch (Exception e) {
            throw new IllegalArgumentException("Error instantiating JobResource from string:" + fieldContent, e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        JobResource that = (JobResource) o;

        // jobId, name and status are compared without null checks because the constructor forbids
        // null there; priority is not compared, so two jobs differing only in priority are equal.
        if (!jobId.equals(that.jobId))
            return false;
        if (!name.equals(that.name))
            return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null)
            return false;
        if (!status.equals(that.status))
            return false;
        if (message != null ? !message.equals(that.message) : that.message != null)
            return false;
        if (resultUrl != null ? !resultUrl.equals(that.resultUrl) : that.resultUrl != null)
            return false;
        if (createUserId != null ? !createUserId.equals(that.createUserId) : that.createUserId != null)
            return false;
        if (modifyUserId != null ? !modifyUserId.equals(that.modifyUserId) : that.modifyUserId != null)
            return false;
        if (createUserName != null ? !createUserName.equals(that.createUserName) : that.createUserName != null)
            return false;
        return modifyUserName != null ? modifyUserName.equals(that.modifyUserName) : that.modifyUserName == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals, each step computing result = 31 * result + field hash
        // with 0 for null, which keeps hashCode consistent with equals.
        int result = jobId.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (resultUrl != null ? resultUrl.hashCode() : 0);
        result = 31 * result + (createUserId != null ? createUserId.hashCode() : 0);
        result = 31 * result + (modifyUserId != null ? modifyUserId.hashCode() : 0);
        result = 31 * result + (createUserName != null ? createUserName.hashCode() : 0);
        result = 31 * result + (modifyUserName != null ? modifyUserName.hashCode() : 0);
        return result;
    }

    // split a string to a map based on
    // an entries separator and a key/value separator
    private static Map<String, String> splitStringToMap(String source, String entriesSeparator,
                                                        String keyValueSeparator) {
        Map<String, String> map = new HashMap<String, String>();

        // split drops trailing empty entries, and an entry without "=" such as "junk" is skipped
        // below.
        String[] entries = source.split(entriesSeparator);

        for (String entry : entries) {
            // ignore empty entry or separator not exists in the entry
            if (TextUtils.isEmpty(entry) || !entry.contains(keyValueSeparator))
                continue;

            String[] keyValue = entry.split(keyValueSeparator, 2);

            // Only the first separator splits, so a value may hold "=" itself. "tag=" stores an
            // empty value. A repeated key keeps its last value.
            if (keyValue.length == 1)
                map.put(keyValue[0], "");
            else
                map.put(keyValue[0], keyValue[1]);
        }

        return map;
    }

    // returns a string with this format:
    // ,key=value
    private String getKeyValuePairString(String key, String value, boolean addEntrySeperator) {
        String entrySep = "";
        if (addEntrySeperator)
            entrySep = ENTRIES_SEPARATOR;
        return entrySep + key + KEYVALUE_SEPARATOR + value;
    }

    @Override
    public int compareTo(JobResource job) {
        // Ordering uses jobId alone, so two resources with the same id compare as 0 even when
        // equals is false.
        return jobId.compareTo(job.jobId);
    }
}
