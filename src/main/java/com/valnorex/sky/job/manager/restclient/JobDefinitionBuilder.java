/*
 * Gathers a workflow URL, an optional destination URL and named lists of parameter values for one
 * job. build() packs them into a WorkflowExecutorJobDefinition, takes the job name from the parent
 * JobSubmitRequestBuilder and hands the definition to that parent. Every setter returns this for
 * chaining, and build returns the parent's result, so a caller moves back up to the request
 * builder once the definition is done.
 */
package com.valnorex.sky.job.manager.restclient;

import com.valnorex.sky.job.manager.api.model.WorkflowExecutorJobDefinition;
import com.valnorex.sky.utilities.url.CloudDataPointer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * Builds a job definition for Job Manager, which provides additional fields
 * used by the Job Manager to process a job.
 */
public class JobDefinitionBuilder {

    private final JobSubmitRequestBuilder parent;

    private final Map<String, List<String>> parameters = new HashMap<String, List<String>>();
    private CloudDataPointer destinationUrl;    
    private CloudDataPointer workflowUrl;

    public JobDefinitionBuilder(JobSubmitRequestBuilder parent) {
        this.parent = parent;
    }

    public JobDefinitionBuilder setDestinationUrl(CloudDataPointer url)
    {
        this.destinationUrl = url;
        return this;
    }
    
    public JobDefinitionBuilder setWorkflowUrl(CloudDataPointer url)
    {
        this.workflowUrl = url;
        return this;
    }
    
    public JobDefinitionBuilder addParameter(String param, String value){
        // Values accumulate per key: addParameter("a","1") then addParameter("a","2") leaves a=[1,
        // 2].
        List<String> list = parameters.getOrDefault(param, new ArrayList<String>());
        list.add(value);

        parameters.put(param, list);
        return this;
    }

    /**
     * Replaces whatever values the key held, including ones added one at a time.
     */
    public JobDefinitionBuilder setParameter(String param, List<String> values){
        parameters.put(param, values);
        return this;
    }

    /**
     * putAll overwrites per key rather than merging lists, so an existing key's values are
     * replaced wholesale.
     */
    public JobDefinitionBuilder setParameters(Map<String,List<String>> params){
        parameters.putAll(params);
        return this;
    }

    public JobSubmitRequestBuilder build() {

        WorkflowExecutorJobDefinition jobDef = new WorkflowExecutorJobDefinition();

        jobDef.setParameters(parameters);
        jobDef.setDestinationUrl(destinationUrl != null ? destinationUrl.toString() : null);
        jobDef.setJobName(parent.getJobName());
        
        // For a CloudDataPointer this is true only when workflowUrl is null, and it is checked
        // before the parent receives the definition, so a missing URL leaves the parent without
        // one.
        if(StringUtils.isEmpty(workflowUrl))
        {
        	throw new IllegalArgumentException("Workflow URL must have a value");
        }
        	
        jobDef.setWorkflowUrl(workflowUrl.toString());
                
        return parent.setJobDefinition(jobDef);
    }
}
