/*
 * Checks URLData against a mock JCR holding one review, one approval task, and three pages whose
 * collabtype is review, approval or other. Helpers set the path or parameters on the context's
 * request before calling URLData.
 */
package com.adobe.fmdita.elfunctions;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.apache.sling.testing.mock.sling.ResourceResolverType;
import org.apache.sling.testing.mock.sling.junit.SlingContext;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class URLDataTest {
    @Rule
    public final SlingContext context = new SlingContext(ResourceResolverType.JCR_MOCK);

    @Before
    public void setUp() {
        // The tests expect the URL to be the selected topic path with its extension removed.
        context.create().resource("/var/fmdita/review/r1", "pubTopics", "/c/a.xml|/c/b.dita");
        context.create().resource("/var/fmdita/approval/t1", "pubTopics", "/c/x.xml");
        for (String type : List.of("review", "approval", "other"))
            context.create().resource("/content/" + type, "collabtype", type);
    }

    /**
     * Returns the isTopic, isDitamap and isDitaval answers for the path, in that order.
     */
    private List<Boolean> kinds(String path) {
        context.request().setPathInfo(path);
        return List.of(URLData.isTopic(context.request()), URLData.isDitamap(context.request()),
                URLData.isDitaval(context.request()));
    }

    private String url(String page, Map<String, Object> params) {
        context.request().setParameterMap(params);
        return URLData.getCollabURL(context.request(), context.resourceResolver().getResource("/content/" + page));
    }

    @Test
    public void tellsKindOfFile() {
        assertEquals(List.of(true, false, false), kinds("/c/a.xml"));
        assertEquals(List.of(true, false, false), kinds("/c/a.dita"));
        assertEquals(List.of(false, true, false), kinds("/c/a.ditamap"));
        assertEquals(List.of(false, false, true), kinds("/c/a.ditaval"));
        // Extension matching is expected to be case-sensitive, so upper-case XML counts as none of
        // the three.
        assertEquals(List.of(false, false, false), kinds("/c/a.XML"));
    }

    @Test
    public void givesCollabURLOfReviewAndApprovalPages() {
        assertEquals("/c/b", url("review", Map.of("rId", "r1", "idx", "1")));
        // Approval pages use taskId rather than rId, and with no idx the first topic is expected.
        assertEquals("/c/x", url("approval", Map.of("taskId", "t1")));
    }

    @Test
    public void clampsIndexIntoTopics() {
        // With two topics, an index past the end is expected to give the last one, /c/b, while a
        // negative or non-numeric index gives the first, /c/a.
        assertEquals("/c/b", url("review", Map.of("rId", "r1", "idx", "5")));
        assertEquals("/c/a", url("review", Map.of("rId", "r1", "idx", "-1")));
        assertEquals("/c/a", url("review", Map.of("rId", "r1", "idx", "x")));
    }

    @Test
    public void givesEmptyURLWithoutCollabData() {
        // A review id with no stored node, or a page whose collabtype is neither review nor
        // approval, is expected to give an empty string.
        assertEquals("", url("review", Map.of("rId", "none")));
        assertEquals("", url("other", Map.of("rId", "r1")));
    }
}
