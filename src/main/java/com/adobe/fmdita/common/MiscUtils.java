package com.adobe.fmdita.common;

import org.apache.sling.api.SlingHttpServletRequest;
import org.apache.sling.api.resource.ValueMap;

public class MiscUtils {
    public static final String WRAPPER_ELEMENT = "wrapperElement";

    /**
     * Returns the opening and closing tag of the element named by wrapperElement, or two empty strings.
     * @param properties
     * @param request
     * @return tags
     */
    public static String[] GetWrappedElement(ValueMap properties, SlingHttpServletRequest request) {
        String element = properties.get(WRAPPER_ELEMENT, String.class);
        if(element == null)
            return new String[] {"", ""};
        return new String[] {"<" + element + ">", "</" + element + ">"};
    }
}
