/*
 * Runs the client through one job's life and one batch against a Job Manager service, printing
 * each state. main builds a JobManagerClient from the base path given as the first argument. It
 * submits a job made with JobSubmitRequestBuilder and uses the returned job id for every later job
 * call. After each change a fresh findJob shows what the service now holds. The batch part builds
 * a BatchSubmitRequest with the model's fluent setters and reads the created batch back by its id.
 */
import com.valnorex.sky.job.manager.api.ApiClient;
import com.valnorex.sky.job.manager.api.model.Batch;
import com.valnorex.sky.job.manager.api.model.BatchJobDefinitionSubmitRequest;
import com.valnorex.sky.job.manager.api.model.BatchJobSubmitRequest;
import com.valnorex.sky.job.manager.api.model.BatchSubmitRequest;
import com.valnorex.sky.job.manager.api.model.JobModificationRequest;
import com.valnorex.sky.job.manager.api.model.JobSubmitRequest;
import com.valnorex.sky.job.manager.restclient.JobManagerClient;
import com.valnorex.sky.job.manager.restclient.JobResource;
import com.valnorex.sky.job.manager.restclient.JobSubmitRequestBuilder;
import com.valnorex.sky.utilities.url.CloudDataPointerFactory;

/**
 * Submits, finds, changes and cancels a job, then submits and finds a batch, against the service
 * at the given base path (by default the stand-in of stubs/ on http://localhost:8210).
 */
public class JobManagerExample {

    public static void main(String[] args) throws Exception {
        JobManagerClient client = new JobManagerClient(
                new ApiClient(args.length > 0 ? args[0] : "http://localhost:8210", null, null, null, false));

        // jobDefinition() switches to a nested definition builder. Its build() returns to the job
        // builder, whose own build() makes the request. No priority is set here, so the request
        // carries the builder's default of MEDIUM.
        JobResource job = client.createJob(new JobSubmitRequestBuilder()
                .setJobName("example-job").setJobTag("sample-1")
                .jobDefinition()
                .setWorkflowUrl(CloudDataPointerFactory.parse("s3://workflows/analysis1.cpw"))
                .setDestinationUrl(CloudDataPointerFactory.parse("s3://results/example/"))
                .addParameter("--workflowInput", "s3://data/input1.clc")
                .build()
                .build());
        System.out.println("Submitted: " + job);
        System.out.println("Found:     " + client.findJob(job.getJobId()));

        // A modification carries only the new priority, using the same enum as a submission.
        JobModificationRequest raise = new JobModificationRequest();
        raise.setPriority(JobSubmitRequest.JobPriorityEnum.HIGH);
        client.modifyJob(job.getJobId(), raise);
        System.out.println("Raised:    " + client.findJob(job.getJobId()));

        client.cancelJob(job.getJobId());
        System.out.println("Cancelled: " + client.findJob(job.getJobId()));

        // One definition object serves both batch jobs. It names only the workflow, because the
        // destination is set once on the batch.
        BatchJobDefinitionSubmitRequest definition = new BatchJobDefinitionSubmitRequest();
        definition.setWorkflowUrl("s3://workflows/analysis1.cpw");
        BatchSubmitRequest request = new BatchSubmitRequest()
                .batchTemplateVersion(BatchSubmitRequest.BatchTemplateVersionEnum._1)
                .batchName("example-batch").batchDescription("Two samples")
                .failureStrategy(BatchSubmitRequest.FailureStrategyEnum.CONTINUE)
                .destinationUrl("s3://results/batch/").tag("batch-tag")
                .putJobsItem("sample1", new BatchJobSubmitRequest().jobName("sample1").jobDefinition(definition))
                .putJobsItem("sample2", new BatchJobSubmitRequest().jobName("sample2").jobDefinition(definition));
        // createBatch returns a Batch whose id is used at once to fetch the stored batch.
        Batch batch = client.findBatch(client.createBatch(request).getId());
        System.out.println("Batch:     id=" + batch.getId() + ",name=" + batch.getName() + ",tag=" + batch.getTag()
                + ",status=" + batch.getStatus());
    }
}
