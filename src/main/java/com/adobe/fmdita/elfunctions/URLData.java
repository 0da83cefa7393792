/*
 * Answers questions about a Sling request for the collaboration pages. The three type checks test
 * the request path's file suffix. getCollabURL loads review or approval data for the resource and
 * picks one published topic from its pipe-separated list, using the "idx" parameter. The
 * collaboration type comes from the resource node's "collabtype" property. Failures fall back to
 * "{}" or "" instead of throwing.
 */
package com.adobe.fmdita.elfunctions;

import com.adobe.fmdita.service.ApprovalManager;
import com.adobe.fmdita.service.ReviewManager;
import com.adobe.fmdita.service.ServiceController;

import javax.jcr.Node;

import org.apache.commons.io.FilenameUtils;
import org.apache.sling.api.SlingHttpServletRequest;
import org.apache.sling.api.resource.Resource;
import org.apache.sling.api.resource.ResourceResolver;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLData {
    public static final String COLLAB_TYPE = "collabtype";
    public static final String REVIEW_TYPE = "review";
    public static final String APPROVAL_TYPE = "approval";
    protected static final Logger log = LoggerFactory.getLogger(URLData.class);
    
    public static Boolean isTopic(SlingHttpServletRequest request) {
        String requestURL = request.getPathInfo();
        // The suffix match is case-sensitive, so a path ending in ".DITA" is not treated as a
        // topic.
        if(requestURL.endsWith(".xml") || requestURL.endsWith(".dita"))
            return true;
        else
            return false;
    }

    public static Boolean isDitaval(SlingHttpServletRequest request) {
        String requestURL = request.getPathInfo();
        return requestURL.endsWith(".ditaval");
    }

    public static Boolean isDitamap(SlingHttpServletRequest request) {
        String requestURL = request.getPathInfo();
        return requestURL.endsWith(".ditamap");
    }
    
    /**
     * Chooses the manager by the node's "collabtype" value, compared ignoring case; any other
     * value, a missing property or any exception leaves the result as "{}".
     */
    private static String getCollabData(SlingHttpServletRequest request, Resource resource) {
    	String collabData = "{}";
    	try {
            Node node = resource.adaptTo(Node.class);
            String collabType = node.getProperty(COLLAB_TYPE).getString();
            String rId = request.getParameter("rId");
            ResourceResolver resourceResolver = request.getResourceResolver();
            
            if(collabType.equalsIgnoreCase(REVIEW_TYPE)) {
            	ReviewManager reviewManager = ServiceController.getReviewManager();
            	// Review data is looked up by the "rId" request parameter alone.
            	collabData = reviewManager.GetReviewData(resourceResolver, null, null, rId, null, false, false);
            } else if(collabType.equalsIgnoreCase(APPROVAL_TYPE)) {
            	ApprovalManager approvalManager = ServiceController.getApprovalManager();
                String taskId = request.getParameter("taskId");
            	// Approval data is keyed instead by the "taskId" parameter.
            	collabData = approvalManager.GetApprovalData(resourceResolver, taskId, null);
            }
    	} catch(Exception e) {
    		log.error("Failed to URLData::getCollabData ", e);
    	}
    	return collabData;
    }
    
    /**
     * Returns the published topic at the requested index, without its extension.
     * @param request
     * @param resource
     * @return collaboration URL, or an empty string on failure
     */
    public static String getCollabURL(SlingHttpServletRequest request, Resource resource) {
        try {
            String idx = request.getParameter("idx");
            int index = parseIndexFromString(idx);
            
            JSONObject collabObj = new JSONObject(getCollabData(request, resource));
            // When the data is "{}" there is no "pubTopics" key, so get throws and the method
            // returns "".
            String topics = collabObj.get("pubTopics").toString();
            String[] publishedTopics = topics.split("\\|");

            // Out-of-range indexes are clamped rather than rejected: idx 7 with three topics gives
            // index 2, and -1 gives 0.
            if (index < 0)
                index = 0;
            else if (index >= publishedTopics.length)
                index = publishedTopics.length - 1;

            // For "a.dita|b.xml" with idx 1 this yields "b".
            return FilenameUtils.removeExtension(publishedTopics[index]);
        } catch(Exception e) {
        		log.debug("Failed to get Collaboration URL",e);
        }
        
        return "";
    }

	/** 
	 * Parses index as an integer. Returns 0 if index is malformed.
	 * @param idx
	 * @return index
	 */
	private static int parseIndexFromString(String idx) {
		int index;
		try {
            // parseInt also throws NumberFormatException on null, so a missing "idx" parameter
            // yields 0.
            index = Integer.parseInt(idx);
        }
		catch(NumberFormatException ex){
			index = 0;
		}
		return index;
	}
}
