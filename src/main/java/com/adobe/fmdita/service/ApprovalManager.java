package com.adobe.fmdita.service;

import org.apache.sling.api.resource.ResourceResolver;
import org.json.JSONObject;

public class ApprovalManager {
    public static final String APPROVAL_ROOT = "/var/fmdita/approval/";

    /**
     * Returns the properties of the approval task stored at APPROVAL_ROOT + taskId, pubTopics among them.
     * @return approval data as a JSON object string
     */
    public String GetApprovalData(ResourceResolver resourceResolver, String taskId, String user) {
        return new JSONObject(resourceResolver.getResource(APPROVAL_ROOT + taskId).getValueMap()).toString();
    }
}
