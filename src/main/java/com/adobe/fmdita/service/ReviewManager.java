package com.adobe.fmdita.service;

import org.apache.sling.api.resource.ResourceResolver;
import org.json.JSONObject;

public class ReviewManager {
    public static final String REVIEW_ROOT = "/var/fmdita/review/";

    /**
     * Returns the properties of the review stored at REVIEW_ROOT + rId, pubTopics among them.
     * @return review data as a JSON object string
     */
    public String GetReviewData(ResourceResolver resourceResolver, String user, String path, String rId,
            String version, boolean all, boolean details) {
        return new JSONObject(resourceResolver.getResource(REVIEW_ROOT + rId).getValueMap()).toString();
    }
}
