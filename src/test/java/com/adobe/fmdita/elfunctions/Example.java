/*
 * Builds an in-memory mock JCR repository holding a review whose pubTopics lists two topic paths,
 * and a page marked as a review collaboration with a section wrapper. It then prints what URLData
 * and Wrapper return for a request on a ditamap path.
 */
package com.adobe.fmdita.elfunctions;

import java.util.Map;

import org.apache.sling.api.resource.Resource;
import org.apache.sling.api.resource.ResourceResolver;
import org.apache.sling.testing.mock.osgi.MockOsgi;
import org.apache.sling.testing.mock.sling.MockSling;
import org.apache.sling.testing.mock.sling.ResourceResolverType;
import org.apache.sling.testing.mock.sling.builder.ContentBuilder;
import org.apache.sling.testing.mock.sling.servlet.MockSlingHttpServletRequest;
import org.osgi.framework.BundleContext;

/**
 * Example: Apache Sling's mocks play the content server with a review, a page and a request;
 * prints what the EL functions return for that page.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        BundleContext bundleContext = MockOsgi.newBundleContext();
        ResourceResolver resolver = MockSling.newResourceResolver(ResourceResolverType.JCR_MOCK, bundleContext);
        ContentBuilder content = new ContentBuilder(resolver);
        // The request's rId r1 names this node, since review data is read from the review root
        // plus rId.
        content.resource("/var/fmdita/review/r1", "pubTopics", "/dita/intro.xml|/dita/setup.dita");
        Resource page = content.resource("/content/page", "collabtype", "review", "wrapperElement", "section");
        MockSlingHttpServletRequest request = new MockSlingHttpServletRequest(resolver, bundleContext);
        request.setPathInfo("/dita/guide.ditamap");
        // idx picks a topic out of the pipe-separated pubTopics above.
        request.setParameterMap(Map.of("rId", "r1", "idx", "1"));
        System.out.println("isTopic " + URLData.isTopic(request) + ", isDitamap " + URLData.isDitamap(request)
                + ", isDitaval " + URLData.isDitaval(request));
        System.out.println("getCollabURL " + URLData.getCollabURL(request, page));
        System.out.println("getWrapperTags " + String.join(" ", Wrapper.getWrapperTags(request, page.getValueMap())));
        // Releases the mock OSGi services registered on this bundle context.
        MockOsgi.shutdown(bundleContext);
    }
}
