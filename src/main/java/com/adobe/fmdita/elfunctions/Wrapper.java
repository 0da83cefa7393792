/*
 * Exposes the wrapper-tag lookup for a request and its properties as a static call, passing all
 * the work to MiscUtils.GetWrappedElement.
 */
package com.adobe.fmdita.elfunctions;

import com.adobe.fmdita.common.MiscUtils;

import org.apache.sling.api.SlingHttpServletRequest;
import org.apache.sling.api.resource.ValueMap;

public class Wrapper {
    public static String[] getWrapperTags(SlingHttpServletRequest request, ValueMap properties) {
        return MiscUtils.GetWrappedElement(properties, request);
    }
}
